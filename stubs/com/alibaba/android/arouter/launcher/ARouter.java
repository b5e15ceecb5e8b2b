// Stand-in for ARouter (com.alibaba.android.arouter.launcher.ARouter). The real router finds its
// routes by scanning dex files, which do not exist on the JVM. This one maps a path to the
// activity that carries @Route(path = ...) among the activities the app's manifest declares,
// and starts it with the Postcard's extras.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;

    private Map<String, Class<?>> routes;

    private ARouter() {
    }

    public static synchronized void init(Application app) {
        application = app;
        INSTANCE.routes = null;
    }

    public static ARouter getInstance() {
        if (application == null) {
            throw new InitException("The router is used before ARouter.init(application)");
        }
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (path == null || !path.startsWith("/")) {
            throw new IllegalArgumentException("A route path starts with \"/\": " + path);
        }
        return new Postcard(path);
    }

    /** Starts the activity routed to the postcard's path; logs and returns null when there is none. */
    public Object navigation(Context context, Postcard postcard) {
        Context from = context != null ? context : application;
        Class<?> target = routes().get(postcard.getPath());
        if (target == null) {
            // A missing route only writes this warning; ARouter also passes a lost route to the
            // NavigationCallback's onLost, or, with no callback, to a registered DegradeService.
            Log.w(TAG, "No declared activity carries the route " + postcard.getPath());
            return null;
        }
        Intent intent = new Intent(from, target);
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
        return null;
    }

    private synchronized Map<String, Class<?>> routes() {
        if (routes != null) return routes;
        Map<String, Class<?>> found = new HashMap<>();
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    try {
                        Class<?> cls = Class.forName(activity.name, false, application.getClassLoader());
                        Route route = cls.getAnnotation(Route.class);
                        if (route != null) found.put(route.path(), cls);
                    } catch (ClassNotFoundException | LinkageError e) {
                        Log.w(TAG, "Declared activity not loadable: " + activity.name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Own package not found", e);
        }
        routes = found;
        return routes;
    }
}
