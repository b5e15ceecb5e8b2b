/*
 * A dialog that acts as its own click listener. It dismisses when the clicked view's id is tv_ok
 * and ignores null or other views.
 */
package com.evbenor.client.widgets

import android.app.Dialog
import android.content.Context
import android.view.View

import com.evbenor.client.R

class FirstPlayVideoTipDialog protected constructor(context: Context) : Dialog(context), View.OnClickListener {

    override fun onClick(v: View?) {
        if (v == null)
            return
        when (v.id) {
            R.id.tv_ok -> dismiss()
        }
    }
}
