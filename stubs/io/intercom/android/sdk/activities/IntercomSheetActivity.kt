// Stand-in for Intercom's messenger screen (io.intercom.android:intercom-sdk, not served): it shows
// the support conversation that the client holds and lets the user write to it. Built in code, with
// no resources of its own.
package io.intercom.android.sdk.activities

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import io.intercom.android.sdk.Intercom

class IntercomSheetActivity : Activity() {

    private lateinit var messages: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = Intercom.client()
        messages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val input = EditText(this).apply { hint = "Write a reply…" }
        val send = Button(this).apply { text = "Send" }
        send.setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                client.conversation.add(Intercom.Message(text, fromUser = true))
                input.text.clear()
                show(client)
            }
        }
        val composer = LinearLayout(this).apply {
            addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(send)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@IntercomSheetActivity).apply { text = "Messages" })
            addView(ScrollView(this@IntercomSheetActivity).apply { addView(messages) },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(composer)
        })
        show(client)
    }

    override fun onResume() {
        super.onResume()
        Intercom.client().isMessengerVisible = true
    }

    override fun onPause() {
        super.onPause()
        Intercom.client().isMessengerVisible = false
    }

    private fun show(client: Intercom) {
        messages.removeAllViews()
        for (message in client.conversation) {
            messages.addView(TextView(this).apply {
                text = message.text
                gravity = if (message.fromUser) Gravity.END else Gravity.START
            })
        }
    }
}
