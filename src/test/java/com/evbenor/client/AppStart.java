/*
 * Starts the app the way the Robolectric manifest launch would, then follows up to four screens.
 * For each screen it builds the activity from the current intent and runs the looper for
 * start.seconds. It then prints the visible texts of the activity's window and of each window
 * above it, and saves each window as a PNG. The next intent the activity started becomes the next
 * screen. The loop ends when no intent was started, when an intent has no component, or after the
 * fourth screen.
 */
package com.evbenor.client;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, the way its host starts it: Robolectric creates MyApplication from the manifest, then the
 * launcher activity (or the activity named by -Dstart.activity, with -Dstart.extras=key=value,...), with the
 * backend stand-in running. It runs the main looper, follows the screens the app opens, prints the texts each
 * screen shows and saves a picture of each under target/start-N.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.startBackend();
        String name = System.getProperty("start.activity", "");
        // A named activity gets a plain ACTION_MAIN intent aimed at that class; without a name the
        // package's launch intent is used, and if that is null no screen is opened.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent.setClassName(RuntimeEnvironment.getApplication(), name);
        }
        // Extras are comma-separated key=value pairs split at the first '=', so a value may itself
        // contain '='. Pairs without a key, such as the empty default, are skipped, and every
        // value is put as a String.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        double seconds = Double.parseDouble(System.getProperty("start.seconds", "3"));
        // Each pass handles one screen; the loop stops after screen 3 or when the previous screen
        // started nothing.
        for (int screen = 0; intent != null && screen < 4; screen++) {
            // The intent must name a class that extends Activity, otherwise asSubclass throws
            // ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            AppTestSupport.runLooper(seconds);
            Activity activity = controller.get();
            System.out.println("=== screen " + screen + ": " + cls.getName() + (activity.isFinishing() ? " (finished)" : ""));
            List<View> roots = rootViews(activity);
            for (int i = 0; i < roots.size(); i++) {
                List<String> texts = new ArrayList<>();
                collectTexts(roots.get(i), texts);
                System.out.println("  window " + i + ": " + texts);
            }
            for (int i = 0; i < roots.size(); i++) {
                // The first window is saved as start-N.png and later windows as
                // start-N-windowI.png.
                save(roots.get(i), "target/start-" + screen + (i == 0 ? "" : "-window" + i) + ".png");
            }
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent without a component would open something outside the app, which cannot be
            // built as an activity here, so the walk stops.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("=== opens outside the app: " + intent);
                break;
            }
        }
    }

    /** The activity's own window, then the windows opened over it (pop-ups, dialogs). */
    static List<View> rootViews(Activity activity) throws Exception {
        List<View> roots = AppTestSupport.windows();
        // Windows listed before this activity's own window are dropped. If the decor view is not
        // in the list, it is put first so the activity is still printed and saved.
        int own = roots.indexOf(activity.getWindow().getDecorView());
        if (own < 0) {
            roots.add(0, activity.getWindow().getDecorView());
            own = 0;
        }
        // Copies the subList so the result does not depend on the list returned by
        // AppTestSupport.windows().
        return new ArrayList<>(roots.subList(own, roots.size()));
    }

    /**
     * Walks the view tree depth first and adds the text of each non-empty TextView in drawing
     * order. A view that is not VISIBLE is skipped together with all of its children.
     */
    static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws one window onto a picture. */
    static void save(View root, String path) throws Exception {
        // Bitmap.createBitmap rejects a width or height of 0, so an unlaid-out window is drawn at
        // least 1x1; the white fill stands behind any transparent parts of the window.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + path);
    }
}
