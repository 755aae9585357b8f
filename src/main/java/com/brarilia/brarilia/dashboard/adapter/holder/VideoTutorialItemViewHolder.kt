/*
 * Fills a video tutorial card with the title, optional description text and a thumbnail that Glide
 * loads asynchronously. A click on the whole card reports the video's id to the action callback.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.dashboard.adapter.actions.VideoTutorialAction
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class VideoTutorialItemViewHolder(
    view: View
) : BindableViewHolder<DashboardContentItemModel.VideoTutorialItem, VideoTutorialAction>(view) {

    override fun bind(
        model: DashboardContentItemModel.VideoTutorialItem,
        action: ((VideoTutorialAction) -> Unit)?
    ) {
        itemView.findViewById<AppCompatTextView>(R.id.videoTitle).text = model.videoTutorial.title.capitalize()

        // The description goes into the date view; a null or blank value hides that view with GONE
        // so the card collapses that row.
        val date = model.videoTutorial.description
        if (date.isNullOrBlank()) {
            itemView.findViewById<AppCompatTextView>(R.id.textVideoDate).visibility = View.GONE
        } else {
            // Visibility is set back explicitly because a recycled view may still be hidden from
            // an earlier item.
            itemView.findViewById<AppCompatTextView>(R.id.textVideoDate).visibility = View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.textVideoDate).text = date.capitalize()
        }

        Glide.with(itemView.context)
            .load(model.videoTutorial.thumbnailMedium)
            .into(itemView.findViewById<ImageView>(R.id.imageVideoUrl))

        itemView.setDebouncedVibratedClickListener {
            // Without a vimeoId the click does nothing, and a null action callback also drops it.
            model.videoTutorial.vimeoId?.let { vimeoId ->
                action?.invoke(VideoTutorialAction.OpenVideoUrl(vimeoId))
            }
        }
    }

}
