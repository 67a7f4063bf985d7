// Stand-in for the host ad framework: an install id, a random UUID made on first use and kept in SharedPreferences.
package com.vimedia.core.kinetic.common.param;

import android.content.Context;
import android.content.SharedPreferences;

import com.vimedia.core.kinetic.api.CoreManager;

import java.util.UUID;

public class Utils {
    private static final String KEY_LSN = "lsn";

    public static String get_lsn() {
        SharedPreferences prefs = CoreManager.getInstance().getContext()
                .getSharedPreferences("vimedia_core", Context.MODE_PRIVATE);
        String lsn = prefs.getString(KEY_LSN, null);
        if (lsn == null) {
            lsn = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_LSN, lsn).apply();
        }
        return lsn;
    }
}
