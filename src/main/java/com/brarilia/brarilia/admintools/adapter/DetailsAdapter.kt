/*
 * Serves three row layouts from one RecyclerView adapter; the constructor kind picks the layout
 * for every row, not a per-item view type. Kind 0 is feature-flag entries, kind 1 is large
 * equipment details, and any other kind is mini equipment details. onCreateViewHolder builds the
 * holder for the kind, and onBindViewHolder casts both holder and item to the matching types, so
 * content must hold that kind's model. Callers replace content and request the refresh themselves.
 */
package com.brarilia.brarilia.admintools.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.o
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.adapter.holder.VariantViewHolder
import com.brarilia.brarilia.admintools.viewmodel.model.FeatureFlagUiModel
import com.brarilia.brarilia.databinding.ImageTextLayoutBinding
import com.brarilia.brarilia.databinding.ImageTextRowBinding
import com.brarilia.brarilia.databinding.TwoTextBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.loadboard.adapter.ImageTextViewHolder
import com.brarilia.brarilia.loadboard.adapter.PlainViewHolder
import com.brarilia.brarilia.loadboard.model.EquipmentLargeDetailsModel
import com.brarilia.brarilia.loadboard.model.EquipmentMiniDetailsModel

// kind 0: feature flag entries, 1: large equipment details, other: mini equipment details
class DetailsAdapter(private val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * lateinit: getItemCount throws until this is assigned; AdminToolsActivity assigns an empty
     * list right after construction.
     */
    lateinit var content: List<Any?>

    /**
     * All three branches return content.size, so the count does not depend on kind.
     */
    override fun getItemCount(): Int {
        return when(kind) {
            0 -> {
                content.size
            }
            1 -> {
                content.size
            }
            else -> {
                content.size
            }
        }
    }

    /**
     * getOrNull with ?.also binds nothing for a null entry, but a holder of the wrong class still
     * throws on the cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(kind) {
            0 -> {
                (holder as VariantViewHolder).apply {
                    (content.getOrNull(position) as FeatureFlagUiModel?)?.also {
                        // Binds through VariantViewHolder, passing null as the second argument.
                        bindItem(it, null)
                    }
                }
            }
            1 -> {
                (holder as ImageTextViewHolder).apply {
                    (content.getOrNull(position) as EquipmentLargeDetailsModel?)?.also {
                        with(binding) {
                            titleText.text = it.label
                            val value = it.value
                            // Visibility is set in both directions because holders are reused; a
                            // row hidden for a null value must be shown again for the next item.
                            if(value != null) {
                                textValue.setVisible()
                                textValue.text = value
                                textValue.textSize = with(root.context) {
                                    // Values longer than 8 characters use text_size_l, others
                                    // heading_default_size_s; for example "12,345 lb" (9
                                    // characters) takes text_size_l, while "53 ft" takes the
                                    // heading size.
                                    if(value.length > 8) o.q(this, R.dimen.text_size_l)
                                    else o.q(this, R.dimen.heading_default_size_s)
                                }
                            } else textValue.setGone()
                            val icon = it.icon
                            // A null icon hides the image view rather than leaving the previous
                            // row's image.
                            if(icon != null) {
                                imageIcon.setVisible()
                                imageIcon.setImageResource(icon)
                            } else {
                                imageIcon.setGone()
                            }
                        }
                    }
                }
            }
            else -> {
                (holder as PlainViewHolder).apply {
                    (content.getOrNull(position) as EquipmentMiniDetailsModel?)?.also {
                        with(binding){
                            textTitle.text = it.displayString
                            // Mini rows always set an image resource; this branch has no null-icon
                            // path.
                            imageIcon.setImageResource(it.icon)
                        }
                    }
                }
            }
        }

    }

    /**
     * viewType is ignored; the layout and holder depend only on kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(kind) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feature_flag_entry, parent, false)
                VariantViewHolder(TwoTextBinding.bind(view))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_equipment_large_details, parent, false)
                ImageTextViewHolder(ImageTextLayoutBinding.bind(view))
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_equipment_mini_details, parent, false)
                PlainViewHolder(ImageTextRowBinding.bind(view))
            }
        }


    }
}
