package com.brarilia.brarilia.extensions.widget

import android.view.View

/**
 * A tap on a learn-video tooltip's image ([source] 0) or play button (1); both start the video
 * through [listener].
 */
class VideoClickListener(val source: Int, private val listener: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        listener()
    }
}
