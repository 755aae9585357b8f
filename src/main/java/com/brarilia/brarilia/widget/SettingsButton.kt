/*
 * Shows a title and value pair inflated from a binding, with its starting text read from XML
 * attributes. setValue stores the raw value and displays either a placeholder, a masked form or
 * the raw text. getValue always returns the stored raw value, never the displayed text.
 */
package com.brarilia.brarilia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.LinearTextPairBinding
import kotlin.jvm.JvmOverloads

class SettingsButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    /**
     * Inflated with attachToRoot set to true, so the label and value views become children of this
     * layout.
     */
    val binding = LinearTextPairBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the unmasked value, which can differ from what valueText shows.
     */
    private var value : String? = null
    /**
     * Assigning this directly does not change the displayed text. Only setValue applies masking.
     */
    var isMasked = false

    init {
        // The typed array must be read before the recycle call below, and not touched after it.
        val styledAttributes = this.context.obtainStyledAttributes(attrs, R.styleable.SettingsButton, 0, 0)
        val title = styledAttributes.getString(R.styleable.SettingsButton_setting_title)
        title?.let { binding.labelText.text = it }
        val value = styledAttributes.getString(R.styleable.SettingsButton_setting_value)
        value?.let { binding.valueText.text = it
            this.value = it
        }
        styledAttributes.recycle()
    }

    fun setValue(value: String?, isMasked: Boolean) {
        val text = when {
            // The null check wins over masking, and only the last 4 characters go into the text. A
            // shorter value is passed whole.
            value == null -> context.getString(R.string.title_unavailable)
            isMasked -> context.getString(R.string.title_masked_value, value.takeLast(4))
            else -> value
        }
        this.value = value
        this.isMasked = isMasked
        binding.valueText.text = text
    }

    /**
     * Returns the unmasked value, or an empty string when none was set.
     */
    fun getValue(): String {
        return value ?: ""
    }

    fun setTitle(title: String) {
        binding.labelText.text = title
    }
}
