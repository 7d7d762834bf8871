/*
 * Text view whose glyphs are painted with a vertical two-colour gradient instead of a flat text
 * colour. The gradient is rebuilt whenever the view's size changes and is set as the shader of the
 * text paint, so it spans the current height.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView : AppCompatTextView {
    /** 开始色及结束色  */
    private var startColor = Color.parseColor("#FF3D83")
    private var endColor =  Color.parseColor("#FF7E4B")

    private var gradient: LinearGradient? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 初始化LinearGradient
        if (w > 0) {
            // The gradient runs from y = 0 to the view height, with the start colour at the top;
            // CLAMP extends the edge colours beyond that range.
            gradient = LinearGradient(
                0f, 0f, 0f, h.toFloat(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
        }
    }
}
