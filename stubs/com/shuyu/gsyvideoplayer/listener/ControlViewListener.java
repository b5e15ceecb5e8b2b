// Stand-in for the project's GSYVideoPlayer fork: told when the player's controls show or hide
// and when its speed switch turns on or off.
package com.shuyu.gsyvideoplayer.listener;

public interface ControlViewListener {
    void onControlViewVisibilityChanged(boolean show);

    void onSpeedSwitchChanged(boolean on);
}
