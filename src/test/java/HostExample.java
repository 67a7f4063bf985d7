import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ad.headlinejh.SplashAdManager;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;
import com.vimedia.ad.nat.NativeAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Example host: loads, opens, taps and closes one ad of each open type through the adapter and prints what each reported. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private Activity activity;
    private final HeadlineJHAdapter adapter = new HeadlineJHAdapter();

    @Test
    public void run() {
        SDKManager.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.init("5001");
        GMMediationAdSdk.setPreEcpm("plaque-code", "12.5");
        GMMediationAdSdk.setNativeAds("msg-code", List.of(new GMNativeAd("msg-code", "Title", "Description",
                "http://example.invalid/icon.png", "http://example.invalid/image.png", List.of(), 4, 1, 3, null)));

        // A launch splash by id, as at app start; it is dismissed after its display time.
        SplashAdManager.getInstance().openSplash("887", "", "");
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);

        // Full-screen kinds: one at a time, so the only "ad" view on screen is the current one.
        ADParam plaque = open(new ADParam(1, "plaque", "plaque-code"));
        tap("ad");
        tap("close");
        ADParam plaqueVideo = open(new ADParam(2, "plaqueVideo", "plaque-video-code"));
        tap("ad");
        tap("close");
        ADParam video = open(new ADParam(3, "video", "video-code"));
        tap("ad");
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS); // the video completes
        tap("close");
        ADParam splash = open(new ADParam(4, "splash", "splash-code"));
        tap("ad");
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS); // the splash is dismissed

        // Native: the host renders the data and registers its views.
        ADParam msg = new ADParam(5, "msg", "msg-code");
        adapter.loadAD(msg);
        ShadowLooper.idleMainLooper();
        NativeAdData data = msg.getNativeData();
        FrameLayout root = new FrameLayout(activity);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = text(root, data.getTitle());
        text(root, data.getDesc());
        text(root, data.getButtonText());
        activity.addContentView(root, root.getLayoutParams());
        data.registerView(root, new ArrayList<>(), new FrameLayout.LayoutParams(40, 20));
        ShadowLooper.idleMainLooper();
        title.performClick();

        // Banner last: closeAD only marks it closed, its view stays on screen.
        ADParam banner = open(new ADParam(6, "banner", "banner-code"));
        tap("ad");
        adapter.closeAD(banner);
        ShadowLooper.idleMainLooper();

        for (ADParam param : List.of(banner, plaque, plaqueVideo, video, msg, splash)) {
            System.out.println(param.getOpenType() + ": " + param.getRecords());
        }
        System.out.println("splash tracks: " + ADParam.getSplashTracks());
    }

    /** Loads param, then opens it in the activity. */
    private ADParam open(ADParam param) {
        adapter.loadAD(param);
        ShadowLooper.idleMainLooper();
        adapter.openAD(param, new ADContainer(activity));
        ShadowLooper.idleMainLooper();
        return param;
    }

    private void tap(String tag) {
        activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static TextView text(ViewGroup root, String text) {
        TextView view = new TextView(root.getContext());
        view.setId(View.generateViewId());
        view.setText(text);
        root.addView(view);
        return view;
    }
}
