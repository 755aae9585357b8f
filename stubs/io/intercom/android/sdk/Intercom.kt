// Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk, which no registry serves):
// the client with the calls the app makes. It keeps the user, events, visibility and the support
// conversation on the device (no Intercom host can be reached); the messenger is
// activities.IntercomSheetActivity, which shows that conversation.
package io.intercom.android.sdk

import android.app.Application
import android.content.Intent
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.intercom.android.sdk.identity.Registration
import java.util.concurrent.CopyOnWriteArrayList

class Intercom private constructor(
    private val application: Application,
    val apiKey: String,
    val appId: String,
) {
    enum class Visibility { VISIBLE, GONE }

    /** One logged event: its name and metadata. */
    data class Event(val name: String, val metadata: Map<String, Any?>)

    /** One message of the support conversation; [fromUser] tells the user's from the team's. */
    data class Message(val text: String, val fromUser: Boolean)

    val events: MutableList<Event> = CopyOnWriteArrayList()

    /** The support conversation of the current user. */
    val conversation: MutableList<Message> = CopyOnWriteArrayList()

    /** The identified user's registration, or null for an unidentified user or none. */
    var registration: Registration? = null
        private set

    var isUserRegistered: Boolean = false
        private set

    var inAppMessageVisibility: Visibility = Visibility.VISIBLE
        private set

    var bottomPadding: Int = 0
        private set

    /** Whether the messenger (or its launcher) is shown. */
    var isMessengerVisible: Boolean = false
        internal set

    fun logEvent(name: String, metadata: Map<String, Any?>) {
        events.add(Event(name, LinkedHashMap(metadata)))
    }

    fun registerIdentifiedUser(registration: Registration) = loginIdentifiedUser(registration)

    fun registerUnidentifiedUser() = loginUnidentifiedUser()

    /** A different user starts with a conversation of their own. */
    fun loginIdentifiedUser(registration: Registration) {
        if (this.registration?.userId != registration.userId || this.registration?.email != registration.email) {
            conversation.clear()
        }
        this.registration = registration
        isUserRegistered = true
    }

    fun loginUnidentifiedUser() {
        registration = null
        isUserRegistered = true
    }

    fun logout() {
        registration = null
        isUserRegistered = false
        conversation.clear()
        events.clear()
    }

    fun hideMessenger() {
        isMessengerVisible = false
    }

    fun hideIntercom() {
        isMessengerVisible = false
    }

    fun setInAppMessageVisibility(visibility: Visibility) {
        inAppMessageVisibility = visibility
    }

    fun setBottomPadding(bottomPadding: Int) {
        this.bottomPadding = bottomPadding
    }

    fun present() = displayMessenger()

    fun displayMessenger() {
        application.startActivity(
            Intent(application, IntercomSheetActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Opens the conversation of the Intercom push last tapped; no Intercom host sends this stand-in pushes, so it holds none and opens nothing. */
    fun handlePushMessage() = Unit

    companion object {
        @Volatile
        private var instance: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            instance = Intercom(application, apiKey, appId)
        }

        /** The client that initialize made; using it before then is an error. */
        @JvmStatic
        fun client(): Intercom = instance ?: throw IllegalStateException("Intercom hasn't been initialized")
    }
}
