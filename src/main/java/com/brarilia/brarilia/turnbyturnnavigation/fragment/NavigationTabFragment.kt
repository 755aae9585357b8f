package com.brarilia.brarilia.turnbyturnnavigation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentNavigationTabBinding
import com.brarilia.brarilia.location.LocationSearchActivity
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.location.model.LocationShortcutOption
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.NavigationEducationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NavigationTabFragment : BaseFragment() {

    private val viewModel: NavigationEducationViewModel by viewModel()

    /**
     * Registered as a property because activity result launchers must be registered before the
     * fragment is started. Only RESULT_OK moves on to the preview, with the chosen destination;
     * any other result leaves the current child screen.
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Navigate to navigation plan
                getNavController()?.navigate(
                    R.id.action_go_to_preview,
                    bundleOf(
                        "destination_selection" to
                            result.data?.extras?.getParcelable<LocationSearchResult>(LocationSearchActivity.KEY_LOCATION_SELECTION_RESULT),
                        "close-option_enabled" to false
                    )
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentNavigationTabBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the education screen when available, otherwise go to the preview
        lifecycleScope.launch {
            if (viewModel.checkAvailability()) {
                // Track the education display only once
                if (!viewModel.isEducationDisplayTracked) {
                    viewModel.appCoroutineScope.launch(Dispatchers.IO) {
                        viewModel.trackEducationDisplayed()
                    }
                    viewModel.isEducationDisplayTracked = true
                }
                // Go to educational screen
                getNavController()?.navigate(R.id.action_go_to_educational)
            } else {
                // Navigate to navigation plan
                getNavController()?.navigate(
                    R.id.action_go_to_preview,
                    bundleOf(
                        "destination_selection" to null,
                        "close-option_enabled" to false
                    )
                )
            }
        }

        // Child screens post "education-request" to choose the destination, on the nav host's
        // fragment manager. The listener is tied to the view lifecycle and is dropped with the view.
        (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.setFragmentResultListener(
            "education-request",
            viewLifecycleOwner
        ) { _, _ ->
            startActivityLauncher.launch(
                Intent(context, LocationSearchActivity::class.java).putExtra(
                    "args",
                    LocationSearchActivity.Args(
                        title = getString(R.string.title_choose_destination),
                        locationShortcutOption = LocationShortcutOption.MY_LOCATION,
                        launchedFromTbtNavigation = true,
                    )
                )
            )
        }
    }

    /**
     * childFragmentManager throws when the fragment is not attached, hence the isAdded check. Also
     * null when the nav host is absent.
     */
    private fun getNavController(): NavController? {
        return if (isAdded) {
            (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController
        } else {
            null
        }
    }
}
