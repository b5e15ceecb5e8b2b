/*
 * Copies the text into a span builder and, for each non-empty key, colours only its first match
 * with a foreground colour span. Null text yields an empty builder.
 */
package com.client.ytkorean.library_base.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the first occurrence of each key inside a text.
 */
public class SpannableUtil {

    public static SpannableStringBuilder changeTextColor(int color, CharSequence text, String... keys) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        String plain = builder.toString();
        if (keys != null) {
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                // Matches are searched in the plain copy, so overlapping keys each get their own
                // span: keys "ab" and "bc" in "abc" mark 0–2 and 1–3.
                int start = plain.indexOf(key);
                if (start >= 0) {
                    builder.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }
}
