package com.daldero.haoyunbao.upImage;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Scales a bitmap to a given size.
 */
public class ZoomBitmap {
	/**
	 * Returns a new bitmap of bitmap scaled to newWidth by newHeight pixels; the aspect ratio is
	 * not kept.
	 */
	public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale((float) newWidth / width, (float) newHeight / height);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}
}
