package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers.
 */
public class StringUtils {

    /** The text with the first occurrence of key drawn in the given text appearance. */
    public static CharSequence getColorStr(Context context, String text, String key, int styleRes) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (!TextUtils.isEmpty(key) && text != null) {
            int start = text.indexOf(key);
            if (start >= 0) {
                span.setSpan(new TextAppearanceSpan(context, styleRes), start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** Counts from 10 000 up as "1.2w". */
    public static String getSimpleCount(long count) {
        return FormatUtils.numFormatToWan(count, "w");
    }

    public static boolean isNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            new BigDecimal(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The number rounded down to scale decimals, as an int (0 when it is not a number). */
    public static int round_down(String number, int scale) {
        if (!isNumber(number)) {
            return 0;
        }
        return new BigDecimal(number.trim()).setScale(scale, RoundingMode.DOWN).intValue();
    }
}
