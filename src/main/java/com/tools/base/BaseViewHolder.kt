package com.tools.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用 ViewHolder。
 * Description: 封装了子 View 缓存（SparseArray）。
 *
 * @param itemView 列表项的根布局视图
 * @param initBlock 类似于匿名的初始化回调，用于初始化 ViewHolder 的业务（可选）
 */
open class BaseViewHolder constructor(itemView: View, initBlock: (BaseViewHolder.() -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Runs before views below is initialized, since initializers run in declaration order;
     * initBlock must not use views.
     */
    init {
        // 执行传递过来的初始化块或扩展修改（如绑定点击/长按事件等）
        initBlock?.invoke(this)
    }

    /** 用于缓存当前 ViewHolder 子视图的容器，以 View ID 为 Key */
    val views = SparseArray<View>()
}
