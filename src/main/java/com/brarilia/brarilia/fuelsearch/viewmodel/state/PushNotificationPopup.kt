package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * Stateless message where every instance equals every other one, which is why the hash code is
 * constant.
 */
object PushNotificationPopup : PopupState() {
    override fun hashCode(): Int = 657764121

    override fun toString(): String = "RequestNotificationPermission"
}
