package com.ct108.sdk.oppo;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_Dialog_Custom = 0x7f0e0132;
    }
}
