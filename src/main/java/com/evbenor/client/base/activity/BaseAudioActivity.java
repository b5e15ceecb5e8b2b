/*
 * Routes hardware keys for audio screens: the volume keys change the music stream, and back goes
 * to the onBackKeyPressed hook.
 */
package com.evbenor.client.base.activity;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.base.view.IBaseView;

public abstract class BaseAudioActivity<T extends BasePresenter> extends BaseActivity<T> implements IBaseView {
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only key-down events are handled here; key-up events for these keys, and all other keys,
        // go to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (event.getKeyCode())
            {
                case KeyEvent.KEYCODE_VOLUME_UP:
                {
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    // Raises the music stream by one step and shows the system volume panel, then
                    // consumes the key so nothing else receives it.
                    am.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_SHOW_UI);
                }
                return true;

                case KeyEvent.KEYCODE_VOLUME_DOWN:
                {
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    am.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_SHOW_UI);
                }
                return true;
                case KeyEvent.KEYCODE_BACK:
                    // Because back is consumed, the activity does not finish by default; a
                    // subclass must override the no-op hook in BaseActivity to leave the screen.
                    onBackKeyPressed();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
