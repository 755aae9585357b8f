/*
 * One notification toggle: the text to show and whether it is on.
 */
package com.brarilia.brarilia.domain.account.entity

data class NotificationSettingEntity(
    val displayText: String,
    val enabled: Boolean
)
