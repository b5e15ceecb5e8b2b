package com.client.ytkorean.library_base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Short counts: 1234 -> "1.2k", 12345 -> "1.2w".
 */
public class FormatUtils {

    public static String numFormatToThousand(long num, String unit) {
        return format(num, 1000, unit);
    }

    public static String numFormatToWan(long num, String unit) {
        return format(num, 10000, unit);
    }

    /** Below the step the plain number; else one decimal rounded down, "1.0" shown as "1". */
    public static String format(long num, long step, String unit) {
        if (num < step) {
            return String.valueOf(num);
        }
        BigDecimal value = BigDecimal.valueOf(num).divide(BigDecimal.valueOf(step), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString() + unit;
    }
}
