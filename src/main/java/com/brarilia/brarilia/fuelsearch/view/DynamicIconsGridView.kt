/*
 * Lays out icons in centered, wrapping rows of equal-sized square views, reading icon size,
 * spacing and an optional row limit from XML attributes. setContent builds the children at once
 * when the view already has a width, or posts the build until after layout, because the per-row
 * count is derived from width. Each build removes old children and caps the icon count by rows. It
 * then picks a circular outlined view or a tinted plain view per shape, shows the placeholder, and
 * loads the URL through Glide when the URL is not blank.
 */
package com.brarilia.brarilia.fuelsearch.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.google.android.material.imageview.ShapeableImageView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.getContextColor
import com.brarilia.brarilia.extensions.isContextUsable
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * A [FlexboxLayout] that wraps [IconModel]s in separate uniform-sized views.
 */
internal class DynamicIconsGridView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : FlexboxLayout(context, attrs, 0) {

  private var iconSizePx by Delegates.notNull<Int>()
  private var iconSpacingPx by Delegates.notNull<Int>()
  /**
   * Null means no row limit; it is set only when the maxRows attribute is positive.
   */
  private val maxRows: Int?

  init {
    setFlexDirection(FlexDirection.ROW)
    flexWrap = FlexWrap.WRAP
    justifyContent = JustifyContent.CENTER
    val a = context.obtainStyledAttributes(
      attrs,
      R.styleable.DynamicIconsGridView,
      0,
      0
    )
    iconSizePx = a.getDimensionPixelSize(
      R.styleable.DynamicIconsGridView_iconSize,
      resources.getDimensionPixelSize(R.dimen.icon_size_l)
    )
    iconSpacingPx = a.getDimensionPixelSize(
      R.styleable.DynamicIconsGridView_iconSpacing,
      resources.getDimensionPixelSize(R.dimen.spacing_xs)
    )
    val rows = a.getInteger(R.styleable.DynamicIconsGridView_maxRows, 0)
    maxRows = if (rows > 0) rows else null
    a.recycle()
  }

  fun setContent(icons: List<IconModel>) {
    if (width > 0) {
      setupGridContent(icons)
    } else {
      /** Delay set content until view has been measured and laid out. */
      post { setupGridContent(icons) }
    }
  }

  private fun setupGridContent(iconModels: List<IconModel>) {
    // Checked because the build may run later through post, after the context has gone away.
    if (!context.isContextUsable()) {
      return
    }
    if (childCount != 0) {
      removeAllViews()
    }
    if (iconModels.isNotEmpty()) {
      val iconBoundsPx = iconSizePx + iconSpacingPx
      // Icons that fit in one row, never fewer than one. For example, a width of 300px with size
      // 48 and spacing 8 gives 300 / 56 = 5 per row.
      val maxIconsPerRow = max(1, width / iconBoundsPx)
      // With maxRows 2 and 5 per row, at most 10 icons are shown even if the list is longer; with
      // no limit every model is shown.
      val maxIconsTotal = maxRows?.let { min(iconModels.size, it * maxIconsPerRow) } ?: iconModels.size
      for (index in 0 until maxIconsTotal) {
        val iconModel = iconModels.getOrNull(index) ?: continue
        val icon = iconModel.iconUrl
        val placeholder = iconModel.placeholder
        val iconView = when (iconModel.shape) {
          IconShape.CIRCULAR -> ShapeableImageView(
            context,
            null,
            R.attr.circularImageViewOutlinedPaddingMStyle
          ).apply {
            strokeColor = context.getContextColor(R.color.colors_border_default_secondary)
          }
          IconShape.NORMAL -> AppCompatImageView(context).apply {
            imageTintList = context.getContextColor(R.color.colors_border_brand_primary)
          }
        }.apply {
          setImageResource(placeholder)
        }
        val iconParams = FlexboxLayout.LayoutParams(iconSizePx, iconSizePx)
        // Only the icon that completes the first row (index + 1 == maxIconsPerRow) and the final
        // icon drop their end margin.
        val endOfRow = (index + 1).let { it == maxIconsPerRow || it == maxIconsTotal }
        // Icons in the first row get no top margin; every later icon gets spacing above it.
        val marginTop = if (index < maxIconsPerRow) 0 else iconSpacingPx
        val marginEnd = if (endOfRow) 0 else iconSpacingPx
        iconParams.setMargins(0, marginTop, marginEnd, 0)
        iconView.apply {
          layoutParams = iconParams
        }.also {
          // A blank URL keeps only the placeholder set above; otherwise Glide loads at icon size
          // and falls back to the placeholder on error.
          if (icon.isNotBlank()) {
            Glide.with(context)
              .load(icon)
              .placeholder(placeholder)
              .error(placeholder)
              .override(iconSizePx, iconSizePx)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(it)
          }
        }
        addView(iconView)
      }
    }
  }
}
