/*
 * Serves three row layouts from one holder class. The constructor used picks the ViewBinding type,
 * and bindItem switches on that type to choose both the cast of the item and how the views are
 * filled. Route rows show a name and image and send a throttled RouteAction on tap. Notification
 * rows drive a switch through AccountSwitchListener. Parking metadata rows show a title and a
 * value, and boolean values get yes/no text and colours. An item that does not match the holder's
 * layout throws ClassCastException.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.materialswitch.MaterialSwitch
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.AccountSwitchListener
import com.brarilia.brarilia.databinding.ImageTextDividerBinding
import com.brarilia.brarilia.databinding.SwitchPairBinding
import com.brarilia.brarilia.databinding.TwoTextAltBinding
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.fuelsearch.adapter.actions.RouteAction
import com.brarilia.brarilia.fuelsearch.adapter.model.RouteItem
import com.brarilia.brarilia.notificationsettings.model.NotificationSettingModel
import com.brarilia.brarilia.parking.model.ParkingMetaDataUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class MultiTypeHolder : BindableViewHolder {

    /**
     * Set once by whichever constructor runs; the type checks in bindItem read it.
     */
    private val binding: ViewBinding

    /**
     * A MaterialSwitch argument resolves to this overload rather than the View one, because it is
     * the more specific parameter type.
     */
    constructor(switch: MaterialSwitch) : super(switch) {
        binding = SwitchPairBinding.bind(switch)
    }
    /**
     * Any other plain View is assumed to hold the image, text and divider layout;
     * ImageTextDividerBinding.bind fails if its views are missing.
     */
    constructor(itemView: View) : super(itemView) {
        binding = ImageTextDividerBinding.bind(itemView)
    }

    constructor(binding: TwoTextAltBinding) : super(binding.root) {
        this.binding = binding
    }

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        // Smart casts on binding inside each branch give access to that layout's views.
        when (binding) {
            is ImageTextDividerBinding -> {
                item as RouteItem
                binding.run {
                    titleText.text = item.name
                    iconImage.setImageResource(item.imageId)
                    // A throttled click limits rapid repeat taps to fewer RouteAction events.
                    root.setThrottledClick { listener?.invoke(RouteAction(item)) }
                }
            }
            is SwitchPairBinding -> {
                item as NotificationSettingModel
                binding.secondarySwitch.apply {
                    text = item.text
                    // isChecked is assigned before the new listener is attached on this bind.
                    isChecked = item.enabled
                    // The switch, the adapter listener, the item and the constant 1 are handed to
                    // AccountSwitchListener, which handles check changes.
                    setOnCheckedChangeListener(
                        AccountSwitchListener(this, listener, item, 1)
                    )
                }
            }
            is TwoTextAltBinding -> {
                item as ParkingMetaDataUiModel
                binding.run {
                    primaryText.text = item.entity.title
                    secondaryText.run {
                        text = with(item.entity) {
                            // Only the exact string "true" gives action_yes. For example, "false"
                            // or "TRUE" show action_no, uppercased. Values of any non-boolean type
                            // are shown unchanged.
                            when (type) {
                                "boolean" -> itemView.context.getString((if (value == "true") R.string.action_yes else R.string.action_no)).uppercase()
                                else -> value
                            }
                        }
                        // Boolean "true" is coloured parking_lots and any other boolean value
                        // parking_full. All other types use the brand primary colour.
                        setTextColorRes(
                            when (item.entity.type) {
                                "boolean" -> {
                                    when (item.entity.value) {
                                        "true" -> R.color.parking_lots
                                        else -> R.color.parking_full
                                    }
                                }
                                else -> R.color.colors_content_brand_primary
                            }
                        )
                        // The background tint follows the same split: parking_lots_bg,
                        // parking_full_bg, or parking_info_bg for non-boolean values.
                        setBackgroundTint(
                            when (item.entity.type) {
                                "boolean" -> {
                                    when (item.entity.value) {
                                        "true" -> R.color.parking_lots_bg
                                        else -> R.color.parking_full_bg
                                    }
                                }
                                else -> R.color.parking_info_bg
                            }
                        )
                    }
                }
            }
        }
    }
}
