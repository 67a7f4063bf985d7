// Stand-in for the host ad framework: fetches and decodes a picture URL on a background thread, answering on the main looper.
package com.vimedia.core.common.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vimedia.core.common.utils.HandlerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PictureLoader {
    public interface PictureBitmapListener {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String reason);
    }

    private static PictureLoader instance;

    public static PictureLoader getInstance() {
        if (instance == null) {
            instance = new PictureLoader();
        }
        return instance;
    }

    public void getPictureBitmap(Context context, final String url, final PictureBitmapListener listener) {
        new Thread(() -> {
            Bitmap bitmap = null;
            String reason = "cannot decode picture";
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                reason = e.toString();
            }
            final Bitmap result = bitmap;
            final String failReason = reason;
            HandlerUtil.post(() -> {
                if (result != null) {
                    listener.onLoadSuccess(url, result);
                } else {
                    listener.onLoadFail(url, failReason);
                }
            });
        }).start();
    }
}
