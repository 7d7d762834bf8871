/*
 * Adds spacing to RecyclerView items only when the layout manager is a GridLayoutManager. Every
 * item after the first row gets a top gap. Each column gets a share of the horizontal gap on its
 * left and right, so the two sides of neighbouring items add up to the full gap and the outer
 * edges get none.
 */
package com.pridador.smartkeyboard.ui.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class GridItemDecoration(
    horizontal: Int = SizeUtils.dp2px(10.0f),
    vertical: Int = SizeUtils.dp2px(10.0f)
) :
    RecyclerView.ItemDecoration() {

    private val horizontalSpacing by lazy { horizontal } // 水平间距
    private val verticalSpacing by lazy { vertical }     // 竖直间距


    /**
     * Read from the layout manager on the first call and kept after that.
     */
    private var spanCount: Int = -1            // 列数


    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // 设置了 GridLayoutManager 才处理
        if (parent.layoutManager is GridLayoutManager) {
            if (spanCount == -1) {
                spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            }
            // 当前 item 在 parent 中的位置
            val pos = parent.getChildAdapterPosition(view)

            // 非首排，添加顶部间距
            if (pos >= spanCount) {
                outRect.top = verticalSpacing
            }
            // 当前item的索引，决定左右间距
            val index: Int = pos % spanCount
            if (index == 0) {
                outRect.left = 0
            } else {
                // 第n(n>1)个，为： n*Hs/col
                outRect.left =
                    (1.0f * index * horizontalSpacing / spanCount).toInt()
            }
            outRect.right =
                (1.0f * (spanCount - index - 1) * horizontalSpacing / spanCount).toInt()
        }
    }


}
