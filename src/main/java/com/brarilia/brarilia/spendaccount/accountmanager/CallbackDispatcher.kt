/*
 * Routes one-argument callbacks to per-screen handlers, choosing the branch by the integer caseId
 * given at construction. The branches serve the statements list, the spend-account application
 * steps, owner management, card shipping, weigh-station history, location settings, splash
 * navigation and route geofence matching. Each branch casts target and the argument to the types
 * that branch expects, then updates views, tracks analytics, navigates or starts coroutine jobs on
 * the target's view model. Case 9 is the only branch that returns a meaningful value, a Boolean.
 * Every other branch returns Unit.
 */
package com.brarilia.brarilia.spendaccount.accountmanager

import com.brarilia.brarilia.deeplink.extension.navigate
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.DownloadStatement
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.spendaccount.onboarding.adapter.StatementItem
import com.brarilia.brarilia.spendaccount.viewModel.DownloadStatementLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.activity.result.IntentSenderRequest
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.weighstations.activity.WeighStationUpdatesHistoryActivity
import com.brarilia.brarilia.weighstations.adapter.model.Update
import com.brarilia.brarilia.weighstations.fragment.WeighStationsBackgroundLocationExplainerFullScreenDialog
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationEmptyState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationErrorState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationHistoryState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationHistorySuccess
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationLoadingState
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.showWithFade
import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountApplicationFragment
import com.brarilia.brarilia.spendaccount.viewModel.AddressFormEvent
import com.brarilia.brarilia.spendaccount.viewModel.BusinessInfoFormEvent
import com.brarilia.brarilia.spendaccount.viewModel.BusinessStepAction
import com.brarilia.brarilia.spendaccount.viewModel.CardCustomizationAction
import com.brarilia.brarilia.spendaccount.viewModel.CardShippingAction
import com.brarilia.brarilia.spendaccount.viewModel.ConfirmStepAction
import com.brarilia.brarilia.spendaccount.viewModel.ExtraOwnerAction
import com.brarilia.brarilia.spendaccount.viewModel.LoadOwnersAction
import com.brarilia.brarilia.spendaccount.viewModel.LoadSummaryAction
import com.brarilia.brarilia.spendaccount.viewModel.LoadingAction
import com.brarilia.brarilia.spendaccount.viewModel.OwnerInfoLoadAction
import com.brarilia.brarilia.spendaccount.viewModel.OwnerStepAction
import com.brarilia.brarilia.spendaccount.viewModel.ProductSelectionAction
import com.brarilia.brarilia.spendaccount.viewModel.RedirectingToState
import com.brarilia.brarilia.spendaccount.viewModel.ReviewStepAction
import com.brarilia.brarilia.spendaccount.viewModel.ShippingStepAction
import com.brarilia.brarilia.spendaccount.viewModel.SignatureAction
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountEventBase
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.splash.SplashActivity
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteGeofence
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.RouteTriggerTracker
import com.brarilia.brarilia.analytics.ViewApplicationSubmittedEvent
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.spendaccount.onboarding.MsaApplicationSubmissionFragment
import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountOnboardingListener
import com.brarilia.brarilia.spendaccount.onboarding.adapter.ItemWrapper
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaCardShippingFragment
import com.brarilia.brarilia.spendaccount.viewModel.ApplicationSubmittedLambda
import com.brarilia.brarilia.spendaccount.viewModel.FailedState
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountReadyState
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountViewModelState
import com.brarilia.brarilia.spendaccount.viewModel.SuccessState
import com.brarilia.brarilia.analytics.ClickEdit
import com.brarilia.brarilia.analytics.DeleteBeneOwner
import com.brarilia.brarilia.databinding.FragmentMsaAddAnotherOwnerBinding
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.spendaccount.model.OwnerSummary
import com.brarilia.brarilia.spendaccount.onboarding.MsaApplicationSummaryFragment
import com.brarilia.brarilia.spendaccount.onboarding.adapter.MsaOwnerAdapter
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OnboardingAdapterItem
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OnboardingListItem
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerActionRow
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerEditAction
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerEditRow
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerNoteEntry
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerNoteRow
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerSectionRow
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaManageOwnersFragment
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerLambda

/**
 * Single-argument callback whose behaviour is chosen by [caseId];
 * [target] is the object the callback works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Builds the case-9 dispatcher, keeping the geofence list as target so that invoke can test a
     * route against every entry in it.
     */
    constructor(list: List<*>, tracker: RouteTriggerTracker) : this(list, 9)

    /**
     * The caller must pair caseId with the matching target and argument types, because a mismatch
     * fails with ClassCastException at the first cast. A caseId that has no branch does nothing
     * and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // A bare cast of target on its own line, as on the next line, smart-casts it for
                // the rest of the branch, so later lines can use the fragment's members directly.
                val statement = (p1 as StatementItem).statement
                target as MsaStatementsFragment
                // Falls back to the raw value when it cannot be reformatted.
                val periodStartOn = statement.periodStartOn?.let { raw ->
                    AppUtils.parseDateOrNull(raw, "yyyy-MM-dd")?.let { date ->
                        AppUtils.formatDate(date, "MMMM yyyy")
                    } ?: raw
                }.orEmpty()
                // The download event is tracked before the download job starts, so it is recorded
                // even if the download later fails.
                target.analytics.track(DownloadStatement(periodStartOn))
                val viewModel = target.viewModel
                // The job is registered under the key "downloadStatement" and runs on the IO
                // dispatcher, because the statement download is network or disk work that must
                // stay off the main thread.
                viewModel.addJob(
                    "downloadStatement",
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = DownloadStatementLambda(viewModel, statement.id, null),
                    ),
                )
            }

            // Case 1 updates the application fragment's step navigator each time the flow emits a
            // step event. The navigator has three progress bars (business, owner, sign) and
            // matching titles.
            1 -> {
                val event = p1 as SpendAccountEventBase
                target as SpendAccountApplicationFragment
                when (event) {
                    // Opening the business form puts the business bar at 50 and resets the owner
                    // bar to 0, so stepping back from later steps also rewinds the owner progress.
                    BusinessInfoFormEvent -> {
                        target.binding.toolbar.showWithFade()
                        with(target.binding.navBarInclude) {
                            textBusinessTitle.setVisible()
                            progressBusiness.setProgressCompat(50, true)
                            progressOwner.setProgressCompat(0, true)
                        }
                    }

                    // The address form is the end of the business section, so the business bar
                    // fills to 100 and the owner title stays hidden.
                    AddressFormEvent -> {
                        with(target.binding.navBarInclude) {
                            progressBusiness.setProgressCompat(100, true)
                            textBusinessTitle.alpha = 1.0f
                            textOwnerTitle.setGone()
                            progressOwner.setProgressCompat(0, true)
                        }
                    }

                    // Owner progress then rises through the owner steps: 16 here, then 33, 48, 65
                    // and 80, and finally 100 on LoadOwnersAction. The business title dims to 0.5
                    // alpha because that section is complete.
                    OwnerInfoLoadAction -> {
                        with(target.binding.navBarInclude) {
                            textBusinessTitle.alpha = 0.5f
                            textOwnerTitle.setVisible()
                            progressBusiness.setProgressCompat(100, true)
                            progressOwner.setProgressCompat(16, true)
                        }
                    }

                    // Each owner step also resets the sign bar to 0, so returning from the card
                    // steps clears sign progress.
                    ReviewStepAction -> {
                        with(target.binding.navBarInclude) {
                            progressSign.setProgressCompat(0, true)
                            progressOwner.setProgressCompat(33, true)
                        }
                    }

                    ShippingStepAction -> {
                        with(target.binding.navBarInclude) {
                            progressSign.setProgressCompat(0, true)
                            progressOwner.setProgressCompat(48, true)
                        }
                    }

                    ConfirmStepAction -> {
                        target.binding.navBarInclude.progressOwner.setProgressCompat(65, true)
                    }

                    SignatureAction -> {
                        with(target.binding.navBarInclude) {
                            progressSign.setProgressCompat(0, true)
                            progressOwner.setProgressCompat(80, true)
                            textOwnerTitle.alpha = 1.0f
                            textSignTitle.setGone()
                        }
                    }

                    // LoadOwnersAction makes the navigator root visible again, because
                    // ExtraOwnerAction hides it. Without this line, the bar would stay hidden
                    // after leaving the extra-owner screen.
                    LoadOwnersAction -> {
                        with(target.binding.navBarInclude) {
                            root.setVisible()
                            progressSign.setProgressCompat(0, true)
                            progressOwner.setProgressCompat(100, true)
                            textOwnerTitle.alpha = 1.0f
                            textSignTitle.setGone()
                        }
                    }

                    // The card steps start the sign section: the owner bar stays full and the
                    // owner title dims, while the sign bar goes to 33 here and to 65 on
                    // CardShippingAction.
                    CardCustomizationAction -> {
                        target.binding.toolbar.showWithFade()
                        with(target.binding.navBarInclude) {
                            textOwnerTitle.alpha = 0.5f
                            progressOwner.setProgressCompat(100, true)
                            textSignTitle.setVisible()
                            progressSign.setProgressCompat(33, true)
                        }
                    }

                    CardShippingAction -> {
                        target.binding.toolbar.showWithFade()
                        target.binding.navBarInclude.progressSign.setProgressCompat(65, true)
                    }

                    // On the summary, all three titles are shown dimmed and all three bars are set
                    // to 100, whichever step the user came from.
                    LoadSummaryAction -> {
                        target.binding.toolbar.showWithFade()
                        with(target.binding.navBarInclude) {
                            root.setVisible()
                            textOwnerTitle.setVisible()
                            textBusinessTitle.setVisible()
                            textOwnerTitle.alpha = 0.5f
                            textBusinessTitle.alpha = 0.5f
                            textSignTitle.setVisible()
                            progressOwner.setProgressCompat(100, true)
                            progressBusiness.setProgressCompat(100, true)
                            progressSign.setProgressCompat(100, true)
                        }
                    }

                    // Editing an extra owner shows only the toolbar and hides the whole step
                    // navigator.
                    ExtraOwnerAction -> {
                        target.binding.toolbar.setVisible()
                        target.binding.navBarInclude.root.setGone()
                    }

                    // These two events come from summary edits (case 3) and rewind the navigator
                    // to the start of the business or owner section.
                    BusinessStepAction -> {
                        with(target.binding.navBarInclude) {
                            textBusinessTitle.alpha = 1.0f
                            textOwnerTitle.setGone()
                            textSignTitle.setGone()
                            progressOwner.setProgressCompat(0, true)
                            progressSign.setProgressCompat(0, true)
                        }
                    }

                    OwnerStepAction -> {
                        with(target.binding.navBarInclude) {
                            textOwnerTitle.alpha = 1.0f
                            textSignTitle.setGone()
                            progressOwner.setProgressCompat(0, true)
                            progressSign.setProgressCompat(0, true)
                        }
                    }

                    ProductSelectionAction -> {
                        target.binding.toolbar.setGone()
                    }

                    // LoadingAction hides the progress overlay, and RedirectingToState shows it.
                    LoadingAction -> {
                        target.binding.lRecentlyAddedFundsProgress.root.setGone()
                    }

                    is RedirectingToState -> {
                        val title = event.title
                        with(target.binding.lRecentlyAddedFundsProgress) {
                            // A null or empty title keeps the message the overlay already shows.
                            if (!title.isNullOrEmpty()) {
                                textProgressMessage.text = title
                            }
                            root.setVisible()
                        }
                    }
                }
            }

            // Case 2 reacts to the submission result. On failure it passes the message to the
            // binding and pops back one screen. On success it tracks the event and starts the
            // post-submission job.
            2 -> {
                val state = p1 as SpendAccountViewModelState
                target as MsaApplicationSubmissionFragment
                if (state is FailedState) {
                    androidx.media3.common.audio.c.T(target.binding, state.message)
                    androidx.navigation.fragment.NavHostFragment.findNavController(target).navigateUp()
                } else if (state is SuccessState) {
                    target.analyticsTracker.track(
                        ViewApplicationSubmittedEvent(target.viewModel.application),
                    )
                    // The post-submission job runs only when the host activity implements
                    // SpendAccountOnboardingListener. A listener host is then cast to
                    // MainNavigationActivity, so a listener of any other type throws. If
                    // spendAccountFragment is null, the job is skipped without any error.
                    val host = target.requireActivity() as? SpendAccountOnboardingListener
                    if (host != null) {
                        val spendAccountFragment = (host as MainNavigationActivity).spendAccountFragment
                        if (spendAccountFragment != null) {
                            val viewModel = spendAccountFragment.viewModel
                            // The job runs on the view model's scope under the key
                            // "applicationSubmitted", with no explicit dispatcher.
                            viewModel.addJob(
                                "applicationSubmitted",
                                viewModel.viewModelScope.launch(
                                    block = ApplicationSubmittedLambda(viewModel, null),
                                ),
                            )
                        }
                    }
                }
            }

            // Case 3 handles taps on the application summary list: two edit actions and a note row
            // navigate to edit screens, and an edit row deletes a beneficial owner.
            3 -> {
                target as MsaApplicationSummaryFragment
                val tracker = target.analyticsTracker
                val item = p1 as OnboardingListItem
                when (item) {
                    is OwnerNoteEntry -> {
                        // The navigator state is set before navigating, so the step bar already
                        // shows the edited section when the edit screen opens.
                        target.viewModel.setState(BusinessStepAction)
                        tracker.track(ClickEdit(target.viewModel.application, isBusiness = true))
                        androidx.navigation.fragment.NavHostFragment.findNavController(target).navigate(R.id.action_summary_edit_business, null)
                    }

                    OwnerEditAction -> {
                        target.viewModel.setState(OwnerStepAction)
                        tracker.track(ClickEdit(target.viewModel.application, isManagingPerson = true))
                        androidx.navigation.fragment.NavHostFragment.findNavController(target).navigate(R.id.action_summary_edit_owner, null)
                    }

                    is OwnerNoteRow -> {
                        val owner = item.owner.owner
                        // The selected owner is stored on the shared view model, and the
                        // extra-owner edit screen reads it there after navigation.
                        target.viewModel.currentOwner = owner
                        tracker.track(ClickEdit(target.viewModel.application, isBeneficialOwner = true))
                        androidx.navigation.fragment.NavHostFragment.findNavController(target).navigate(R.id.action_summary_edit_extra_owner, null)
                    }

                    is OwnerEditRow -> {
                        val owner = item.owner.owner
                        // The owner is removed from the application in memory, and the summary
                        // list is then rebuilt on IO from the updated application. Without the
                        // reload, the deleted row would stay on screen.
                        target.viewModel.application.businessProfile.ultimateBeneficialOwners.remove(owner)
                        tracker.track(DeleteBeneOwner(target.viewModel.application))
                        val viewModel = target.viewModel
                        viewModel.addJob(
                            "requestSummaryList",
                            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadSummaryList() },
                        )
                    }
                }
            }

            // Case 4 fills the business form only when the state is SpendAccountReadyState. Both
            // branches fade out the progress overlay.
            4 -> {
                val state = p1 as SpendAccountViewModelState
                target as MsaBusinessInfoFragment
                if (state == SpendAccountReadyState) {
                    target.populateFields()
                    target.binding.lRecentlyAddedFundsProgress.root.fadeOutAndGone()
                } else {
                    target.binding.lRecentlyAddedFundsProgress.root.fadeOutAndGone()
                }
            }

            // Case 5 keeps a single checked address. The previously selected item, if there is
            // one, is unchecked before the new item is checked and stored as the current
            // selection. Tapping the current item again simply leaves it checked.
            5 -> {
                val wrapper = p1 as ItemWrapper
                target as MsaCardShippingFragment
                val selected = wrapper.item
                target.addressAdapter?.also { old ->
                    old.isChecked = false
                }
                selected.isChecked = true
                target.addressAdapter = selected
                // A full notifyDataSetChanged redraws both the old and the new check marks,
                // because no item positions are tracked.
                target.binding.recyclerView.adapter?.notifyDataSetChanged()
            }

            // Case 6 is the manage-owners version of the summary handling: a section row opens the
            // extra-owner editor for that owner, and an action row deletes the owner.
            6 -> {
                target as MsaManageOwnersFragment
                val tracker = target.analyticsTracker
                val item = p1 as OnboardingAdapterItem
                when (item) {
                    is OwnerSectionRow -> {
                        val owner = item.owner.owner
                        target.viewModel.currentOwner = owner
                        tracker.track(ClickEdit(target.viewModel.application, isBeneficialOwner = true))
                        androidx.navigation.fragment.NavHostFragment.findNavController(target).navigate(R.id.action_manage_owners_to_extra, null)
                    }

                    is OwnerActionRow -> {
                        val owner = item.owner.owner
                        // After the removal, the owners list reloads on IO under the key
                        // "requestOwnersList". The add-owner button's visibility is recalculated
                        // right away from acceptsMoreOwners, without waiting for that reload.
                        target.viewModel.application.businessProfile.ultimateBeneficialOwners.remove(owner)
                        tracker.track(DeleteBeneOwner(target.viewModel.application))
                        val viewModel = target.viewModel
                        viewModel.addJob(
                            "requestOwnersList",
                            viewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = BeneficialOwnerLambda(viewModel, null, 0),
                            ),
                        )
                        target.binding.buttonAddOwner.setVisibilityFlag(
                            target.viewModel.application.acceptsMoreOwners(),
                        )
                    }
                }
            }

            // Case 7 passes the owner list unchanged to the binding's owner adapter, which must be
            // an MsaOwnerAdapter. The unchecked cast means the list contents are not verified
            // here.
            7 -> {
                val items = p1 as List<*>
                target as FragmentMsaAddAnotherOwnerBinding
                (target.recyclerOwners.adapter as MsaOwnerAdapter).submitList(items as List<OwnerSummary>?)
            }

            // Case 10 shows the weigh-station history screen for each state. The loading, empty
            // and error states differ only in the loading indicator, the message text and whether
            // the retry button is shown.
            10 -> {
                val state = p1 as WeighStationHistoryState
                target as WeighStationUpdatesHistoryActivity
                when (state) {
                    is WeighStationLoadingState -> {
                        target.setLoadingVisible(true)
                    }

                    WeighStationEmptyState -> {
                        target.setLoadingVisible(false)
                        with(target.viewBinding) {
                            textEmptyUpdates.setText(R.string.title_no_recent_updates)
                            textEmptyUpdates.setVisible()
                            buttonRetry.setGone()
                        }
                    }

                    is WeighStationHistorySuccess -> {
                        val history = state.history
                        // The screen-view event fires only when three conditions hold: the
                        // launching intent carries a "weigh-station-id" extra, the newest history
                        // entry (the last one) is an Update, and no earlier emission has already
                        // tracked it.
                        val lastItem = history.lastOrNull()
                        val stationId = target.intent?.getStringExtra("weigh-station-id")
                        if (stationId != null && lastItem is Update && !target.hasLoadedUpdates) {
                            target.lazyFallbackViewModel.value.track(
                                TooltipEvent(
                                    1,
                                    null,
                                    "View weigh station status history screen",
                                    mapOf(
                                        "weigh station id" to stationId,
                                        "weigh station status" to lastItem.update.analyticName,
                                    ),
                                ),
                            )
                            // The hasLoadedUpdates flag limits the view event to once per activity
                            // instance, even though successful states may arrive again, for
                            // example after a retry.
                            target.hasLoadedUpdates = true
                        }

                        target.setLoadingVisible(false)
                        with(target.viewBinding) {
                            textEmptyUpdates.setGone()
                            buttonRetry.setGone()
                        }
                        // The adapter's items are replaced in place (clear, then addAll) and then
                        // fully redrawn. An empty history therefore clears the list without
                        // showing the empty message.
                        val adapter = target.historyAdapter.value
                        adapter.items.clear()
                        adapter.items.addAll(history)
                        adapter.notifyDataSetChanged()
                    }

                    WeighStationErrorState -> {
                        target.setLoadingVisible(false)
                        with(target.viewBinding) {
                            textEmptyUpdates.setText(R.string.title_something_went_wrong)
                            textEmptyUpdates.setVisible()
                            buttonRetry.setVisible()
                        }
                    }
                }
            }

            // Case 11 turns a pending location-settings resolution into an IntentSenderRequest for
            // the dialog's launcher.
            11 -> {
                // The location check's failure carries the settings dialog to resolve, as a request.
                val request = (p1 as LocationRequestResolver?)?.let {
                    IntentSenderRequest.Builder(it.exception.resolution).build()
                }
                target as WeighStationsBackgroundLocationExplainerFullScreenDialog
                // Nothing is launched when the argument is null or when the dialog has no
                // launcher.
                if (request != null) {
                    target.locationSettingsLauncher?.launch(request, null)
                }
            }

            // Case 8 hands the app-link destination to the splash activity's navigate extension
            // with false as its flag. A null destination throws at the non-null assertion.
            8 -> {
                val destination = p1 as AppLinkDestination?
                target as SplashActivity
                target.navigate(destination!!, false)
            }

            // Case 9 returns true as soon as any geofence in the target list matches the route
            // according to RouteTriggerTracker.isMatch. An empty list returns false.
            9 -> {
                val route = p1 as RouteGeofence
                return (target as List<RouteGeofence>).any { dest -> RouteTriggerTracker.isMatch(route, dest) }
            }
        }
        // Every branch except case 9 ends here, so callers of those cases always receive Unit.
        return Unit
    }
}
