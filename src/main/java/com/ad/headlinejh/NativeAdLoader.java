/*
 * Builds the native ad request and hands the result to NativeLoadListener, and provides the bitmap
 * helpers that listener uses for logos. loadNativeAd first recomputes adWidth from the current
 * display, then asks for one native ad with a fixed image size and per-network options. All later
 * work happens in the callback.
 */
package com.ad.headlinejh;

import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;
import com.vimedia.core.common.utils.DeviceUtil;
import com.vimedia.core.common.utils.Size;

public class NativeAdLoader {


    private int adWidth;



    // 按0-100的不透明度替换每个像素的alpha值
    public static Bitmap applyAlpha(Bitmap bitmap, int alpha) {
        int all = bitmap.getWidth() * bitmap.getHeight();
        int[] argb = new int[all];
        bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Maps the 0-100 percentage to a 0-255 alpha with integer division; for example 50 gives
        // 127 and 1 gives 2.
        int a = alpha * 255 / 100;
        for (int i = 0; i < all; i++) {
            int rgb = argb[i] & 0x00FFFFFF;
            // The original alpha is discarded: only the RGB bits are kept, and the new alpha goes
            // in the top byte.
            argb[i] = (a << 24) | rgb;
        }
        return Bitmap.createBitmap(argb, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }


    Bitmap renderViewToBitmap(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs lets the view take its natural size, which the layout
        // call then uses, so a view that was never attached to a window still gets a size before
        // its drawing cache is built.
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public void computeAdWidth() {
        // 以屏幕的宽高计算出最小边作为广告的最大可用宽度
        Size screenSize =  DeviceUtil.getDisplaySize(SDKManager.getInstance().getApplication());
        adWidth = screenSize.getWidth();
        int height = screenSize.getHeight();
        // Keeps the shorter side, so a 1080x2340 portrait screen and a 2340x1080 landscape screen
        // both give 1080.
        if (adWidth > height) {
            adWidth = height;
        }
    }


    public void loadNativeAd( ADParam param) {

        computeAdWidth();

        GMAdSlotGDTOption gdtOption = new GMAdSlotGDTOption.Builder().setGDTAutoPlayMuted(true).setGDTDetailPageMuted(false).setGDTEnableDetailPage(false).setGDTEnableUserControl(false).setGDTMaxVideoDuration(15).setGDTMinVideoDuration(5).build();
        GMAdSlotBaiduOption baiduOption = new GMAdSlotBaiduOption
                .Builder().setDownloadAppConfirmPolicy(2).setCacheVideoOnlyWifi(true).build();
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setMuted(true)
                .setGMAdSlotGDTOption(gdtOption)
                .setGMAdSlotBaiduOption(baiduOption)
                .setAdStyleType(2)
                .setImageAdSize(640,360) //根据广告平台选择的尺寸，传入同比例尺寸
                .setAdCount(1) //请求1条广告
                .build();
        GMUnifiedNativeAd loader = new GMUnifiedNativeAd(SDKManager.getInstance().getApplication(),param.getCode());
        loader.loadAd(adSlot, new NativeLoadListener(this,param));
    }


}
