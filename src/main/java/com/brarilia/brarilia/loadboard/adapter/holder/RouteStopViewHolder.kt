/*
 * Binds one round route-stop option that shows a MaxStopsUiModel's number and is styled as
 * selected or not. The init block looks up the two child views by ID and builds a
 * FrameImageTextBinding by hand. bindItem casts its item and passes it to bindModel, which sets
 * the colors and the click.
 */
package com.brarilia.brarilia.loadboard.adapter.holder

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FrameImageTextBinding
import com.brarilia.brarilia.extensions.getColorStateListOf
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.loadboard.model.MaxStopsUiModel
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RouteStopViewHolder(view: View) : BindableViewHolder(view) {

    /**
     * Assigned once in init; the root view must be a FrameLayout, or the cast there throws
     * ClassCastException.
     */
    private val binding: FrameImageTextBinding

    init {
        // A missing child throws NullPointerException with a message that names the missing
        // resource, so a layout mismatch fails when the holder is created and not later at bind
        // time.
        val imageCircle = ViewBindings.findChildViewById(view, R.id.image_circle) as ShapeableImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image_circle)
            )
        val textNumber = ViewBindings.findChildViewById(view, R.id.text_number) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_number)
            )
        binding = FrameImageTextBinding(view as FrameLayout, imageCircle, textNumber)
    }

    override fun bindItem(
        item: Any?,
        onItemClicked: ((Any?) -> Unit)?
    ) {
        // Any item that is not a PreferenceOptionItem throws ClassCastException.
        bindModel(item as PreferenceOptionItem, onItemClicked)
    }

    /**
     * The wrapped item must be a MaxStopsUiModel. A null onItemClicked makes taps do nothing, and
     * a click passes the whole PreferenceOptionItem (as a RouteStopItem) rather than the stop.
     */
    fun bindModel(
        item: PreferenceOptionItem,
        onItemClicked: ((Any?) -> Unit)?
    ) {
        binding.apply {
            val stop = item.item as MaxStopsUiModel
            text.text = stop.number.toString()
            // Both branches set the text color, the background and the stroke, so a recycled
            // holder never keeps the previous item's selected look.
            if (item.isSelected) {
                text.setTextColorRes(R.color.colors_content_brand_primary)
                image.setBackgroundResource(R.color.colors_background_default_selected)
                image.setStrokeColor(image.context.getColorStateListOf(R.color.colors_border_brand_primary))
            } else {
                text.setTextColorRes(R.color.colors_content_mono_secondary)
                image.setBackgroundResource(R.color.colors_background_default_primary)
                image.setStrokeColor(image.context.getColorStateListOf(R.color.colors_border_mono_primary))
            }
            // The listener is registered again on each bind so that it captures the current item.
            root.setThrottledClick { SelectionAction(onItemClicked, item, 1).invoke() }
        }
    }
}
