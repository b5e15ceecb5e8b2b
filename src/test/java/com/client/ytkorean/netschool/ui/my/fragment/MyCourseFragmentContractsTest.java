/*
 * Robolectric test of the signed-contract notices on the my-course tab. Before the test, it signs
 * in and posts a freshly drawn PNG as a signed contract straight to the backend stub in a handmade
 * multipart request, keeping the bytes. The test builds the school main screen and finds its
 * my-course fragment. It taps the sign button on the notice row chosen by its URL. It then checks
 * that exactly one file named with the contracts_ prefix lands in the download folder and that its
 * bytes equal the uploaded ones.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-contract notices of the my-course tab (MyCourseFragment in the school screen). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCourseFragmentContractsTest {

    /**
     * The uploaded PNG bytes, kept so the downloaded file can be compared byte for byte.
     */
    byte[] signed;

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        signed = png.toByteArray();
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + "api/contract/insertUserContractBySg?sg=1").openConnection();
        c.setDoOutput(true);
        // The request carries the signed-in token as a header, so it must run after login.
        c.setRequestProperty("token", BaseApplication.token);
        // The boundary XX declared here must match the markers written into the body below.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XX");
        try (OutputStream out = c.getOutputStream()) {
            // The body is one part named file: a boundary line, headers, a blank line, the PNG
            // bytes, then the closing boundary ending in two dashes.
            out.write("--XX\r\nContent-Disposition: form-data; name=\"file\"; filename=\"c.png\"\r\n\r\n".getBytes("UTF-8"));
            out.write(signed);
            out.write("\r\n--XX--\r\n".getBytes("UTF-8"));
        }
        // Reading the response code sends the request; a code other than 200 fails setup before
        // any screen opens.
        assertEquals(200, c.getResponseCode());
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    @Test
    public void signedContractDownloadsFromTheNotices() throws Exception {
        // Both storage permissions are granted up front, so the tap goes straight to saving the
        // file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NetSchoolMainActivity a = Robolectric.buildActivity(NetSchoolMainActivity.class).setup().get();
        SchoolLogin.run(2);
        MyCourseFragment f = null;
        // Keeps the last MyCourseFragment among the attached fragments; if none is found, f stays
        // null and the next line fails.
        for (Fragment x : a.getSupportFragmentManager().getFragments())
            if (x instanceof MyCourseFragment) f = (MyCourseFragment) x;
        RecyclerView rv = f.mContractList;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        // Row 0 is used when its URL starts with http, otherwise row 1.
        int done = f.contractListAdapter.getItem(0).getUrl().startsWith("http") ? 0 : 1;
        rv.findViewHolderForAdapterPosition(done).itemView.findViewById(R.id.bt_sign).performClick();
        SchoolLogin.run(2);

        // Only files named with the contracts_ prefix are counted, so other files in the download
        // folder do not affect the count.
        File[] saved = new File(Constants.getDownloadDir()).listFiles((d, n) -> n.startsWith("contracts_"));
        assertEquals(1, saved.length);
        assertTrue(Arrays.equals(signed, Files.readAllBytes(saved[0].toPath())));
    }
}
