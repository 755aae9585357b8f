/*
 * A Glide listener for a truck stop icon. It sets the loaded drawable on the image view itself and
 * hides the view when loading fails.
 */
package com.brarilia.brarilia.checkout.fragment

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class TruckStopIconRequestListener(
    private val url: String?,
    private val size: Int,
    private val view: AppCompatImageView,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        view.visibility = View.INVISIBLE
        // Returning true marks the failure as handled, so Glide does not pass it to the target and
        // no error drawable appears. The view stays hidden but keeps its layout space.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        view.setImageDrawable(resource)
        // The drawable is set here, so Glide skips the target.
        return true
    }
}
