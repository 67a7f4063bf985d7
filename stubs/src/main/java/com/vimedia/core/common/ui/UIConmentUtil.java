// Stand-in for the host ad framework: tells the screen orientation from the configuration.
package com.vimedia.core.common.ui;

import android.content.Context;
import android.content.res.Configuration;

public class UIConmentUtil {
    public static boolean isScreenPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
