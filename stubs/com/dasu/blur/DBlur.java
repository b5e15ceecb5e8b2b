// Stand-in for the DBlur library (com.dasu.blur): takes a picture of an activity's window, blurs it
// (a small copy, box-blurred) and shows it in a target ImageView, optionally fading it in.
// Use: DBlur.source(activity).intoTarget(imageView).animAlpha().build().doBlur().
package com.dasu.blur;

import android.app.Activity;

public final class DBlur {
    private DBlur() {
    }

    public static BlurConfig.Builder source(Activity activity) {
        return new BlurConfig.Builder(activity);
    }
}
