/*
 * Wraps the Intercom SDK client so the app can register identified or anonymous users, log events,
 * show the messenger and toggle in-app messages. register(user) maps the user model into a
 * Registration and a set of UserAttributes, while every other method forwards a single call to
 * Intercom.client().
 */
package com.brarilia.brarilia.intercom

import com.brarilia.brarilia.login.model.UserUIModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

object IntercomHelper {

    fun registerEvent(name: String, description: Map<String, Any>) {
        Intercom.client().logEvent(name, description)
    }

    fun register(user: UserUIModel) {
        val userBuilder = Registration.create().apply {
            // The user id is added only when it is non-null; the email is always added below, so
            // registration still carries an identity without an id.
            user.entity.id?.let { userId ->
                withUserId(userId)
            }
        }

        Intercom.client().registerIdentifiedUser(
            userBuilder.withEmail(user.email).withUserAttributes(
                UserAttributes.Builder()
                    .withName(user.fullName)
                    .withEmail(user.email)
                    .withPhone(user.phone)
                    .withCustomAttribute("Driver Type", user.entity.driverType)
                    .withCustomAttribute("User type", user.driverType)
                    .withCustomAttribute("Brarilia ID", user.entity.id)
                    .withCustomAttribute("Referred", if (user.entity.wasReferred()) "YES" else "NO")
                    .withCustomAttribute("Pro", if (user.entity.isPro) "YES" else "NO").apply {
                        // Regions are sent only when the list is non-null, as an array of names;
                        // two regions give a two-element array, and an empty list gives an empty
                        // array.
                        user.entity.regions?.let { regions ->
                            val regionNames = regions
                                .map { it.name }
                                .toTypedArray()
                            withCustomAttribute("Regions", regionNames)
                        }

                        // The experiment attribute is left out entirely when there is no
                        // experiment id.
                        user.entity.experimentId?.let {
                            withCustomAttribute("Experiment ID", it)
                        }
                    }
                    .build()
            )
        )
    }

    fun register() {
        Intercom.client().registerUnidentifiedUser()
    }

    fun logOut() {
        // Closes any open messenger before the Intercom session is logged out.
        Intercom.client().hideMessenger()
        Intercom.client().logout()
    }

    fun showSupportScreen() {
        Intercom.client().displayMessenger()
    }

    fun showInAppPopUps() {
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
    }

    fun hideInAppPopUps() {
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
    }
}
