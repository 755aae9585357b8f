/*
 * Body of the v1/videos response, with the video list under data.
 */
package com.brarilia.brarilia.data.videotutorial

import com.brarilia.brarilia.data.videotutorial.datasource.model.VideoEntity

class Data {

    var data: List<VideoEntity>? = null

}
