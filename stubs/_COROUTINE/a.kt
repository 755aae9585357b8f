// R8 name: kotlinx.coroutines' _COROUTINE.a, into which R8 merged app code: the base of the
// dashboard's card shipment states and the app's image loading.
package _COROUTINE

import android.widget.ImageView
import com.bumptech.glide.Glide

abstract class a {
    companion object {
        /** Loads the image at the address into the view (Glide). */
        @JvmStatic
        fun J(view: ImageView, url: String?) {
            Glide.with(view).load(url).into(view)
        }
    }
}
