/*
 * View helpers for loading images with Glide and clipping a view to a rounded-rectangle outline.
 */
package com.tools.base.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String?, placeholder: Int) {
    // The placeholder doubles as the error image, so a null or failed URL shows it.
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/** 把 View 裁剪成圆角矩形，radius 单位为 px */
fun View.clipToRoundedOutline(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
