// Stand-in for the mediation ad SDK: an error reported to load and show callbacks.
package com.bytedance.msdk.api;

/**
 * The stand-in has no third-party network behind it, so thirdSdkErrorCode and
 * thirdSdkErrorMessage stay 0 and null unless the host sets them.
 */
public class AdError {
    public int code;
    public int thirdSdkErrorCode;
    public String message;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", thirdSdkErrorCode=" + thirdSdkErrorCode
                + ", thirdSdkErrorMessage=" + thirdSdkErrorMessage + "}";
    }
}
