/*
 * Video tutorial item actions; OpenVideoUrl is a plain class, so each instance carries its own
 * URL.
 */
package com.brarilia.brarilia.dashboard.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel

sealed class VideoTutorialAction : Action<DashboardContentItemModel.VideoTutorialItem> {
    class OpenVideoUrl(val url: String) : VideoTutorialAction()
}
