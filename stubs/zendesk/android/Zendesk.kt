// Stand-in for the Zendesk SDK's entry point (zendesk.messaging:messaging-android, which no registry
// serves): the messaging screen, user login by JWT and event listeners. Nothing reaches a Zendesk
// host: the conversation is kept on the device (zendesk.messaging.android.push.PushNotifications
// puts pushed agent messages into it) and shown by messagingscreen.MessagingActivity.
package zendesk.android

import android.content.Context
import android.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskEventListener
import zendesk.android.events.exception.ZendeskJwtExpiredException
import zendesk.android.messaging.Messaging

class Zendesk private constructor() {

    val messaging: Messaging = Messaging()

    private val listeners = CopyOnWriteArrayList<ZendeskEventListener>()

    /** The user that the last login made, or null when none is logged in. */
    var loggedInUser: ZendeskUser? = null
        private set

    fun addEventListener(listener: ZendeskEventListener) {
        listeners.add(listener)
    }

    fun removeEventListener(listener: ZendeskEventListener) {
        listeners.remove(listener)
    }

    /**
     * Logs the user in with the JWT the app's backend signed for them. The token must carry an
     * external_id; one past its exp is refused with ZendeskJwtExpiredException, which also goes to
     * the listeners as AuthenticationFailed.
     */
    fun loginUser(
        jwt: String,
        successCallback: SuccessCallback<ZendeskUser>,
        failureCallback: FailureCallback<Throwable>,
    ) {
        val claims = try {
            val parts = jwt.split('.')
            require(parts.size == 3) { "A JWT has three parts" }
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
        } catch (e: Exception) {
            failureCallback.onFailure(IllegalArgumentException("Invalid JWT", e))
            return
        }
        val exp = claims.optLong("exp", 0L)
        if (exp != 0L && exp * 1000 < System.currentTimeMillis()) {
            val error = ZendeskJwtExpiredException()
            listeners.forEach { it.onEvent(ZendeskEvent.AuthenticationFailed(error)) }
            failureCallback.onFailure(error)
            return
        }
        val externalId = claims.optString("external_id")
        if (externalId.isEmpty()) {
            failureCallback.onFailure(IllegalArgumentException("The JWT has no external_id"))
            return
        }
        if (loggedInUser?.externalId != externalId) messaging.conversation.clear()
        val user = ZendeskUser(id = "user-$externalId", externalId = externalId)
        loggedInUser = user
        successCallback.onSuccess(user)
    }

    fun logoutUser(successCallback: SuccessCallback<Unit>, failureCallback: FailureCallback<Throwable>) {
        loggedInUser = null
        messaging.conversation.clear()
        successCallback.onSuccess(Unit)
    }

    companion object {
        private val zendesk = Zendesk()

        @JvmStatic
        @get:JvmName("instance")
        val instance: Zendesk
            get() = zendesk

        @JvmStatic
        fun getInstance(): Zendesk = zendesk

        /** Sets the SDK up for the app's channel; a blank channel key is refused. */
        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
        ) {
            if (channelKey.isBlank()) {
                failureCallback.onFailure(IllegalArgumentException("A channel key is required"))
            } else {
                successCallback.onSuccess(zendesk)
            }
        }
    }
}
