/*
 * Adds an Animator listener whose only active callback passes the animation to a lambda on end. It
 * also adds a Paint helper that sets a shadow from a caller-given radius.
 */
package com.dx.dxloadingbutton.lib

import android.animation.Animator
import android.graphics.Paint

fun Animator.addAnimationEndCallback(onEnd: (Animator?) -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {}
        override fun onAnimationEnd(animation: Animator?) {
            onEnd(animation)
        }

        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationRepeat(animation: Animator?) {}
    })
}

fun Paint.applyShadowLayer(defaultValue: Float) {
    // The shadow offset is fixed at 0 horizontally and 2 downward.
    setShadowLayer(defaultValue, 0f, 2f, 0x6F_000000)
}
