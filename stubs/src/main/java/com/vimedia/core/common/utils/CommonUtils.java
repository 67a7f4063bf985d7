// Stand-in for the host ad framework: string helper that drops the fractional part of a number string.
package com.vimedia.core.common.utils;

public class CommonUtils {
    public static String deteleFloatPoint(String number) {
        int dot = number.indexOf('.');
        return dot < 0 ? number : number.substring(0, dot);
    }
}
