/*
 * Acts as the one callback for the referral sources screen, with type choosing the role. Type 0
 * takes a ReferralSourcesState and renders it. When the state is Shown, it builds a fresh adapter,
 * attaches it to the recycler view and registers a type-1 instance as the adapter's listener. Any
 * other type takes a ReferralSourceAction, tracks the chosen reason and stores the pick on the
 * pages view model.
 */
package com.brarilia.brarilia.onboarding

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel
import com.brarilia.brarilia.onboarding.model.ReferralSourcesState
import com.brarilia.brarilia.onboarding.pages.adapter.PageAdapterTypes
import com.brarilia.brarilia.onboarding.pages.adapter.ReferralSourcesAdapter
import com.brarilia.brarilia.onboarding.pages.adapter.action.ReferralSourceAction
import org.chromium.support_lib_boundary.util.n

class ReferralSourcesCallback(
    val activity: ReferralSourcesActivity,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(res: Any?) {
        when (type) {
            0 -> {
                // This cast throws ClassCastException if a type-0 instance receives anything other
                // than a ReferralSourcesState.
                res as ReferralSourcesState
                @Suppress("UNCHECKED_CAST")
                val adapter = ReferralSourcesAdapter(PageAdapterTypes.HEADER_TYPE as DiffUtil.ItemCallback<ReferralSourcesModel>)
                // Nothing is selected until the user picks a source
                adapter.selectedPosition = -1
                val binding = activity.viewBinding
                when (res) {
                    // Loading only reveals the state layout; the adapter built above is never
                    // attached in this case.
                    ReferralSourcesState.Loading -> {
                        binding.stateLayout.root.setVisible()
                    }

                    ReferralSourcesState.Empty -> {
                        binding.stateLayout.root.setGone()

                        activity.showEmpty()

                        adapter.submitList(emptyList())
                    }

                    is ReferralSourcesState.Shown -> {
                        binding.stateLayout.root.setGone()

                        binding.recyclerView.apply {
                            layoutManager = LinearLayoutManager(
                                activity,
                                RecyclerView.VERTICAL,
                                false
                            )

                            this.adapter = adapter
                        }

                        // Clicks come back through a type-1 callback, which lands in the selection
                        // branch below.
                        adapter.listener = ReferralSourcesCallback(activity, 1)

                        // Null entries in the state's data are dropped before the list is
                        // submitted.
                        adapter.submitList(res.data.filterNotNull())
                    }
                }
            }

            else -> {
                res as ReferralSourceAction

                val value = res.referralSource.name

                // A source with a null name is still stored below; only the analytics event is
                // skipped.
                if (value != null) {
                    activity.analyticsManager.value.track(
                        GenericEvent(1, null, "Choose download reason", hashMapOf("reason" to value))
                    )
                }

                activity.viewBinding.buttonContinue.n()

                activity.pagesViewModel.value.selectedReferralSource = res.referralSource
            }
        }
    }
}
