// Stand-in for the DBlur library: one blur job (source activity, target view, options).
package com.dasu.blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

public final class BlurConfig {
    /**
     * Both values are fixed in this stub: the window is drawn at one eighth of its size and each
     * pixel is averaged over 4 pixels to either side. DBlur's builder lets the caller set the
     * radius and sampling instead.
     */
    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    private final Activity activity;
    private final ImageView target;
    private final boolean animAlpha;

    private BlurConfig(Builder builder) {
        this.activity = builder.activity;
        this.target = builder.target;
        this.animAlpha = builder.animAlpha;
    }

    /** Blurs the window as it is drawn now and shows the result in the target; returns it. */
    public Bitmap doBlur() {
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth() / SCALE);
        int h = Math.max(1, decor.getHeight() / SCALE);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / SCALE, 1f / SCALE);
        decor.draw(canvas);
        boxBlur(bitmap);
        if (target != null) {
            target.setImageBitmap(bitmap);
            if (animAlpha) {
                target.setAlpha(0f);
                target.animate().alpha(1f).setDuration(300).start();
            }
        }
        return bitmap;
    }

    private static void boxBlur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[pixels.length];
        pass(pixels, out, w, h, 1, w);
        pass(out, pixels, h, w, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its neighbours along one direction (step) of each line. */
    private static void pass(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    public static final class Builder {
        private final Activity activity;
        private ImageView target;
        private boolean animAlpha;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder intoTarget(ImageView target) {
            this.target = target;
            return this;
        }

        /** Fades the blurred picture in. */
        public Builder animAlpha() {
            this.animAlpha = true;
            return this;
        }

        public BlurConfig build() {
            return new BlurConfig(this);
        }
    }
}
