/*
 * A generic RecyclerView holder whose bindData does nothing unless a subclass overrides it to fill
 * itemView.
 */
package com.evbenor.client.widgets

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T> : RecyclerView.ViewHolder {
    constructor(itemView: View) : super(itemView)

    open fun bindData(data: T, context: Context) {}
}
