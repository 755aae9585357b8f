/*
 * Reads a float stored as a dimen resource through the current composition's Context. It uses the
 * platform getter from Android 10 on and a TypedValue lookup on older versions.
 */
package zendesk.ui.compose.android.utils

import android.content.res.Resources.NotFoundException
import android.os.Build
import android.util.TypedValue
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun floatResources(@DimenRes resId: Int): Float {
    val resources = LocalContext.current.resources
    // On API 29 and later, Resources.getFloat does both the lookup and the type check.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        resources.getFloat(resId)
    } else {
        val typedValue = TypedValue()
        // Passing true resolves references, so an alias to another resource yields the final
        // value.
        resources.getValue(resId, typedValue, true)
        // Before Q there is no Resources.getFloat, so the value type is checked by hand.
        if (typedValue.type == TypedValue.TYPE_FLOAT) {
            typedValue.float
        } else {
            // Any value that is not a float, such as a dp dimension, fails here, and the message
            // shows the id and type in hex.
            throw NotFoundException(
                "Resource ID #0x" + "${Integer.toHexString(resId)} type #0x" +
                    "${Integer.toHexString(typedValue.type)} is not valid"
            )
        }
    }
}
