// Stand-in for Zendesk messaging's conversation screen (zendesk.messaging:messaging-android, not
// served): it shows the conversation that Zendesk.instance.messaging holds, follows it as messages
// arrive, and lets the user write to it. Built in code, with no resources of its own.
package zendesk.messaging.android.internal.messagingscreen

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import zendesk.android.Zendesk
import zendesk.android.messaging.Messaging

class MessagingActivity : Activity() {

    private val messaging: Messaging
        get() = Zendesk.instance.messaging

    private lateinit var messages: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val input = EditText(this).apply { hint = "Type a message" }
        val send = Button(this).apply { text = "Send" }
        send.setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                messaging.conversation.add(Messaging.Message(text, fromUser = true))
                input.text.clear()
                show()
            }
        }
        val composer = LinearLayout(this).apply {
            addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(send)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@MessagingActivity).apply { text = "Messaging" })
            addView(ScrollView(this@MessagingActivity).apply { addView(messages) },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(composer)
        })
        show()
    }

    override fun onResume() {
        super.onResume()
        messaging.isConversationVisible = true
        show()
    }

    override fun onPause() {
        super.onPause()
        messaging.isConversationVisible = false
    }

    /** Shows the conversation again, e.g. after a pushed message joined it. */
    fun show() {
        messages.removeAllViews()
        for (message in messaging.conversation) {
            messages.addView(TextView(this).apply {
                text = message.text
                gravity = if (message.fromUser) Gravity.END else Gravity.START
            })
        }
    }
}
