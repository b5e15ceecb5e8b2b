/*
 * A share dialog that inflates its layout when constructed and registers itself as the click
 * listener for six views. Taps on the five option views call the matching listener method and then
 * dismiss the dialog. The cancel view only dismisses.
 */
package com.evbenor.client.widgets

import android.app.Dialog
import android.content.Context
import android.view.View

import com.evbenor.client.R

class ShareDialog(context: Context) : Dialog(context), View.OnClickListener {
    init {
        setContentView(R.layout.layout_popupwindow_style23)
        // Each id must exist in the layout; a null result from findViewById would throw here
        // during construction.
        for (id in intArrayOf(R.id.rl_net, R.id.rl_copy, R.id.rl_wechat, R.id.rl_circle, R.id.rl_qq, R.id.tv_cancel))
            findViewById<View>(id).setOnClickListener(this)
    }

    /**
     * This must be assigned before any option is tapped. Otherwise, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareListener: OnShareDialogListener

    override fun onClick(v: View?) {
        if (v == null)
            return
        when (v.id) {
            // Each option calls its listener before dismiss, so the callback runs while the dialog
            // is still showing.
            R.id.rl_net -> {
                shareListener.onNetClick()
                dismiss()
            }
            R.id.rl_copy -> {
                shareListener.onCopyClick()
                dismiss()
            }
            R.id.rl_wechat -> {
                shareListener.onWechatClick()
                dismiss()
            }
            R.id.rl_circle -> {
                shareListener.onCircleClick()
                dismiss()
            }
            R.id.rl_qq -> {
                shareListener.onQqClick()
                dismiss()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    interface OnShareDialogListener {
        fun onNetClick()
        fun onCopyClick()
        fun onWechatClick()
        fun onCircleClick()
        fun onQqClick()
    }
}
