/*
 * Keeps meme images square by measuring with the width spec for both sides, so each grid cell is
 * as tall as its column is wide.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A square meme image: its height follows its width. */
class CategoryMemeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
