/*
 * Writes a tall 200x4500 PNG to the cache and shows it through the course intro fragment inside
 * the course detail screen. It then checks that the picture is split into three image views, and
 * that the first has width 200 and height 1499. Native graphics mode makes Bitmap create, compress
 * and decode work on real pixels, which the slice sizes depend on.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.client.ytkorean.netschool.SchoolLogin;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivityTest;
import com.evbenor.client.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassesIntroduceFragmentTest {

    @Before
    public void setUp() throws Exception {
        SchoolLogin.login("13900000001");
    }

    @After
    public void tearDown() {
        SchoolLogin.logout();
    }

    @Test
    public void longPictureIsShownInSlicesOfAtMost2000Px() throws Exception {
        ClassesCourseActivity a = ClassesCourseActivityTest.open(101, -1);
        File pic = new File(a.getCacheDir(), "intro.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // 4500 px is more than twice 2000, so slices of at most 2000 px need three pieces; the
            // width of 200 stays unchanged in each.
            Bitmap.createBitmap(200, 4500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The fragment gets the file as a file URI string, so the picture loads from local
        // storage.
        ClassesIntroduceFragment f = ClassesIntroduceFragment.newInstance(pic.toURI().toString());
        // commitNow attaches the fragment synchronously, so its views exist before the wait and
        // the asserts.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        SchoolLogin.run(2);

        assertEquals(3, f.ll_jl.getChildCount());
        Bitmap slice = ((BitmapDrawable) ((ImageView) f.ll_jl.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(200, slice.getWidth());
        assertEquals(1499, slice.getHeight());
    }
}
