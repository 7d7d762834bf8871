package com.tools.base

import androidx.viewbinding.ViewBinding

/**
 * ViewBinding 版通用 ViewHolder。
 *
 * 作用：持有列表项对应的 Binding 实例，并在创建时执行可选的配置回调。
 */
open class BaseViewHolderWithBinding<VB : ViewBinding>(val binding: VB,
    block: (VB.() -> Unit)? = null) : BaseViewHolder(
binding.root, {
    // 创建 ViewHolder 时触发外加的配置回调
    block?.invoke(binding)
}
) {}
