/*
 * Reads window insets. The first positive status bar height resumes the continuation. The
 * navigation bar's bottom inset plus the DP_8 dimension becomes Intercom's bottom padding. The
 * insets are returned unchanged.
 */
package com.brarilia.brarilia.fuelsearch.fragment

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import com.brarilia.brarilia.R
import io.intercom.android.sdk.Intercom
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

class FindFuelInsetsListener(
    val scope: CoroutineScope,
    val fragment: FindFuelFragment,
    val continuation: Continuation<Int>
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val statusBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.statusBars()).top
        // A zero height is not passed on, so the waiting caller keeps waiting for a later insets
        // pass.
        if (statusBarHeight > 0) {
            // A repeated resume fails and is ignored
            runCatching { continuation.resume(statusBarHeight) }
        }

        val navigationBottom = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // The padding is recomputed on every insets pass, so it follows changes to the navigation
        // bar.
        val bottomPadding = fragment.resources.getDimensionPixelSize(R.dimen.DP_8) + navigationBottom
        Intercom.client().setBottomPadding(bottomPadding)

        return insets
    }
}
