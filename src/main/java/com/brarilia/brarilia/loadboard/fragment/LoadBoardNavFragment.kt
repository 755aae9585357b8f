/*
 * Hosts one of two child screens in fragment_container_view, chosen by loadDefaultsState from the
 * activity-scoped TruckParamsViewModel. A true value shows the LoadBoardFragment from
 * bookingsFragment; false or null shows the LoadBoardOnboardingFragment from quotesFragment.
 * loadDefaults is requested once the view exists and again on every onResume, and each emission
 * replaces the container's current child.
 */
package com.brarilia.brarilia.loadboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentLoadBoardNavBinding
import com.brarilia.brarilia.loadboard.viewmodel.TruckParamsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LoadBoardNavFragment : BaseFragment() {

    private var binding: FragmentLoadBoardNavBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    private val loadBoardViewModel: Lazy<TruckParamsViewModel> = activityViewModel()

    /**
     * Lazy, so the child is found or created on first use and the same object is reused for later
     * replacements.
     */
    val bookingsFragment = lazy(ChildFragmentLookup(this, 0))

    val quotesFragment = lazy(ChildFragmentLookup(this, 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return FragmentLoadBoardNavBinding.inflate(inflater, container, false).let { binding ->
            this.binding = binding
            this.binding.root
        }
    }

    override fun onResume() {
        super.onResume()
        loadBoardViewModel.value.loadDefaults()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBoardViewModel.value.loadDefaultsState.observe(viewLifecycleOwner) { hasDefaults ->
            val child = if (hasDefaults == true) bookingsFragment.value else quotesFragment.value
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, child as Fragment)
                .commit()
        }
        loadBoardViewModel.value.loadDefaults()
    }

    companion object

}
