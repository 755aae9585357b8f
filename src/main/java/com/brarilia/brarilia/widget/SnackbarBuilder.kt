/*
 * Assembles Material Snackbars from optional styling properties and provides shortcuts that show
 * them with the app's colors. Callers set the public properties and then call build. build creates
 * the Snackbar and applies only the options that are non-null, reaching into its first child as a
 * SnackbarContentLayout to style the message and action views. The companion helpers fill in fixed
 * colors and durations, build the Snackbar and show it at once.
 */
package com.brarilia.brarilia.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.OpenAppSettingsEvent
import com.brarilia.brarilia.extensions.openAppSettings

class SnackbarBuilder(private val view: View) {
    /**
     * Defaults to an empty message when the caller sets none.
     */
    var message: String = ""
    var duration: Int = Snackbar.LENGTH_SHORT
    var backgroundColor: Int? = null
    var textColor: Int? = null
    var actionText: String? = null
    var actionListener: (() -> Unit)? = null
    var actionTextColor: Int? = null

    fun build(): Snackbar {
        val snackbar = Snackbar.make(view, message, duration)

        val snackbarView = snackbar.view as ViewGroup

        // Set text color if provided
        textColor?.let {
            // The cast assumes the Snackbar's first child is a SnackbarContentLayout. Any other
            // view type throws ClassCastException.
            val textView: TextView = (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView
            textView.setTextColor(it)
        }

        // Set background color if provided
        backgroundColor?.let {
            snackbarView.backgroundTintList = ColorStateList.valueOf(it)
        }

        // Set action button if provided
        actionText?.let {
            // actionListener is read when the button is clicked, not when build runs. Material's
            // setAction also dismisses the Snackbar after the click.
            snackbar.setAction(it) { actionListener?.invoke() }
        }
        actionTextColor?.let {
            val actionTextView: TextView = (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView
            actionTextView.setTextColor(it)
        }
        (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.maxLines = 5
        return snackbar
    }

    companion object {

        /**
         * Uses the fixed mono colors with whatever duration the caller passes in.
         */
        fun showSnackbar(view: View, context: Context, title: String, duration: Int) {
            val snackbar = SnackbarBuilder(view).apply {
                backgroundColor = context.getColor(R.color.colors_background_mono_primary)
                textColor = context.getColor(R.color.colors_content_mono_primary)
                message = title
                this.duration = duration
            }.build()

            snackbar.show()
        }
        /**
         * The two wrappers below differ only in where the text comes from. Both use LENGTH_LONG.
         */
        fun showSnackbarWithResource(view: View, context: Context, @StringRes titleRes: Int) {
            val title = context.getString(titleRes)
            showSnackbar(view, context, title, Snackbar.LENGTH_LONG)
        }
        fun showSnackbarWithMessage(view: View, context: Context, message: String) {
            showSnackbar(view, context, message, Snackbar.LENGTH_LONG)
        }

        fun showSnackbarWithSettingsAction(view: View, context: Context, @StringRes titleRes: Int, analyticsManager: AnalyticsManager) {
            val snackbar = SnackbarBuilder(view).apply {
                backgroundColor = context.getColor(R.color.colors_background_mono_primary)
                textColor = context.getColor(R.color.colors_content_mono_primary)
                message = context.getString(titleRes)
                // With no timeout, the Snackbar stays until the action is tapped or it is
                // dismissed some other way.
                duration = Snackbar.LENGTH_INDEFINITE
                actionText = context.getString(R.string.action_go_to_settings)
                actionTextColor = context.getColor(R.color.snackbar_warning)
                // The settings event is tracked before the settings screen opens (the action
                // that R8 merged into spendaccount's ActionDispatcher as case 16).
                actionListener = {
                    analyticsManager.track(OpenAppSettingsEvent.openAppSettings)
                    context.openAppSettings()
                }
            }.build()

            snackbar.show()
        }
    }
}

/** The companion's helpers, as many screens name them. */
typealias SnackbarHelper = SnackbarBuilder

/**
 * A second spelling of the same alias, so either name resolves to SnackbarBuilder.
 */
typealias SnackBarBuilder = SnackbarBuilder
