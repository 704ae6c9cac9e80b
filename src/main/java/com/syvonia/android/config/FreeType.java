package com.syvonia.android.config;

/**
 * Ways of earning free uses, sent as "type" to free_get_perm. Only sharing is named by the code.
 */
public enum FreeType {
    share(1);

    public final int code;

    FreeType(int code) {
        this.code = code;
    }
}
