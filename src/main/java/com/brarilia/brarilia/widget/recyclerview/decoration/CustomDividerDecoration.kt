/*
 * Draws a filled bar below each child whose holder is a TypedBindableViewHolder with divider
 * options, and reserves space for it. getItemOffsets adds room under the item, and onDraw paints
 * the bar into that gap across the full parent width.
 */
package com.brarilia.brarilia.widget.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class CustomDividerDecoration : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // Only attached children are visited, and a new Paint is built for each child that has
        // divider options.
        for (child in parent.children) {
            (parent.getChildViewHolder(child) as? BindableViewHolder<*, *>)?.also { bindableViewHolder ->
                bindableViewHolder.layoutParams?.also { layoutParams ->
                    layoutParams.dividerOptions?.also { dividerOptions ->
                        val paint = Paint().apply {
                            style = Paint.Style.FILL
                            color = dividerOptions.dividerColor
                        }

                        // The bar runs from child.bottom down by dividerHeight, so bottom 200 and
                        // height 2f paint rows 200 to 202, the gap reserved in getItemOffsets.
                        canvas.drawRect(
                            0f,
                            child.bottom.toFloat(),
                            parent.width.toFloat(),
                            child.bottom + dividerOptions.dividerHeight,
                            paint
                        )
                    }
                }
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets belong to the item being measured, not to other children
        (parent.getChildViewHolder(view) as? BindableViewHolder<*, *>)?.also { bindableViewHolder ->
            val dividerOptions = bindableViewHolder.layoutParams?.dividerOptions

            if (dividerOptions != null) {
                outRect.apply {
                    top = 0
                    right = 0
                    // toInt truncates the float height, so 2.5f reserves 2 pixels.
                    bottom = dividerOptions.dividerHeight.toInt()
                    left = 0
                }
            } else {
                // Bindable holders without divider options get no offset, while holders of other
                // types leave outRect unchanged.
                outRect.setEmpty()
            }
        }
    }
}
