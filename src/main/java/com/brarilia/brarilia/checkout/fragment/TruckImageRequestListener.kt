/*
 * A Glide request listener that applies the loaded truck image to the view itself and makes the
 * view invisible when loading fails.
 */
package com.brarilia.brarilia.checkout.fragment

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarilia.brarilia.extensions.widget.setInvisible

/**
 * Listener that hides the [AppCompatImageView] when image download fails,
 * and sets the [imageView] drawable when the image download succeeds
 */
class TruckImageRequestListener(val imageView: AppCompatImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        imageView.setInvisible()

        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // is not called.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        imageView.setImageDrawable(resource)

        // Returning true stops Glide from also setting the resource on the target, so this
        // setImageDrawable is where the image is applied.
        return true
    }
}
