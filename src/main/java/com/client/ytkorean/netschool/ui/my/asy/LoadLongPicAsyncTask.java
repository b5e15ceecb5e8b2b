/*
 * Downloads one image in the background from the first URL passed to execute, cuts it into
 * horizontal strips, and posts the strip list to the default EventBus as a LoadLongPicEvent. An
 * event is posted even when nothing loads; an empty URL, an image that cannot be decoded or any
 * exception all produce an empty list.
 */
package com.client.ytkorean.netschool.ui.my.asy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.client.ytkorean.netschool.event.LoadLongPicEvent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LoadLongPicAsyncTask extends AsyncTask<String, Void, ArrayList<Bitmap>> {


    @Override
    public ArrayList<Bitmap> doInBackground(String... strings) {
        ArrayList<Bitmap> dataList = new ArrayList<Bitmap>();
        // Only the first argument is read. An empty or null URL returns at once with no network
        // access.
        if (TextUtils.isEmpty(strings[0])) {
            return dataList;
        }
        InputStream inputStream = null;
        try {
            String bitmapUrl = strings[0];
            URL url = new URL(bitmapUrl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, and in that case
            // no strips are made.
            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream, null, new BitmapFactory.Options());
            if (originalBitmap != null) {
                // Cut the long image into horizontal slices of about 2000 px each
                final int pieceHeight = 2000;
                int y;
                int exHeight = 1;
                int exWidth = 0;
                // The strip count is height / 2000 + 1. For example, a height of 4500 gives 2 + 1
                // = 3 strips, so no strip is taller than about 2000 px.
                int heightBulk = (originalBitmap.getHeight() / pieceHeight) + exHeight;

                for (int i = 0; i < heightBulk; i++) {
                    // For height 4500 and 3 strips, y is 0, 1500 and 3000, and each strip is 1500
                    // - 1 = 1499 rows tall. One row at the end of each slot is left out.
                    y = (int) ((double) originalBitmap.getHeight() / heightBulk * i);
                    int height = (originalBitmap.getHeight() / heightBulk) - exHeight;
                    Bitmap piece = Bitmap.createBitmap(originalBitmap, exWidth, y, originalBitmap.getWidth(), height);
                    dataList.add(piece);
                }
                // The full-size bitmap is freed once every strip has been cut from it.
                originalBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return dataList;
    }

    @Override
    public void onPostExecute(ArrayList<Bitmap> bitmaps) {
        super.onPostExecute(bitmaps);
        // onPostExecute runs on the main thread, so subscribers receive the strips there.
        EventBus.getDefault().post(new LoadLongPicEvent(bitmaps));
    }
}
