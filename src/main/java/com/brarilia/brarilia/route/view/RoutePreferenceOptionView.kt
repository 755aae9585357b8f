/*
 * A framed option card that inflates its own layout, reads an optional title, icon size and icon
 * from XML attributes, and sets small margins around its root. Callers switch its look with
 * applySelectedStyle, and construction always leaves it unselected. Selected removes elevation and
 * uses the selected background with a brand stroke, while unselected raises elevation and uses the
 * default background and stroke.
 */
package com.brarilia.brarilia.route.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.res.getDimensionOrThrow

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ViewRoutePreferenceOptionBinding
import com.brarilia.brarilia.extensions.widget.setBackgroundWithStroke
import com.brarilia.brarilia.extensions.widget.setMargins

class RoutePreferenceOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    val binding: ViewRoutePreferenceOptionBinding

    init {
        // The layout is inflated without attaching, so the returned view is the layout's own root,
        // which is then added here and bound.
        val view = LayoutInflater.from(context).inflate(R.layout.view_route_preference_option, this, false)
        addView(view)

        binding = ViewRoutePreferenceOptionBinding.bind(view)

        // The typed array must be recycled only after the last attribute read below.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoutePreferenceOptionView)

        ta.getString(R.styleable.RoutePreferenceOptionView_title_option)?.let {
            setTitle(title = it)
        }

        // The icon size attribute is optional; a missing value is ignored
        runCatching {
            setIconSize(iconSize = ta.getDimensionOrThrow(R.styleable.RoutePreferenceOptionView_iconSize_option))
        }

        ta.getDrawable(R.styleable.RoutePreferenceOptionView_icon_option)?.let {
            setIcon(icon = it)
        }

        ta.recycle()

        // margins
        binding.root.setMargins(resources.getDimensionPixelSize(R.dimen.size_xs))

        // Sets the unselected elevation and stroke up front, before any caller picks a state.
        applySelectedStyle(selected = false)
    }

    fun applySelectedStyle(selected: Boolean) {
        if (selected) {
            binding.root.run {
                elevation = 0f

                setBackgroundWithStroke(
                    R.color.colors_background_default_selected,
                    R.dimen.border_width,
                    R.color.colors_border_brand_primary
                )
            }
        } else {
            binding.root.run {
                // Elevation comes from the outer view's resources, because inside run "this" is
                // the bound root.
                elevation = this@RoutePreferenceOptionView.resources.getDimension(R.dimen.elevation_m)

                setBackgroundWithStroke(
                    R.color.colors_background_default_primary,
                    R.dimen.border_width,
                    R.color.colors_border_default_secondary
                )
            }
        }
    }

    private fun setIcon(icon: Drawable) {
        binding.icon.setImageDrawable(icon)
    }

    /**
     * The pixel size is truncated to Int, so 24.6 becomes 24, and width and height are always set
     * equal.
     */
    private fun setIconSize(iconSize: Float) {
        binding.icon.layoutParams.run {
            width = iconSize.toInt()
            height = iconSize.toInt()
        }
    }

    private fun setTitle(title: String) {
        binding.textTitle.text = title
    }

}
