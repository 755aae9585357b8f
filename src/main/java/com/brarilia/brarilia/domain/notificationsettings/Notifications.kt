/*
 * Holds the shared permission name for promotional SMS settings.
 */
package com.brarilia.brarilia.domain.notificationsettings

object Notifications {
    const val PROMOTIONAL_SMS_PERMISSION = "promotional_messages"
}
