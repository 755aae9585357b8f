package com.brarilia.brarilia.extensions.widget

import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

fun View.showWithFade(@IntRange(from = 0, to = 255) startAlpha: Int = 0) {
    if (!isVisible()) {
        // Starting at alpha 0 stops the view flashing opaque when the listener shows it. The
        // animator starts by itself on the next frame.
        alpha = 0f
        animate().alpha(1f)
            .setDuration(300)
            .setListener(VisibilityAnimatorListener(1, this))
    } else setVisible()
}

fun View.fadeOutAndGone(@IntRange(from = 0, to = 255) endAlpha: Int = 0) {
    if (isVisible()) {
        // The listener sets GONE once the fade ends and restores alpha to 1.
        animate().alpha(0f)
            .setDuration(300)
            .setListener(VisibilityAnimatorListener(0, this))
    } else setGone()
}

fun View.fadeIn() {
    // Only animates from fully transparent. A partial alpha is left as it is.
    if (alpha == 0f) animate().alpha(1f).setDuration(300)
}

fun View.fadeOut() {
    if (alpha == 1f) animate().alpha(0f).setDuration(300)
}

//Margins
fun View.setMargins(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        marginStart = margin
        topMargin = margin
        marginEnd = margin
        bottomMargin = margin
    }
    // Reassigning the params triggers a relayout, which changing them in place does not. Views
    // without margin params keep their layout.
    layoutParams = layoutParams
}

fun View.setBottomMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        bottomMargin = margin
    }
    layoutParams = layoutParams
}

fun View.setPaddingBottom(paddingBottom: Int) {
    // Keeps the existing left, top and right padding.
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun ViewGroup.setTopMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        topMargin = margin
    }
    layoutParams = layoutParams
}

/**
 * Apply the Material backgroundTint against a [View]'s [Drawable]
 *
 * Can apply both a backgroundTint and a stroke of specified width + colour. Stroke params can be omitted
 * for tinting alone
 */
fun View.setBackgroundWithStroke(@ColorRes tint: Int, @DimenRes strokeWidth: Int? = null, @ColorRes strokeColour: Int? = null) {
    (background as? GradientDrawable)?.apply {
        // Applies only when the background is a GradientDrawable. The stroke is added only when
        // both width and colour are given.
        setColor(ContextCompat.getColorStateList(context, tint))
        if (strokeWidth != null && strokeColour != null) {
            setStroke(resources.getDimensionPixelSize(strokeWidth), this@setBackgroundWithStroke.getColorOf(strokeColour))
        }
    }
}

/**
 * Apply a backgroundTint on a [View].
 *
 * Get [background] set on a [View] and then tint it with the color resolved
 * from [color].
 */
fun View.setBackgroundTint(@ColorRes color: Int) {
    // The view must already have a background, since a null one throws.
    background.setTint(getColorOf(color))
}

fun View.setOnClick(clickAction: () -> Unit) =
    setOnClickListener { clickAction.invoke() }

/**
 * Listener to attach to any view that requires a click event
 */
fun View.setDebouncedClick(clickAction: () -> Unit) {
    // Held per call, so every view has its own timestamp.
    var lastClickTime: Long = 0

    setOnClickListener {
        val time = SystemClock.elapsedRealtime()
        // Runs the action on the first click, or on one 500 ms or more after the last accepted
        // click.
        if (lastClickTime == 0L || (time - lastClickTime) >= 500) {
            lastClickTime = time
            //So we can register a click again at the next required interval
            postDelayed({ lastClickTime = 0L }, 500)
            clickAction.invoke()
        }
    }
}

fun View.setThrottledClick(clickAction: () -> Unit) {
    var lastClickTime: Long = 0
    setOnClickListener {
        // Clicks within 500 ms of the last accepted one are dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) return@setOnClickListener
        else clickAction()
        // Stamped after the action runs, so the 500 ms window counts from its end.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

/**
 * @param fullWidthFlag While bit 4 is clear the window fills the screen width,
 * otherwise it takes 90% of the screen width
 */
fun Window.setDialogLayout(activity: FragmentActivity, fullWidthFlag: Int) {
    // Only the value 4 in the flag is tested, and any other set bits make no difference.
    val fillWidth = (fullWidthFlag and 4) == 0
    val screenWidth = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            // Falls back to width 0 when the activity has no window metrics.
            activity.window?.windowManager?.currentWindowMetrics?.bounds?.width() ?: 0
        }
        else -> {
            // This point only receives the size from the deprecated display API.
            Point().let { point -> windowManager?.defaultDisplay?.getSize(point); point }.x
        }
    }
    // E.g. a 1080 px screen gives 1080 px when filling, otherwise 972 px. The height always wraps
    // content.
    if (fillWidth) setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    else setLayout((screenWidth * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    setGravity(Gravity.CENTER)
}

/**
 * Extension on [View] to return a string resource, rather than [Resources.getResourceName]
 * @param resourceID The id to return the linked string for
 */
fun View.getStringOf(@StringRes resourceID: Int): String =
    resources.getString(resourceID)

/**
 * Extension on [View] to return a formatted string, rather than [Resources.getResourceName]
 * @param resourceID The id of the string to update a format property to
 */
fun View.getFormattedString(@StringRes resourceID: Int, vararg formatArgs: Any): String =
    resources.getString(resourceID, *formatArgs)

/**
 * Extension on [View] to return a color resource, rather than [Resources.getResourceName]
 * @param resourceID The id to return the linked ID for
 */
fun View.getColorOf(@ColorRes resourceID: Int): Int =
    context.getColor(resourceID)

fun View.isVisible() = visibility == View.VISIBLE

fun View.setVisible() {
    visibility = View.VISIBLE
}
fun View.setGone() {
    visibility = View.GONE
}
fun View.setInvisible() {
    visibility = View.INVISIBLE
}
fun View.setVisibilityFlag(flag: Boolean) {
    visibility = if (flag) {  View.VISIBLE } else { View.GONE }
}

fun setAllVisible(vararg views: View) {
    views.forEach { it.setVisible() }
}

fun setAllGone(vararg views: View) {
    views.forEach { it.setGone() }
}
/**
 * Replaces any inset listener already set on this view.
 */
fun View.observeInsets(onInsetsComputed: (WindowInsetsCompat) -> Unit) =
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        onInsetsComputed(insets)
        // Returned unconsumed so child views still receive the same insets.
        insets
    }
