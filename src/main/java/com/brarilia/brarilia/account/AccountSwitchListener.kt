/*
 * Handles a switch toggle for one of two screens, picked by kind. Kind 0 updates the account
 * form's social-name setting, and any other kind sends a toggle action for a notification setting
 * to a callback. Both branches change the view model or call the callback only while
 * switchView.isPressed is true. This way, isChecked changes made from code are not treated as user
 * input.
 */
package com.brarilia.brarilia.account

import android.widget.CompoundButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.brarilia.brarilia.databinding.ActivityUpdateAccountBinding
import com.brarilia.brarilia.notificationsettings.adapter.actions.SettingToggleAction
import com.brarilia.brarilia.notificationsettings.model.NotificationSettingModel

/**
 * Reacts to a switch being toggled; [kind] selects how [target] and [payload] are used.
 */
class AccountSwitchListener(
    val switchView: MaterialSwitch,
    val target: Any?,
    val payload: Any?,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switch: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val that: UpdateAccountActivity = target as UpdateAccountActivity
                val binding: ActivityUpdateAccountBinding = payload as ActivityUpdateAccountBinding
                if (switchView.isPressed) {
                    val viewModel = that.viewModel
                    viewModel.setSocialNamePublic(isChecked)
                    viewModel.refreshValidity()
                }
                // The display name field follows the switch on every change, including changes
                // made from code, so the field matches the switch after data loads.
                binding.textInputDisplayName.editText?.isEnabled = isChecked
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback: ((SettingToggleAction) -> Unit)? = target as ((SettingToggleAction) -> Unit)?
                val item: NotificationSettingModel = payload as NotificationSettingModel
                if (switchView.isPressed) {
                    callback?.invoke(SettingToggleAction(item, isChecked))
                }
            }
        }
    }
}
