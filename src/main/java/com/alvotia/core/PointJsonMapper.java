/*
 * Copies the width and height of a FloatSize to and from a JSONObject, widening floats to double
 * on write and narrowing them back on read. Both directions wrap JSONException in
 * JsonFormatException with the cause attached.
 */
package com.alvotia.core;

import androidx.work.impl.foreground.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class PointJsonMapper {
   private static final String KEY_WIDTH = StringCipher.decode(new byte[]{});
   private static final String KEY_HEIGHT = StringCipher.decode(new byte[]{});

   public static void fromJson(FloatSize point, JSONObject jsonObject) throws JsonFormatException {
      try {
         // isNull is true both for a missing key and for JSON null, so such fields keep their
         // current value.
         if (!jsonObject.isNull(KEY_WIDTH)) {
            point.width = (float)jsonObject.getDouble(KEY_WIDTH);
         }

         if (!jsonObject.isNull(KEY_HEIGHT)) {
            point.height = (float)jsonObject.getDouble(KEY_HEIGHT);
         }
      } catch (JSONException e) {
         throw new JsonFormatException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
      }
   }

   public static JSONObject toJson(FloatSize point) throws JsonFormatException {
      try {
         JSONObject jsonObject = new JSONObject();
         // JSONObject rejects NaN and infinite doubles with JSONException, which is rethrown as
         // JsonFormatException.
         jsonObject.put(KEY_WIDTH, (double)point.width);
         jsonObject.put(KEY_HEIGHT, (double)point.height);
         return jsonObject;
      } catch (JSONException e) {
         throw new JsonFormatException(b.n(e, new StringBuilder("Failed to parse json: ")), e);
      }
   }
}
