// Stand-in for the GalleryFinal photo picker (cn.finalteam.galleryfinal.GalleryFinal). There is
// no picker screen here: a gallery request answers with the newest photos of the device's
// MediaStore (up to the asked count), a camera request answers that no camera is available.
// Answers arrive on the main thread.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {
    private static CoreConfig coreConfig;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(final int requestCode, int maxSize, final OnHanlderResultCallback callback) {
        if (coreConfig == null || coreConfig.getContext() == null) {
            fail(requestCode, "GalleryFinal.init was not called", callback);
            return;
        }
        final List<PhotoInfo> photos = newestPhotos(coreConfig.getContext(), Math.max(1, maxSize));
        if (photos.isEmpty()) {
            fail(requestCode, "no photo found", callback);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onHanlderSuccess(requestCode, photos);
            }
        });
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        fail(requestCode, coreConfig == null ? "GalleryFinal.init was not called" : "camera is not available", callback);
    }

    private static List<PhotoInfo> newestPhotos(Context context, int max) {
        List<PhotoInfo> photos = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext() && photos.size() < max) {
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(cursor.getString(0));
                info.setWidth(cursor.getInt(1));
                info.setHeight(cursor.getInt(2));
                photos.add(info);
            }
        } catch (RuntimeException e) {
            photos.clear();
        } finally {
            if (cursor != null) cursor.close();
        }
        return photos;
    }

    private static void fail(final int requestCode, final String message, final OnHanlderResultCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onHanlderFailure(requestCode, message);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
