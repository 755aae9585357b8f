// Stand-in for Zendesk's select-field options adapter (zendesk.messaging:messaging-android, not
// served): the options a select field offers.
package zendesk.ui.android.conversation.form

import android.content.Context
import android.widget.ArrayAdapter

class FieldInputArrayAdapter(context: Context, options: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, options)
