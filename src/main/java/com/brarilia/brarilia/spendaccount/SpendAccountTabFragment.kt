/*
 * Inflates and binds a layout that holds a fragment container and a loading indicator, shows the
 * indicator, and starts loading the spend account on the IO dispatcher through the view model. The
 * view model's UI state is collected against the view lifecycle and handed to
 * SpendAccountCollector. A load starts both when the view is created and on every resume, each
 * registered under the same "loadSpendAccount" key. The binding is set in onCreateView, so
 * onViewCreated and hideLoading must run after it.
 */
package com.brarilia.brarilia.spendaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentSpendAccountBinding
import com.brarilia.brarilia.databinding.LoadingIndicatorBinding2
import com.brarilia.brarilia.extensions.CollectOnLifecycleBlock
import com.brarilia.brarilia.extensions.widget.hideSection
import com.brarilia.brarilia.extensions.widget.show
import com.brarilia.brarilia.route.fragment.FragmentViewModelProducer
import com.brarilia.brarilia.spendaccount.viewModel.LoadSpendAccountBlock
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpendAccountTabFragment : BaseFragment() {

    private var binding: FragmentSpendAccountBinding by com.amplitude.android.internal.webview.a.Z(this)

    /**
     * The lazy uses no locking. Here it is only read from lifecycle callbacks.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelProducer(10, this, SpendAccountTabOwnerProducer(this, 1))
    )
    val sharedViewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelProducer(9, this, SpendAccountTabOwnerProducer(this, 0))
    )
    val childFragmentLazy = lazy(SpendAccountTabLazyProducer(this, 0))
    val alternateChildFragmentLazy = lazy(SpendAccountTabLazyProducer(this, 1))

    /**
     * Hides the indicator that onViewCreated shows. It reads the binding, so it must not be called
     * before onCreateView.
     */
    fun hideLoading() {
        binding.layoutLoadingProgress.root.hideSection()
    }

    // Places the given fragment into the tab's container.
    fun SpendAccountTabFragment.addChildFragment(fragment: BaseFragment) {
        val transaction = androidx.fragment.app.a(childFragmentManager)
        transaction.e(R.id.fragment_container_view, fragment, null)
        transaction.i()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_spend_account, container, false)
        // Binds the inflated layout, failing on the first missing view
        var id = R.id.fragment_container_view
        // The id variable always holds the view being checked, so the exception names the first
        // one missing. For example, if the container exists but the loading view does not, the
        // message names layout_loading_progress.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
            id = R.id.layout_loading_progress
            val loadingView = ViewBindings.findChildViewById<View>(view, id)
            if (loadingView != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws.
                binding = FragmentSpendAccountBinding(
                    view as ConstraintLayout,
                    LoadingIndicatorBinding2.bind(loadingView)
                )
                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // The lazy value must be a SpendAccountViewModel, or this cast throws ClassCastException.
        val viewModel = viewModelLazy.value as SpendAccountViewModel
        viewModel.registerJob(
            "loadSpendAccount",
            viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadSpendAccountBlock(true, viewModel))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uiState = (viewModelLazy.value as SpendAccountViewModel).uiState
        val lifecycleOwner = viewLifecycleOwner
        // Uses the view's lifecycle scope, so collection ends when the view is destroyed, not only
        // when the fragment is.
        lifecycleOwner.lifecycleScope.launch(
            block = CollectOnLifecycleBlock(lifecycleOwner, uiState, SpendAccountCollector(this), 1)
        )
        // Shown before the load is launched, so it is visible while loading runs.
        binding.layoutLoadingProgress.root.show()

        val viewModel = viewModelLazy.value as SpendAccountViewModel
        viewModel.registerJob(
            "loadSpendAccount",
            viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadSpendAccountBlock(false, viewModel))
        )
    }

    companion object
}
