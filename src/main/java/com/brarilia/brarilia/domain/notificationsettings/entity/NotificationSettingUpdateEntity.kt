/*
 * Models a requested change to a single notification setting, and each subclass fixes the channel
 * type string it passes to the base class.
 */
package com.brarilia.brarilia.domain.notificationsettings.entity

/**
 * Because the class is sealed, push and sms are the only channel types.
 */
sealed class NotificationSettingUpdateEntity(
    open val name: String,
    open val enabled: Boolean,
    val type: String
) {
    data class PushNotificationSettingUpdateEntity(
        override val name: String,
        override val enabled: Boolean
    ) : NotificationSettingUpdateEntity(name, enabled, "push")

    data class SmsNotificationSettingUpdateEntity(
        override val name: String,
        override val enabled: Boolean
    ) : NotificationSettingUpdateEntity(name, enabled, "sms")
}
