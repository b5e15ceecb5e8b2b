package com.client.ytkorean.library_base.utils;

import android.text.SpannableString;

/**
 * A spannable text that SpannableUtil colours.
 */
public class CustomSpannableString extends SpannableString {
    public CustomSpannableString(CharSequence source) {
        super(source == null ? "" : source);
    }
}
