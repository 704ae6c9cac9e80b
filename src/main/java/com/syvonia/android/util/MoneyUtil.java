package com.syvonia.android.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtil {

    /**
     * Fen to yuan as text, rounded to the fen, without trailing zeros: 1800 gives "18", 1850 gives
     * "18.5".
     */
    public static String roundingChangeF2YInt(int fen) {
        return new BigDecimal(fen).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
