/*
 * Declares a single click callback that passes the RecyclerView adapter, the clicked view and the
 * item position.
 */
package com.pridador.smartkeyboard.interfaces

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表点击事件
 */
interface OnRecyclerItemClickListener {
    fun onItemClick(parent: RecyclerView.Adapter<*>, v: View, position: Int)
}
