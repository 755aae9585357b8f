// Stand-in for the Zendesk Support SDK's help center (com.zendesk:support, which no registry serves):
// the screen that lists help articles. With no Zendesk host to load them from it says so. Built in
// code, with no resources of its own.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

class HelpCenterActivity : Activity() {

    class Builder internal constructor() {
        fun show(context: Context) {
            val intent = Intent(context, HelpCenterActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@HelpCenterActivity).apply { text = "Help Center" })
            addView(TextView(this@HelpCenterActivity).apply { text = "No articles could be loaded." })
        })
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
