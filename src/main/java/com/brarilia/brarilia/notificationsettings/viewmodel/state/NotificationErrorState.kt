package com.brarilia.brarilia.notificationsettings.viewmodel.state

/** A setting could not be saved; [message] is the text shown for it. */
class NotificationErrorState(val message: String)
