// Stand-in for the host ad framework: decodes a bitmap resource.
package com.vimedia.core.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
    public static Bitmap getBitmapFromResource(Resources resources, int id) {
        return BitmapFactory.decodeResource(resources, id);
    }
}
