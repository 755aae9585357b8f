/*
 * Handles two unrelated click actions, chosen by the constructor that built the listener:
 * submitting a password change from ChangePasswordActivity, or recording an analytics event and
 * closing a tooltip balloon. Each constructor fills only its own group of untyped fields and sets
 * kind, and onClick casts those fields back to their types in the matching branch. The password
 * strings are the values captured at construction, so FormTextWatcher builds a new listener after
 * each edit.
 */
package com.brarilia.brarilia.account

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.media3.common.audio.c
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.viewmodel.ChangePasswordLambda
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.GotIt
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.databinding.ActivityAccountChangePasswordBinding
import com.brarilia.brarilia.extensions.hideKeyboard
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener : View.OnClickListener {

    /**
     * Password-change variant (kind 0); the strings are snapshots of the fields, not live reads of
     * them.
     */
    constructor(password: String, confirmPassword: String, activity: ChangePasswordActivity, binding: ActivityAccountChangePasswordBinding, currentPassword: String) {
        this.password = password
        this.confirmPassword = confirmPassword
        this.activity = activity
        this.binding = binding
        this.currentPassword = currentPassword
        kind = 0
    }

    constructor(tracker: AnalyticsManager, token: AnalyticsErrorEvent, error: AnalyticsErrorEvent, label: String, balloon: Balloon) {
        this.tracker = tracker
        this.token = token
        this.error = error
        this.label = label
        this.balloon = balloon
        kind = 1
    }

    /**
     * The fields are typed Any? so both variants can share them; the fields the other constructor
     * owns stay null and are not read in this variant's branch.
     */
    private var password: Any? = null
    private var confirmPassword: Any? = null
    private var activity: Any? = null
    private var binding: Any? = null
    private var currentPassword: Any? = null
    private var tracker: Any? = null
    private var token: Any? = null
    private var error: Any? = null
    private var label: Any? = null
    private var balloon: Any? = null
    /**
     * Set once by the constructor: 0 selects the password branch, and any other value selects the
     * tooltip branch.
     */
    private val kind: Int
    override fun onClick(v: View): Unit {
        when (kind) {
            0 -> {
                val activity = activity as ChangePasswordActivity
                val binding = binding as ActivityAccountChangePasswordBinding
                val password = password as String
                val confirmPassword = confirmPassword as String
                val currentPassword = currentPassword as String
                // Matching is checked before length, so "abc" against "abd" reports the mismatch
                // rather than the short length.
                when (password == confirmPassword) {
                    true -> {
                        // At least 8 characters: "abcdefg" (7) is rejected, while "abcdefgh" (8)
                        // goes through.
                        when (password.length >= 8) {
                            true -> {
                                // The keyboard is hidden and loading is shown before the request
                                // starts; nothing in this listener clears loading again.
                                activity.hideKeyboard(binding.textInputCurrentPassword)
                                activity.setLoading(true)
                                val viewModel = activity.viewModel
                                val changePassword = ChangePasswordLambda(currentPassword, password, confirmPassword, viewModel)
                                // The change runs on the IO dispatcher inside the view model's
                                // scope, so it is not tied to the click and stops if that scope is
                                // cancelled.
                                viewModel.viewModelScope.launch(Dispatchers.IO) { changePassword() }
                                return
                            }
                            
                            else -> {
                                // Neither error path shows loading or starts a request.
                                c.S(activity.binding, R.string.error_short_password)
                                return
                            }
                        }
                    }
                    
                    else -> {
                        c.S(activity.binding, R.string.error_confirm_password_incorrect)
                        return
                    }
                }
            }
            
            else -> {
                val tracker = tracker as AnalyticsManager
                val token = token as AnalyticsErrorEvent
                val error = error as AnalyticsErrorEvent
                val label = label as String
                val balloon = balloon as Balloon
                // The event is recorded with the GotIt value before the balloon is dismissed.
                tracker.track(TooltipEvent(token, error, label, GotIt.INSTANCE))
                balloon.dismiss()
                return
            }
        }
    }
}
