/*
 * One setting row: its key name, label text and enabled state.
 */
package com.brarilia.brarilia.notificationsettings.model

data class NotificationSettingModel(
    val name: String,
    val text: String,
    val enabled: Boolean,
)
