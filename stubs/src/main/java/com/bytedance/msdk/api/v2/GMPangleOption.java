// Stand-in for the mediation ad SDK: Pangle network options of the init config.
package com.bytedance.msdk.api.v2;

public class GMPangleOption {
    int titleBarTheme;

    /** Fills one option; build() returns it. */
    public static class Builder {
        private final GMPangleOption option = new GMPangleOption();

        public Builder setTitleBarTheme(int theme) { option.titleBarTheme = theme; return this; }

        public GMPangleOption build() {
            return option;
        }
    }
}
