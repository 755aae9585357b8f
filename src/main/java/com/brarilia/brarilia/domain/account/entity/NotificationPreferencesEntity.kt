/*
 * Maps keys to push and SMS notification settings; either map may be null.
 */
package com.brarilia.brarilia.domain.account.entity

data class NotificationPreferencesEntity(
    val push: Map<String, NotificationSettingEntity>?,
    val sms: Map<String, NotificationSettingEntity>?
)
