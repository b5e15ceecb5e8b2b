/*
 * Carries a list of bitmaps; the constructor keeps the caller's list itself, not a copy.
 */
package com.client.ytkorean.netschool.event;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class LoadLongPicEvent {

    public ArrayList<Bitmap> bitmaps;

    public LoadLongPicEvent(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public ArrayList<Bitmap> getBitmaps() {
        return bitmaps;
    }
}
