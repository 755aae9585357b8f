/*
 * Video tutorial outcome: Found holds a nullable video list, so readers must still handle null,
 * and NotFound holds nothing.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.data.videotutorial.datasource.model.VideoEntity

sealed class VideoTutorialState {
    class Found(val videos: List<VideoEntity>?) : VideoTutorialState()
    object NotFound : VideoTutorialState()
}
