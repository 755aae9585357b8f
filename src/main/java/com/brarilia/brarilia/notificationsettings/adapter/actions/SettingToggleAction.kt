/*
 * Carries the setting model of a switch the user pressed, with its new checked state.
 */
package com.brarilia.brarilia.notificationsettings.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.notificationsettings.model.NotificationSettingModel

class SettingToggleAction(
    val model: NotificationSettingModel,
    val enabled: Boolean,
) : Action<Unit>
