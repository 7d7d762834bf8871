/*
 * Wraps FlexboxLayoutManager so that an IndexOutOfBoundsException in item lookup or vertical
 * scrolling is caught: a failed lookup falls back to the item at index 0.
 */
package com.pridador.smartkeyboard.ui.keyboard.manager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class CustomFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    
    override fun getFlexItemAt(index: Int): View? {
        return try {
            super.getFlexItemAt(index)
        } catch (e: IndexOutOfBoundsException) {
            // 捕获并忽略错误，防止崩溃
            super.getFlexItemAt(0) // 尝试返回第一项
        }
    }
    
    /**
     * Returning 0 tells RecyclerView that no distance was consumed, so the scroll has no effect
     * for this call.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // 捕获并忽略错误，防止崩溃
            0 // 返回0表示未滚动任何距离
        }
    }
}
