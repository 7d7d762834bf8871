/*
 * Draws a soft keyboard's keys into a cached offscreen bitmap and copies that bitmap to the screen
 * in onDraw. drawKeys creates or resizes the cache when it is missing or needsRedraw is set. It
 * then clips to mDirtyRect, clears that area and repaints either every key or only the one key
 * whose bounds cover the clip. drawKey paints each key's background, labels and icons from the
 * active KeyUIStyle and the current input mode. setSoftKeyboard and setTheme must run before any
 * drawing, because they initialise mActiveKeyUIStyle; syncToggleStates copies
 * InputModeSwitcherManager toggle states into the keys.
 */
package com.pridador.smartkeyboard.ui.keyboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.KeyEvent
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.key.KeyUIStyle
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.config.key.KeyUiPrefs
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyToggle
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyboard
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.service.DecodingInfo
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

open class TextKeyboard(context: Context) : BaseKeyboardView(context) {
    private var showHints = false
    /**
     * Set by setSoftKeyboard and cleared by drawKeys; while true, the next draw rechecks the cache
     * size and calls invalidateAllKeys before painting.
     */
    protected var needsRedraw = false
    /**
     * Becomes null after releaseBitmaps or onSizeChanged, which makes onDraw rebuild it through
     * drawKeys; cacheCanvas always wraps the current bitmap.
     */
    private var cacheBitmap: Bitmap? = null
    private var cacheCanvas: Canvas? = null
    /**
     * Both text sizes are reread from EnvironmentSingleton at the start of every drawKeys pass,
     * before any key is drawn.
     */
    private var mainTextSize = 0
    private var hintTextSize = 0
    /**
     * Both setSoftKeyboard and setTheme set this to true; when false, only pressed keys and the
     * enter key get a background.
     */
    protected var useStyleBackground = false
    lateinit var mActiveKeyUIStyle: KeyUIStyle
    private var cornerRadius = 0

    protected val paint = Paint()
    private var fontMetrics = paint.fontMetricsInt
    protected var boldText = true
    private var showTopLabels = true

    init {
        paint.isAntiAlias = true
    }

    override fun releaseBitmaps() {
        super.releaseBitmaps()
        cacheCanvas = null
        cacheBitmap = null
    }

    override fun getSoftKeyAt(x: Int, y: Int): SoftKey? {
        return mSoftKeyboard?.mapToKey(x, y)
    }

    override fun drawKeys(softKey: SoftKey?) {
        val bitmap = cacheBitmap
        if (bitmap == null || needsRedraw) {
            // A new bitmap is made only when the size differs, and max(1, …) keeps
            // Bitmap.createBitmap from being given a zero width or height before layout.
            if (bitmap == null || bitmap.width != width || bitmap.height != height) {
                val newWidth = max(1, width)
                val newHeight = max(1, height)
                cacheBitmap = Bitmap.createBitmap(
                    newWidth,
                    newHeight, Bitmap.Config.ARGB_8888
                )
                cacheCanvas = Canvas(cacheBitmap!!)
            }
            invalidateAllKeys()
            needsRedraw = false
        }

        val skb = mSoftKeyboard ?: return
        // Non-null here, because the block above always creates a canvas whenever the bitmap is
        // null, and the two are only ever cleared together or with the bitmap first.
        val canvas = cacheCanvas!!

        canvas.save()
        canvas.clipRect(mDirtyRect)
        val clipRegion = Rect(0, 0, 0, 0)
        // True only when a key was passed and its bounds fully contain the clip; for example, a
        // key at 0..100 × 0..80 with a dirty rect of 10..90 × 5..75 means only that key is
        // repainted. getClipBounds returns false for an empty clip.
        val isSingleKey = (softKey != null
                && canvas.getClipBounds(clipRegion)
                && softKey.left <= clipRegion.left
                && softKey.top <= clipRegion.top
                && softKey.right >= clipRegion.right
                && softKey.bottom >= clipRegion.bottom)

        // Clearing to transparent is limited by the clip, so only the dirty area loses its old
        // pixels, such as a pressed background.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)

        val environment = EnvironmentSingleton.getInstance()
        mainTextSize = environment.keyTextSize
        hintTextSize = environment.keyTextSmallSize
        val keyXMargin = skb.keyXMargin
        val keyYMargin = skb.keyYMargin
        val keys = skb.keyRows
        val numRows = keys.size

        for (i in 0 until numRows) {
            val row = keys[i]
            val numKeys = row.size

            for (j in 0 until numKeys) {
                val key = row[j]
                //只绘制当前更改的一个按键
                if (isSingleKey && softKey != key) {
                    continue
                }

                // In landscape, key code -2 moves from state 0 to 2 and from 1 to 3; other states
                // are left as they are, and the change persists on the key.
                if (key.code == -2 && EnvironmentSingleton.getInstance().isLandscape) {
                    when (key.stateId) {
                        0 ->  key.changeState(2)
                        1 ->  key.changeState(3)
                    }
                }

                drawKey(canvas, key, keyXMargin, keyYMargin)
            }
        }

        canvas.restore()
        // Resetting these two lets onDraw reuse the bitmap until something new is invalidated.
        mDrawPending = false
        mDirtyRect.setEmpty()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseBitmaps()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The cache is repainted only when a draw is pending, the bitmap is missing or needsRedraw
        // is set; otherwise the existing bitmap is copied as it is.
        if (mDrawPending || cacheBitmap == null || needsRedraw) {
            drawKeys(null)
        }
        canvas.drawBitmap(cacheBitmap!!, 0f, 0f, null)
    }

    /**
     * The measure specs are ignored: the size is the keyboard core size plus padding, or 0×0 when
     * no keyboard is set.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        val height: Int

        val skb = mSoftKeyboard
        if (skb != null) {
            val contentWidth = skb.skbCoreWidth
            val contentHeight = skb.skbCoreHeight
            width = contentWidth + paddingLeft + paddingRight
            height = contentHeight + paddingTop + paddingBottom
        } else {
            width = 0
            height = 0
        }
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Dropping the bitmap makes the next drawKeys allocate one at the new size.
        mSoftKeyboard?.setSkbCoreSize(w, h)
        cacheBitmap = null
    }

    /**
     * Unlike setTheme, this also sets needsRedraw, so the whole cache is rebuilt.
     */
    override fun setSoftKeyboard(softSkb: SoftKeyboard) {
        super.setSoftKeyboard(softSkb)
        useStyleBackground = true
        cornerRadius = KeyUiPrefs.keyRadius
        mActiveKeyUIStyle = KeyUIStyleManager.getCurrentStyle()
        paint.color = mActiveKeyUIStyle.keyTextColor
        needsRedraw = true
        refreshLayout()
    }

    /**
     * 主题切换调用
     */
    open fun setTheme(keyUIStyle: KeyUIStyle) {
        useStyleBackground = true
        cornerRadius = KeyUiPrefs.keyRadius
        mActiveKeyUIStyle = keyUIStyle
        paint.color = mActiveKeyUIStyle.keyTextColor
        refreshLayout()
    }

    /**
     * Draws in this order: background, top hint, the space key's voice icon, the key icon or else
     * the label, then the bottom hint. A pressed state takes priority over the style background.
     */
    fun drawKey(canvas: Canvas, softKey: SoftKey, keyXMargin: Int, keyYMargin: Int) {
        val bg = GradientDrawable()
        if (softKey.isPressed) {
            bg.setColor(mActiveKeyUIStyle.pressedKeyColor)
            bg.setShape(GradientDrawable.RECTANGLE)
            bg.setCornerRadius(cornerRadius.toFloat())
            bg.setBounds(
                softKey.left + keyXMargin,
                softKey.top + keyYMargin,
                softKey.right - keyXMargin,
                softKey.bottom - keyYMargin
            )
            bg.draw(canvas)
        } else if (useStyleBackground) {
            val bgColor = if (softKey.code == KeyEvent.KEYCODE_ENTER) {
                mActiveKeyUIStyle.enterKeyColor
            } else {
                mActiveKeyUIStyle.keyColor
            }
            bg.setColor(bgColor)
            bg.setShape(GradientDrawable.RECTANGLE)
            bg.setCornerRadius(cornerRadius.toFloat())
            bg.setBounds(
                softKey.left + keyXMargin,
                softKey.top + keyYMargin,
                softKey.right - keyXMargin,
                softKey.bottom - keyYMargin
            )
            bg.draw(canvas)
        } else if (softKey.code == KeyEvent.KEYCODE_ENTER) {
            // 回车键：居中的圆形背景，直径为内容区较短边的 2/3
            bg.setColor(mActiveKeyUIStyle.enterKeyColor)
            bg.setShape(GradientDrawable.OVAL)
            // Example: a 120×90 key with margins 4 and 6 gives a 112×78 content area, a diameter
            // of 52, and insets of 30 horizontally and 13 vertically.
            val contentWidth = softKey.width - keyXMargin * 2
            val contentHeight = softKey.height - keyYMargin * 2
            val diameter = min(contentWidth, contentHeight) * 2 / 3
            val horizontalInset = (contentWidth - diameter) / 2
            val verticalInset = (contentHeight - diameter) / 2
            bg.setBounds(
                softKey.left + horizontalInset, softKey.top + verticalInset,
                softKey.right - horizontalInset, softKey.bottom - verticalInset
            )
            bg.draw(canvas)
        }

        // Labels are lowercased only when a key listener exists, the mode is English and either
        // shift is off, or shift is on while DecodingInfo is not empty; in every other case the
        // label is used as defined.
        val label = if (mKeyListener != null) {
            if (InputModeSwitcherManager.isEnglishMode()) {
                if (InputModeSwitcherManager.isShiftOffMode() ||
                    (InputModeSwitcherManager.isShiftOnMode() && !DecodingInfo.isEmpty)
                ) {
                    softKey.keyLabel.lowercase(Locale.ROOT)
                } else {
                    softKey.keyLabel
                }
            } else {
                softKey.keyLabel
            }
        } else {
            softKey.keyLabel
        }

        val hintText = softKey.topLabel
        val popupHint = softKey.bottomLabel
        val iconDrawable: Drawable? = softKey.keyIcon
        val keyHeight: Int = softKey.height
        val quarterHeight = keyHeight / 4.0f

        val keyTextColor = mActiveKeyUIStyle.keyTextColor
        // The top hint is centred horizontally, with its baseline a quarter of the key height
        // below the key's top.
        if (showTopLabels && !TextUtils.isEmpty(hintText)) {
            paint.color = keyTextColor
            paint.setTypeface(Typeface.DEFAULT)
            paint.textSize = hintTextSize.toFloat()
            canvas.drawText(
                hintText!!,
                softKey.left + (softKey.width - paint.measureText(hintText)) / 2.0f,
                softKey.top + quarterHeight,
                paint
            )
        }

        // In Chinese or English mode the space key also gets a voice icon, drawn in addition to
        // any keyIcon or label.
        if (softKey.code == KeyEvent.KEYCODE_SPACE) {
            if (InputModeSwitcherManager.isChineseMode() || InputModeSwitcherManager.isEnglishMode()) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_key_voice)
                if (drawable != null) {
                    // Width and height are halved together until both fit the key; for example, a
                    // 96×72 intrinsic size becomes 72×54, and a key 60 wide reduces it to 36×27.
                    var iconWidth =
                        drawable.intrinsicWidth - 24
                    var iconHeight =
                        drawable.intrinsicHeight - 18
                    while (softKey.width < iconWidth ||
                        softKey.height < iconHeight
                    ) {
                        iconWidth /= 2
                        iconHeight /= 2
                    }
                    // The icon is centred horizontally and placed 40 px below the key's top; the
                    // right edge works out to left + leftInset + iconWidth.
                    val leftInset = (softKey.width - iconWidth) / 2
                    val widthGap = softKey.width - iconWidth
                    val topInset = 40
                    val bottomInset = softKey.height - iconHeight - topInset
                    drawable.setTint(keyTextColor)
                    drawable.setBounds(
                        softKey.left + leftInset,
                        softKey.top + topInset,
                        softKey.right - widthGap + leftInset,
                        softKey.bottom - bottomInset
                    )
                    drawable.draw(canvas)
                }
            }
        }

        if (iconDrawable != null) {
            // The same halving applies, with smaller trims; the insets centre the icon, and a
            // space-key icon is moved 40 px lower.
            var iconWidth = iconDrawable.intrinsicWidth - 12
            var iconHeight = iconDrawable.intrinsicHeight - 6
            while (softKey.width < iconWidth ||
                softKey.height < iconHeight
            ) {
                iconWidth /= 2
                iconHeight /= 2
            }
            val leftInset = (softKey.width - iconWidth) / 2
            val rightInset = softKey.width - iconWidth - leftInset
            val topInset = (softKey.height - iconHeight) / 2
            val bottomInset = softKey.height - iconHeight - topInset
            if (softKey.code == KeyEvent.KEYCODE_ENTER) {
                // Opaque white; SRC_IN keeps the icon's shape and replaces its colour.
                iconDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            } else {
                iconDrawable.setTint(keyTextColor)
            }
            iconDrawable.setBounds(
                softKey.left + leftInset,
                softKey.top + (if (softKey.code == KeyEvent.KEYCODE_SPACE) topInset + 40 else topInset),
                softKey.right - rightInset,
                softKey.bottom - bottomInset
            )
            iconDrawable.draw(canvas)
        } else if (!TextUtils.isEmpty(label)) {
            if (softKey.code == KeyEvent.KEYCODE_ENTER) {
                paint.color = Color.WHITE
            } else {
                paint.color = keyTextColor
            }

            // When boldText is false, the typeface stays as the last one set, which may be DEFAULT
            // from the top hint.
            if (boldText) {
                paint.typeface = Typeface.DEFAULT_BOLD
            }

            // Single-character labels are drawn 1.4 times larger; for example, a mainTextSize of
            // 40 gives 56.
            paint.textSize = if (label.length == 1) mainTextSize * 1.4f else mainTextSize.toFloat()
            val textX = softKey.left + (softKey.width - paint.measureText(label)) / 2.0f
            fontMetrics = paint.getFontMetricsInt()
            // Sets the baseline so the glyph box is centred vertically; a key spanning 0..100 with
            // a font top of -40 and bottom of 10 gives 50 - 5 + 20 = 65.
            val textY = (softKey.top + softKey.bottom) / 2.0f - fontMetrics.bottom / 2.0f - fontMetrics.top / 2.0f
            canvas.drawText(label, textX, textY, paint)
        }

        // The bottom hint's baseline sits at seven-eighths of the key height; for example, an 80
        // px key puts it at top + 70.
        if (showHints && !TextUtils.isEmpty(popupHint)) {
            paint.color = keyTextColor
            paint.setTypeface(Typeface.DEFAULT)
            paint.textSize = hintTextSize.toFloat()
            canvas.drawText(
                popupHint!!,
                softKey.left + (softKey.width - paint.measureText(popupHint)) / 2.0f,
                softKey.top + 3 * quarterHeight + (quarterHeight / 2.0f),
                paint
            )
        }
    }

    /**
     * 重新布局并重绘全部按键
     */
    fun refreshLayout() {
        requestLayout()
        invalidateAllKeys()
    }

    /**
     * 同步回车键等切换按键的状态
     */
    fun syncToggleStates() {
        // In English mode, the enter key takes enterAction and key -1 takes lastEnglishMode, with
        // 3..5 mapped to 0..2 (4 becomes 1); a full refresh follows. Otherwise only the enter key
        // is updated, and it is redrawn only if setToggleState reports a change. The method
        // returns early when the keyboard or a key is absent, and the casts throw if a found key
        // is not a SoftKeyToggle.
        val english: Boolean = InputModeSwitcherManager.isEnglishMode()
        val switchDetail = InputModeSwitcherManager.toggleStates
        if (english) {
            var softKeyToggle =
                mSoftKeyboard?.getKeyByCode(KeyEvent.KEYCODE_ENTER) as SoftKeyToggle? ?: return
            softKeyToggle.setToggleState(switchDetail.enterAction)
            // If key -1 is absent, the enter key's new state has already been set, but no refresh
            // happens.
            softKeyToggle = mSoftKeyboard?.getKeyByCode(-1) as SoftKeyToggle? ?: return
            val lastEnglishMode: Int = switchDetail.lastEnglishMode
            softKeyToggle.setToggleState(if (lastEnglishMode in 3..5) lastEnglishMode - 3 else lastEnglishMode)
            refreshLayout()
        } else {
            val softKeyToggle =
                mSoftKeyboard?.getKeyByCode(KeyEvent.KEYCODE_ENTER) as SoftKeyToggle? ?: return
            if (softKeyToggle.setToggleState(switchDetail.enterAction)) {
                invalidateKey(softKeyToggle)
            }
        }
    }
}
