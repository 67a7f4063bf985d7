// Stand-in for the host ad framework: the host's GIF view in native layouts, here a plain ImageView.
package com.vimedia.ad.nat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifBorderView extends ImageView {
    public GifBorderView(Context context) {
        super(context);
    }

    public GifBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
