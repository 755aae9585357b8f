/*
 * Routes referral-screen events to behaviour according to an integer chosen at construction.
 * Branch 0 turns invite states into a shared message. Branch 1 turns list actions into a clipboard
 * copy, navigation, finishing the screen, or a new pending state. Every other value resends an
 * invitation. Wherever a branch sets the activity's pendingState, it then calls
 * viewModel.refresh().
 */
package com.brarilia.brarilia.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.analytics.Contacts
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.TapToCopyCodeEvent
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.invite.InviteDriversActivity
import com.brarilia.brarilia.invite.viewmodel.state.InvitationCopyState
import com.brarilia.brarilia.invite.viewmodel.state.InviteDriversEvent
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.R
import com.brarilia.brarilia.referral.adapter.action.AddEmailAction
import com.brarilia.brarilia.referral.adapter.action.AddPhoneAction
import com.brarilia.brarilia.referral.adapter.action.CloseAction
import com.brarilia.brarilia.referral.adapter.action.FaqAction
import com.brarilia.brarilia.referral.adapter.action.InviteCodeAction
import com.brarilia.brarilia.referral.adapter.action.InviteCodeClickAction
import com.brarilia.brarilia.referral.adapter.action.InviteDriversAction
import com.brarilia.brarilia.referral.adapter.action.InvitationAction
import com.brarilia.brarilia.referral.adapter.action.ReferralAdapterAction
import com.brarilia.brarilia.referral.adapter.action.SignUpAction
import com.brarilia.brarilia.web.CustomWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles one kind of event, chosen by [type]: 0 for invite states, 1 for list actions,
 * anything else for resend actions.
 */
class ReferralEventHandler(private val activity: ReferralActivity, private val type: Int) : (Any?) -> Unit {
    /**
     * The event is cast without a check, so an event of the wrong class for this handler's type
     * throws ClassCastException.
     */
    override fun invoke(event: Any?) {
        when (type) {
            0 -> {
                when (val state = event as InviteDriversEvent) {
                    is InvitationCopyState.Available -> {
                        // The share runs in the activity's lifecycleScope, so it is cancelled if
                        // the activity is destroyed first.
                        activity.lifecycleScope.launch { activity.shareInvitation(state.copy.message, state.copy.image) }
                    }
                    is InvitationCopyState.NotAvailable -> {
                        // Fills the format string with the earnings, the raw code and a link built
                        // from it; for code "ABC" the link ends in "/invite/ABC". No image is
                        // shared on this path.
                        val message = activity.getString(
                            R.string.message_invite_code,
                            state.earns,
                            state.invitationCode,
                            "https://dashboard.referral.example/invite/${state.invitationCode}"
                        )
                        activity.lifecycleScope.launch { activity.shareInvitation(message, null) }
                    }
                }
            }
            1 -> {
                when (val action = event as ReferralAdapterAction) {
                    is InviteCodeAction -> {
                        // Tracking happens before the clipboard lookup, so the tap is recorded
                        // even when nothing gets copied.
                        activity.tracker.track(TapToCopyCodeEvent.TAP_TO_COPY_CODE)
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                        // If the service is missing or is not a ClipboardManager, nothing is
                        // copied and no toast is shown.
                        if (clipboard is ClipboardManager) {
                            // The copied text is the full invite link, not the bare code;
                            // "Invitation code" is only the clip's label.
                            val clip = ClipData.newPlainText(
                                "Invitation code",
                                "https://dashboard.referral.example/invite/${action.inviteCode}"
                            )
                            clipboard.setPrimaryClip(clip)
                            activity.showToast(activity.getString(R.string.title_copied_to_clipboard))
                        }
                    }
                    is CloseAction -> {
                        activity.finish()
                    }
                    is InviteDriversAction -> {
                        activity.tracker.track(GenericEvent(Contacts.INVITE_DRIVERS))
                        activity.startActivity(Intent(activity, InviteDriversActivity::class.java))
                    }
                    // Matched by equality rather than by type, unlike the other cases.
                    FaqAction -> {
                        activity.startActivity(CustomWebActivity.createIntent(activity, activity.getString(R.string.faq_referral_url), true))
                    }
                    is InviteCodeClickAction -> {
                        // pendingState must be set before refresh() is called.
                        activity.pendingState = InviteCodeState(action.inviteCode)
                        activity.viewModel.refresh()
                    }
                    is AddEmailAction -> {
                        // The null code marks this as the add-email case.
                        activity.pendingState = ReferralCode(null)
                        activity.viewModel.refresh()
                    }
                    is AddPhoneAction -> {
                        activity.pendingState = ReferralLink(null)
                        activity.viewModel.refresh()
                    }
                    is SignUpAction -> {
                        activity.startActivity(Intent(activity, SignUpActivity::class.java))
                    }
                }
            }
            else -> {
                // Reached for any type other than 0 or 1.
                val action = event as InvitationAction
                val viewModel = activity.viewModel
                val invitation = action.invitation
                val id = invitation.id
                // Resends an invitation that has been sent before.
                viewModel.launchJob(
                    "resend-invitation",
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // This runs on Dispatchers.IO in viewModelScope rather than in the
                        // activity's scope, and its result is not used here.
                        viewModel.useCaseStore.resendInvitationUseCase.getResult(id)
                    }
                )
                // The email is checked before the phone, so email wins when both pass. If neither
                // passes, pendingState is left unchanged and refresh() is not called, but the
                // resend has already been launched.
                if (u.S(invitation.referred.email)) {
                    activity.pendingState = ReferralCode(invitation.referred.email)
                    activity.viewModel.refresh()
                } else if (u.S(invitation.referred.phone)) {
                    activity.pendingState = ReferralLink(invitation.referred.phone)
                    activity.viewModel.refresh()
                }
            }
        }
    }
}
