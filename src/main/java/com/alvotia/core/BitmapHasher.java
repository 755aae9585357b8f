/*
 * Hashes a bitmap's raw pixel bytes with Digester and returns the digest as a string encoded by
 * ByteEncoder.
 */
package com.alvotia.core;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class BitmapHasher {
	public static String hashBitmap(Bitmap bitmap) {
		int bytesPerRow = bitmap.getRowBytes();

		// Sized as height times row bytes, so 100 rows of 400 bytes give a 40000-byte buffer for
		// copyPixelsToBuffer.
		ByteBuffer buffer = ByteBuffer.allocate(bitmap.getHeight() * bytesPerRow);

		bitmap.copyPixelsToBuffer(buffer);

		byte[] bitmapBytes = buffer.array();

		Digester hasher = new Digester();

		hasher.update(bitmapBytes);

		byte[] digest = hasher.digest();

		return ByteEncoder.encode(digest);
	}
}
