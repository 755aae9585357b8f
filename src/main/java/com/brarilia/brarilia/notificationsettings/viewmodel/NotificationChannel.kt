package com.brarilia.brarilia.notificationsettings.viewmodel

/** The channel a notification setting belongs to: the push list or the SMS list. */
enum class NotificationChannel {
    PUSH,
    SMS,
}
