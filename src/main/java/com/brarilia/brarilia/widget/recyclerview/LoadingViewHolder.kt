/*
 * Loading-row holder that builds a ProgressFrameBinding by hand. The root view must be a
 * FrameLayout that contains a ContentLoadingProgressBar with the id progress_loading.
 */
package com.brarilia.brarilia.widget.recyclerview

import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ProgressFrameBinding

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val binding: ProgressFrameBinding

    init {
        val progressLoading = R.id.progress_loading
        // If the bar is missing, creating the holder throws a NullPointerException that names the
        // resource id.
        val bar = ViewBindings.findChildViewById(view, progressLoading) as ContentLoadingProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(progressLoading)
            )
        // The cast throws a ClassCastException if the root view is not a FrameLayout.
        binding = ProgressFrameBinding(view as FrameLayout, bar)
    }
}
