/*
 * Checks that photos chosen on the in-app web page reach the screen, with a fake MediaStore
 * provider that answers every query with one photo row. The gallery route is checked through the
 * GetPickPhotosEvent that follows the screen's pick callback, caught by this test registered on
 * the default EventBus. The chooser route is checked through the screen's pickImageListener, first
 * picking from the album and then with camera permission denied, to show that taking a photo asks
 * for that permission first and delivers no path.
 */
package com.evbenor.client.base.activity;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.client.ytkorean.library_base.event.GetPickPhotosEvent;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.ui.web.WebViewActivity;
import com.evbenor.client.utils.ImagePickerUtils;
import com.evbenor.client.utils.ShowPopWinowUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo pick and take on a picking screen (the in-app web page is one). */
@RunWith(RobolectricTestRunner.class)
public class BasePickActivityTest {

    /** The device's photo gallery (MediaStore): one photo. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String sortOrder) {
            // MatrixCursor takes whatever columns the caller asks for, and its addRow needs
            // exactly as many values as columns, so this row fits a query for three columns in the
            // order path, width, height, which is how the pick test reads them back.
            MatrixCursor photos = new MatrixCursor(columns);
            photos.addRow(new Object[]{"/sdcard/DCIM/cat.jpg", 640, 480});
            return photos;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    WebViewActivity activity;
    final List<GetPickPhotosEvent> picked = new ArrayList<>();

    @Subscribe
    public void onPicked(GetPickPhotosEvent event) {
        picked.add(event);
    }

    @Before
    public void setUp() {
        // "media" is the MediaStore authority, so the picker's gallery queries land in Gallery
        // instead of the device's real provider.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // start() only queues an intent; the next line builds the activity from that same intent
        // so it gets the URL, title and flags as extras, the way a real launch would.
        WebViewActivity.start(RuntimeEnvironment.getApplication(), "https://example.com/form", "上传", true, false, null, null);
        activity = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Registered after the activity is set up, so only events posted during the test itself
        // are recorded in picked.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without unregistering, this test instance would stay on the process-wide default bus and
        // keep receiving events in later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void pickedPhotosArePostedToTheScreen() throws Exception {
        GalleryFinal.init(new ImagePickerUtils().initImagePicker(activity));
        GalleryFinal.openGalleryMuti(1, 9, activity.pickCallback);
        // 0.2 s is two looper steps, enough for the picker to run its gallery query and post the
        // event back on the main thread.
        AppTestSupport.runLooper(0.2);
        assertEquals("/sdcard/DCIM/cat.jpg", picked.get(0).images.get(0).path);
        assertEquals(640, picked.get(0).images.get(0).width);
    }

    /**
     * Opens the chooser row whose text is item: a short run lets the dialog appear, the row's
     * parent is taken to be the ListView, and a click at that row's position goes through the
     * list's item listener as a real tap would.
     */
    void choose(String item) throws Exception {
        AppTestSupport.runLooper(0.1);
        TextView row = AppTestSupport.findText(item);
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        AppTestSupport.runLooper(0.2);
    }

    @Test
    public void chooserGivesGalleryPathAndCameraNeedsPermission() throws Exception {
        List<String> paths = new ArrayList<>();
        activity.pickImageListener = paths::add;
        BaseActivity.PhotoSourceListener chooser = new BaseActivity.PhotoSourceListener();
        chooser.activity = activity;
        ShowPopWinowUtil.showDialog(activity, chooser, Arrays.asList("拍照", "相册"));
        choose("相册");
        assertEquals(Arrays.asList("/sdcard/DCIM/cat.jpg"), paths);

        // With CAMERA denied, choosing the camera must end in a permission request, and paths must
        // stay at the one album entry added above.
        shadowOf(activity).denyPermissions(Manifest.permission.CAMERA);
        ShowPopWinowUtil.showDialog(activity, chooser, Arrays.asList("拍照", "相册"));
        choose("拍照");
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].contains("CAMERA"));
        assertEquals(1, paths.size());
    }
}
