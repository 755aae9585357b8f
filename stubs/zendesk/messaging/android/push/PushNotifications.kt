// Stand-in for Zendesk messaging's push handling (zendesk.messaging:messaging-android, not served).
// A messaging push names its conversation ("conversation_id") and carries the agent's "text"; it
// joins the conversation on the device, and is shown as a notification unless the conversation is
// already on screen.
package zendesk.messaging.android.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import zendesk.android.Zendesk
import zendesk.android.messaging.Messaging
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

object PushNotifications {

    private const val CHANNEL_ID = "zendesk_messaging"

    /** The device's push token, as the app last handed it over. */
    @JvmStatic
    var pushNotificationToken: String? = null
        private set

    @JvmStatic
    fun updatePushNotificationToken(token: String) {
        pushNotificationToken = token
    }

    @JvmStatic
    fun shouldBeDisplayed(data: Map<String, String>): PushResponsibility = when {
        data["conversation_id"].isNullOrEmpty() -> PushResponsibility.NOT_FROM_MESSAGING
        Zendesk.instance.messaging.isConversationVisible -> PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY
        else -> PushResponsibility.MESSAGING_SHOULD_DISPLAY
    }

    /** Adds the pushed message to the conversation and posts a notification that opens it. */
    @JvmStatic
    fun displayNotification(context: Context, data: Map<String, String>) {
        val text = data["text"].orEmpty()
        Zendesk.instance.messaging.conversation.add(Messaging.Message(text, fromUser = false))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val open = PendingIntent.getActivity(
            context, 0,
            Intent(context, MessagingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(data["title"] ?: "New message")
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(open)
            .build()
        manager.notify(data["conversation_id"], 0, notification)
    }
}
