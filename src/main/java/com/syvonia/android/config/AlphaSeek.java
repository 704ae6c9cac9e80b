package com.syvonia.android.config;

/**
 * Opacity steps of the transparency ruler: pre is the percent it shows, value the alpha (0-255)
 * it stands for.
 */
public enum AlphaSeek {
    alpha_0(0), alpha_10(10), alpha_20(20), alpha_30(30), alpha_40(40), alpha_50(50),
    alpha_60(60), alpha_70(70), alpha_80(80), alpha_90(90), alpha_100(100);

    private final int pre;

    AlphaSeek(int pre) {
        this.pre = pre;
    }

    public int getPre() {
        return pre;
    }

    public int getValue() {
        return Math.round(pre * 255 / 100f);
    }

    /**
     * The step nearest to a ruler percent.
     */
    public static AlphaSeek findByPre(int pre) {
        AlphaSeek best = alpha_100;
        for (AlphaSeek a : values()) {
            if (Math.abs(a.pre - pre) < Math.abs(best.pre - pre)) best = a;
        }
        return best;
    }

    /**
     * The step nearest to an alpha value.
     */
    public static AlphaSeek findByValue(int value) {
        AlphaSeek best = alpha_100;
        for (AlphaSeek a : values()) {
            if (Math.abs(a.getValue() - value) < Math.abs(best.getValue() - value)) best = a;
        }
        return best;
    }
}
