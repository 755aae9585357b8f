/*
 * Builds the admin tools screen: it inflates the layout, sets up the toolbar, attaches an empty
 * feature-flag list, and registers one AdminToolsObserver for each of three streams. The streams
 * are the view model's selected environment, its feature flags and the dismiss events. loadData
 * starts two IO coroutines through the view model, and their results come back to the screen only
 * through those LiveData observers. The public lateinit fields are shared state that
 * AdminToolsObserver reads and replaces. viewBinding and listAdapter must therefore be assigned in
 * onCreate before any observer can fire.
 */
package com.brarilia.brarilia.admintools

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.admintools.adapter.DetailsAdapter
import com.brarilia.brarilia.admintools.event.AdminToolsDismissEvent
import com.brarilia.brarilia.admintools.viewmodel.AdminToolsViewModel
import com.brarilia.brarilia.admintools.viewmodel.LoadEnvironmentDataCoroutine
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityAdminToolsBinding
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdminToolsActivity : BaseActivity() {

    /**
     * Koin's view model for this screen; the lookup happens on first use inside onCreate.
     */
    private val viewModel: AdminToolsViewModel by viewModel()

    /**
     * Read by AdminToolsObserver for the header text and as the snackbar's root, so it is assigned
     * first in onCreate.
     */
    lateinit var viewBinding: ActivityAdminToolsBinding
    /**
     * AdminToolsObserver kind 1 swaps in each new flag list here.
     */
    lateinit var listAdapter: DetailsAdapter
    /**
     * Only AdminToolsObserver assigns this, on an enabled toggle event; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var snackbar: Snackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAdminToolsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(viewBinding.root)
        setDefaultStatusBar()
        setSupportActionBar(viewBinding.toolbar)
        enableHomeButton()
        // content is lateinit, so it is set to an empty list before attaching; otherwise the
        // RecyclerView's first getItemCount call would throw.
        listAdapter = DetailsAdapter(0).also {
            it.content = emptyList()
            viewBinding.recyclerView.adapter = it
        }
        viewBinding.recyclerView.addDividers(R.color.colors_border_default_primary, 0)
        with(viewModel) {
            // Both observers are registered before loadData runs, so the first fetch results reach
            // the UI; kind 0 renders the environment header and kind 1 renders the flag list.
            selectedEnvironmentLiveData.observe(this@AdminToolsActivity, ObserverAdapter(AdminToolsObserver(this@AdminToolsActivity, 0), 6)).also {
                viewModel.featureFlagsLiveData.observe(this@AdminToolsActivity, ObserverAdapter(AdminToolsObserver(this@AdminToolsActivity, 1), 6))
            }
        }
        // Kind 2 takes the observer's AdminToolsEvent branch.
        AdminToolsDismissEvent.dismiss.observable.observe(this, ObserverAdapter(AdminToolsObserver(this, 2), 6))
        viewBinding.buttonChangeEnvironment.setThrottledClick(clickAction = AdminToolsMenuAction(this, 0))
        loadData()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Called from onCreate and again after every toggle event; each call launches two
     * Dispatchers.IO jobs in the view model scope and hands them to launchJob under fixed names.
     */
    fun loadData() {
        viewModel.launchJob("fetchSelectedEnvironment", viewModel.viewModelScope.launch(Dispatchers.IO) { LoadEnvironmentDataCoroutine(viewModel, 1).load() })
        viewModel.launchJob("fetchExperimentVariants", viewModel.viewModelScope.launch(Dispatchers.IO) { LoadEnvironmentDataCoroutine(viewModel, 0).load() })
    }

    companion object {
        /**
         * AdminToolsObserver adds 1 to this for the snackbar action, giving 1.
         */
        const val DEFAULT_REQUEST_CODE = 0
    }
}
