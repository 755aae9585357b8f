/*
 * Hit-tests a single view against a screen point, and if the point falls inside a visible,
 * clickable view, describes that view as a `ViewTarget`. The description includes the class name,
 * resource name, the chain of ancestor class names, a simple tag value, button text and privacy
 * flags read from view tags. The single location array is overwritten on every call.
 */
package com.amplitude.android.internal.locators

import android.content.res.Resources
import android.view.View
import android.widget.Button
import com.amplitude.android.internal.ViewTarget

internal class ClickableViewLocator : TargetLocator {
    /**
     * Receives the view's on-screen left and top coordinates from `getLocationOnScreen`.
     */
    private val locationBuffer = IntArray(2)
    override fun locate(
        view: View,
        targetPosition: Pair<Number, Number>
    ): ViewTarget? {
        val x = targetPosition.first.toFloat()
        val y = targetPosition.second.toFloat()

        // Compute screen coordinates and test bounds
        view.getLocationOnScreen(locationBuffer)
        val left = locationBuffer[0]
        val top = locationBuffer[1]
        val right = left + view.width
        val bottom = top + view.height

        // All edges count as inside: a view with left 100 and width 50 matches x = 150 but not x =
        // 151.
        val isInside = x >= left && x <= right && y >= top && y <= bottom
        val isClickable = view.isClickable
        val isVisible = view.visibility == View.VISIBLE
        if (!isInside || !isClickable || !isVisible) {
            return null
        }
        // `canonicalName` is null for anonymous or local classes, so the simple name is used
        // instead.
        val className = view.javaClass.canonicalName ?: view.javaClass.simpleName
        val resourceName = try {
            // Ids without a package part are generated and have no resource entry
            if (view.id == View.NO_ID || (view.id and 0xff000000.toInt()) == 0 && (view.id and 0x00ffffff) != 0) {
                throw Resources.NotFoundException()
            }
            view.context.resources?.getResourceEntryName(view.id) ?: ""
        } catch (e: Throwable) {
            // A view with no id gets a null resource name; any other failure falls back to the hex
            // id. For example, id 5 has no package part and becomes "0x5".
            if (view.id == View.NO_ID) {
                null
            } else {
                "0x${view.id.toString(16)}"
            }
        }
        // View hierarchy chain
        val hierarchy = generateSequence(view as View?) { current ->
            (current.parent as? View)
        }.map { it.javaClass.simpleName }
            .joinToString(" → ")
        // View tag, if available
        val tag = view.tag.let { tag ->
            when (tag) {
                is String, is Number, is Boolean, is Char -> tag.toString()
                else -> null
            }
        }
        // Only `Button` views and their subclasses contribute text.
        val text = (view as? Button)?.text?.toString()
        // Privacy flags stored as view tags
        val sentry = view.getTag(-1989905945) as? Boolean ?: false
        val replay = view.getTag(-633031234) as? Boolean ?: false
        // A missing or non-Boolean tag counts as false, and the `amp` flag marks the view private
        // in both outputs.
        val amp = view.getTag(457577948) as? Boolean ?: false
        return ViewTarget(
            view = view,
            className = className,
            resourceName = resourceName,
            tag = tag,
            text = text,
            sourceType = "android_view",
            hierarchy = hierarchy,
            sentryPrivate = sentry || amp,
            replayPrivate = replay || amp
        )
    }
}
