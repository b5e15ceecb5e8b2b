/*
 * Records finger strokes into one Path and draws it with a round-capped black stroke; each
 * touch-down starts a new sub-path and each move extends it, and clear empties it. save renders
 * the path onto a new bitmap of the view's size and writes it as a PNG under
 * Constants.getImageDir(). On success it posts a ContractsBottomEvent carrying the file path on
 * EventBus. When the path is empty or the write fails, it shows a toast and posts nothing.
 */
package com.client.ytkorean.library_base.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ContractsBottomEvent;
import com.client.ytkorean.library_base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A pad to sign a contract with a finger; save writes the signature to BottomSign.png in the
 * image folder and posts ContractsBottomEvent with its path.
 */
public class SignatureView extends View {
    public static final String FILE_NAME = "BottomSign.png";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Up, cancel and every other action fall to default and only trigger a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps getting the move events after the
        // down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    /** Saves the signature (transparent background) and announces the file. */
    public void save(Activity activity) {
        // A blank pad, or a view not yet laid out whose zero size createBitmap would reject, is
        // refused with a toast.
        if (path.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            ToastUtil.showToastShort(activity, "请先签名");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Uses the on-screen paint, so the stroke width in the file matches what was drawn.
        new Canvas(bitmap).drawPath(path, paint);
        // The name is fixed, so each save overwrites the previous signature file.
        String file = Constants.getImageDir() + FILE_NAME;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtil.showToastShort(activity, "签名保存失败");
            return;
        }
        // Posted after try-with-resources has closed the stream, so subscribers get a fully
        // written file.
        EventBus.getDefault().post(new ContractsBottomEvent(file));
    }
}
