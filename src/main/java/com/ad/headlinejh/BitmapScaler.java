/*
 * Scales a bitmap to the given width and height by turning the two size ratios into a scale matrix
 * and copying the bitmap through it.
 */
package com.ad.headlinejh;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapScaler {
    public static Bitmap scale(Bitmap bitmap, int newWidth, int newHeight) {
        // 计算缩放比例
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);

        // 进行缩放, 返回缩放后的 Bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
