/*
 * A suspend lambda that takes no input and always returns the notification settings destination.
 */
package com.brarilia.brarilia.deeplink.viewmodel

import com.brarilia.brarilia.onboarding.state.AppLinkDestination

private  val NotificationSettingsLambda: suspend () -> AppLinkDestination = {
    AppLinkDestination.NotificationSettings
}
