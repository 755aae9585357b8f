/*
 * Packs the given video source into a Bundle under the "video-source" key and starts
 * NewVideoPlayerActivity with it through the startActivity extension; the object holds no state,
 * so any Context can call it.
 */
package com.brarilia.brarilia.videoplayer.action

import android.content.Context
import android.os.Bundle
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.videoplayer.NewVideoPlayerActivity

object ShowVideoPlayerAction {
    fun perform(
        context: Context,
        videoSource: NewVideoPlayerActivity.VideoSource
    ) {
        val bundle = Bundle()
        bundle.putParcelable("video-source", videoSource)
        context.startActivity(
            NewVideoPlayerActivity::class.java,
            bundle
        )
    }
}
