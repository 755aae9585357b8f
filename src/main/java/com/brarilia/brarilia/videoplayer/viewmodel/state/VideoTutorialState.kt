/*
 * The three states a tutorial load can be in; only Found carries the chosen video entity.
 */
package com.brarilia.brarilia.videoplayer.viewmodel.state

import com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity

sealed class VideoTutorialState {
    object Loading : VideoTutorialState()
    class Found(val video: VideoResourceEntity) : VideoTutorialState()
    object Failure : VideoTutorialState()
}
