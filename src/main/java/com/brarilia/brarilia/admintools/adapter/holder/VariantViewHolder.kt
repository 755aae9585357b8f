/*
 * Binds a FeatureFlagUiModel into a two-line row, with the flag name in the lower text and, in the
 * upper text, a formatted assigned-variant title whose variant name is colored and bolded.
 */
package com.brarilia.brarilia.admintools.adapter.holder

import android.text.SpannableString
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.viewmodel.model.FeatureFlagUiModel
import com.brarilia.brarilia.databinding.TwoTextBinding
import com.brarilia.brarilia.extensions.colorize
import com.brarilia.brarilia.extensions.makeBold
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class VariantViewHolder(
    private val viewBinding: TwoTextBinding
) : BindableViewHolder(viewBinding.root) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        // The unchecked cast throws for null or any other item type, so this holder must only get
        // feature-flag models; after it, item is smart-cast.
        item as FeatureFlagUiModel
        with(viewBinding){
            secondaryText.text = item.name
            primaryText.apply {
                // A SpannableString is needed because plain text cannot carry the color and bold
                // spans added next.
                val spannable = SpannableString(getFormattedString(R.string.title_assigned_variant, item.variantName))
                spannable.colorize(context, item.variantName, R.color.colors_content_link_primary)
                spannable.makeBold(item.variantName)
                text = spannable
            }
        }
    }

}
