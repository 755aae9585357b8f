// R8 name: a class of media3's audio package into which R8 merged app code: the base of the
// dashboard transaction states, the app's message snackbar (mono colours, as
// widget/SnackbarBuilder.showSnackbar) and map geometry helpers.
package androidx.media3.common.audio

import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brarilia.brarilia.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.SphericalUtil

abstract class c {
    companion object {
        private const val EARTH_RADIUS_METERS = 6371009.0

        /** Shows the text in a snackbar on the view for [duration] (a Snackbar length). */
        @JvmStatic
        fun P(view: View, text: String?, duration: Int) {
            val context = view.context
            val snackbar = Snackbar.make(view, text.orEmpty(), duration)
            snackbar.view.backgroundTintList =
                ColorStateList.valueOf(context.getColor(R.color.colors_background_mono_primary))
            snackbar.setTextColor(context.getColor(R.color.colors_content_mono_primary))
            snackbar.setTextMaxLines(5)
            snackbar.show()
        }

        /** Shows the string resource in a long snackbar on the binding's root. */
        @JvmStatic
        fun S(binding: ViewBinding, resId: Int) = T(binding, binding.root.context.getString(resId))

        /** Shows the message in a long snackbar on the binding's root. */
        @JvmStatic
        fun T(binding: ViewBinding, message: String?) = P(binding.root, message, Snackbar.LENGTH_LONG)

        /** Shows the message in a long snackbar on the fragment's view, if it has one. */
        @JvmStatic
        fun R(fragment: Fragment, message: String?) {
            fragment.view?.let { P(it, message, Snackbar.LENGTH_LONG) }
        }

        /** Shows the string resource in a long snackbar on the fragment's view, if it has one. */
        @JvmStatic
        fun Q(fragment: Fragment, resId: Int) {
            fragment.view?.let { P(it, it.context.getString(resId), Snackbar.LENGTH_LONG) }
        }

        /** The angle between the two points seen from the earth's centre, in radians. */
        @JvmStatic
        fun q(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to) / EARTH_RADIUS_METERS
    }
}
