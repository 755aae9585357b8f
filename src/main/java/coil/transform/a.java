/*
 * Crops a bitmap to a centered square and masks it to a circle. Equality, hash and cache key
 * depend only on the class, so any two instances are interchangeable for caching.
 */
package coil.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import coil.size.i;

import kotlin.coroutines.Continuation;

public final class a implements d {

    @Override
    public boolean equals(Object obj) {
        return obj instanceof a;
    }

    public final String a = a.class.getName();

    @Override
    public String getCacheKey() {
        return a;
    }

    @Override
    public int hashCode() {
        return a.class.hashCode();
    }

    @Override
    public Object transform(Bitmap bitmap, i size, Continuation continuation) {
        // Flag 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG.
        Paint paint = new Paint(3);
        // The side is the shorter edge: a 300x200 bitmap gives 200, with radius 100.
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float f = min / 2.0f;
        Bitmap createBitmap = Bitmap.createBitmap(min, min, bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawCircle(f, f, f, paint);
        // Set after the circle is drawn, so SRC_IN keeps bitmap pixels only inside the circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centers the source: for 300x200 the left offset is 100 - 150 = -50 and the top offset is
        // 0, so the middle 200 columns survive.
        canvas.drawBitmap(bitmap, f - (bitmap.getWidth() / 2.0f), f - (bitmap.getHeight() / 2.0f), paint);
        return createBitmap;
    }
}
