/*
 * Shows the onboarding list of driver types. When the view is created, it connects the view-model
 * observers, the skip button and the content list, then asks the view model for driver types and
 * logs a view event. The skip button leaves onboarding and opens the sign-in screen.
 */
package com.brarilia.brarilia.onboarding.regions.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.common.extensions.widget.setDebouncedClickListener
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.onboarding.regions.adapter.DriverTypesContentAdapter
import com.brarilia.brarilia.onboarding.regions.fragment.extensions.setupDriverTypesContentList
import com.brarilia.brarilia.onboarding.regions.fragment.extensions.setupObservers
import com.brarilia.brarilia.onboarding.regions.viewmodel.DriverTypesViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class DriverTypesFragment : Fragment() {

    companion object {
        private const val SHOW_SAVINGS = "show_savings"

        /**
         * Stores the savings flag in the arguments under SHOW_SAVINGS, so the value comes back
         * with the fragment's arguments when the system recreates it.
         */
        fun newInstance(showSavings: Boolean): DriverTypesFragment {
            return DriverTypesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_SAVINGS, showSavings)
                }
            }
        }
    }

    /**
     * The host supplies this callback through actions. Because actions is nullable, callers must
     * handle it being unset.
     */
    interface Actions {
        fun proceedToRegionsSelector()
    }

    internal val viewModel by viewModel<DriverTypesViewModel>()
    internal val userEventsManager by inject<AnalyticsManager>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: DriverTypesContentAdapter
    var actions: Actions? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_driver_types, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        setupActions()
        setupDriverTypesContentList()

        // The request runs after the observers and the list are set up, so results from the view
        // model arrive at views that are ready for them.
        viewModel.requestDriverTypes()
        userEventsManager.registerEvent(AnalyticEvent.ViewRolesToSelect)
    }

    private fun setupActions() {
        requireView().requireViewById<View>(R.id.buttonSkipOnboarding).setDebouncedClickListener {
            // Opens sign-in with show_sign_up set to false.
            startActivity(SignInActivity::class.java, Bundle().apply { putBoolean("show_sign_up", false) })
        }
    }
}
