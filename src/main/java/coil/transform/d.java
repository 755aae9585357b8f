/*
 * Bitmap transformation contract: a cache key and a transform taking a size and a Continuation.
 */
package coil.transform;

import android.graphics.Bitmap;

import coil.size.i;

import kotlin.coroutines.Continuation;

public interface d {
    String getCacheKey();

    Object transform(Bitmap bitmap, i size, Continuation continuation);
}
