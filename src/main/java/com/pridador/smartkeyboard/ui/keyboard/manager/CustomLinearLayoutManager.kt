/*
 * Extends LinearLayoutManager so that an IndexOutOfBoundsException thrown while scrolling
 * vertically or laying out children is swallowed. A failed scroll reports zero distance consumed.
 */
package com.pridador.smartkeyboard.ui.keyboard.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // 捕获并忽略垂直滚动异常
            0
        }
    }
    
    /**
     * A layout pass that throws just ends early, keeping whatever children were placed before the
     * throw; exceptions of any other type still propagate.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // 捕获并忽略布局异常
        }
    }
}
