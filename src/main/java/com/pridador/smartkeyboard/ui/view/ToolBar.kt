/*
 * Shows a title bar whose layout is inflated with data binding and attached to this view. Tapping
 * the back icon finishes whatever activity ActivityUtils reports as topmost. setTitle writes the
 * given text into the title view.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ToolbarBinding

/**
 * 标题栏控件，点击返回按钮关闭当前Activity
 * 使用方式：
 * 1. 在xml中以标签方式将该自定义控件加入到页面中。
 */
class ToolBar @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {

    init {
        inflateLayout(context)
    }

    /**
     * Assigned by the init block during construction, so it is ready before setTitle can be
     * called.
     */
    lateinit var binding: ToolbarBinding

    private fun inflateLayout(context: Context) {
        val inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.toolbar, this, true)
        binding.ivBack.setOnClickListener {
            // The safe call means nothing happens when no top activity is found.
            ActivityUtils.getTopActivity()?.finish()
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
