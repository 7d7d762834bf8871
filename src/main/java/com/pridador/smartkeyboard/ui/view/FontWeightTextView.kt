/*
 * Text view that applies a numeric font weight, read from XML or set in code, by rebuilding its
 * typeface through TypefaceCompat. The framework android:textFontWeight attribute wins over the
 * app textFontWeight attribute. The value -1 marks that neither attribute was given, and
 * applyFontWeight skips it.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pridador.smartkeyboard.R
import androidx.core.graphics.TypefaceCompat

open class FontWeightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    private var fontWeight: Int = -1

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.FontWeightTextView)
        if (typeArray.hasValue(R.styleable.FontWeightTextView_android_textFontWeight)) {
            fontWeight = typeArray.getInt(R.styleable.FontWeightTextView_android_textFontWeight, -1)
        } else if (typeArray.hasValue(R.styleable.FontWeightTextView_textFontWeight)) {
            fontWeight = typeArray.getInt(R.styleable.FontWeightTextView_textFontWeight, -1)
        }
        typeArray.recycle()
        applyFontWeight()
    }

    fun getFontWeight(): Int = fontWeight

    /**
     * Keeps the current family and italic flag and changes only the weight; for example, weight
     * 700 on an italic face gives an italic face of weight 700.
     */
    fun setFontWeight(weight: Int) {
        fontWeight = weight
        val currentTypeface = typeface
        val newTypeface = TypefaceCompat.create(context, currentTypeface, weight, currentTypeface.isItalic)
        setTypeface(newTypeface)
    }

    fun applyFontWeight() {
        // 仅当属性有效时才应用
        if (fontWeight != -1) {
            setFontWeight(fontWeight)
        }
    }
}
