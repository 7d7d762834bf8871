/*
 * Scales the drawable so it covers the padded area, centres it horizontally and pins it to the
 * top, so any extra height is cut from the bottom. The matrix is rebuilt every time the frame is
 * set.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 按宽度缩放、顶部对齐裁剪的图片控件（截图预览只看上半部分）
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        val d = drawable
        // With no drawable, or one without an intrinsic size, the previous matrix stays in place.
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            val viewWidth = width - paddingLeft - paddingRight
            val viewHeight = height - paddingTop - paddingBottom
            // 取能铺满控件的较大比例，超出部分从底部裁掉
            val scale = maxOf(
                viewWidth.toFloat() / d.intrinsicWidth,
                viewHeight.toFloat() / d.intrinsicHeight
            )
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            // Only x is centred. For example, a 1080×2400 image in a 300×200 area scales by about
            // 0.278 to 300×667, so the x shift is 0 and the lower 467 px are cropped.
            matrix.postTranslate((viewWidth - d.intrinsicWidth * scale) / 2f, 0f)
            imageMatrix = matrix
        }
        return changed
    }
}
