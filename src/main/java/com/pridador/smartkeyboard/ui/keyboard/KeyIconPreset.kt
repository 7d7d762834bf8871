package com.pridador.smartkeyboard.ui.keyboard

import android.graphics.drawable.Drawable
import android.view.KeyEvent
import com.pridador.smartkeyboard.R
import androidx.core.content.ContextCompat
import com.tools.base.BaseApplication
import java.util.Objects

/**
 * 图标 Preset 支持
 */
val keyIcons: Map<Int, Drawable?> = mapOf(
    // shift
    Objects.hash(-1, 0) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.shift_off_0_icon
            ),
    Objects.hash(-1, 1) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.shift_on_1_icon
            ),
    Objects.hash(-1, 2) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.shift_lock_2_icon
            ),
    Objects.hash(-1, 3) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.shift_off_3_icon
            ),
    Objects.hash(-1, 4) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.shift_on_4_icon
            ),
    Objects.hash(-1, 5) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.shift_lock_5_icon
            ),

    // !!---- Code [code - preset] ----!!
    // 图标切换
    Objects.hash(-2, 0) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.sdk_skb_key_input_mode_cn_icon
            ),
    Objects.hash(-2, 1) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.sdk_skb_key_input_mode_en_icon
            ),
    Objects.hash(-2, 2) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.sdk_skb_key_input_mode_cn_float_icon
            ),
    Objects.hash(-2, 3) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.sdk_skb_key_input_mode_en_float_icon
            ),
    Objects.hash(-4, 0) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.ic_menu_emoji
            ),
    Objects.hash(KeyEvent.KEYCODE_SPACE, 0) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.sdk_skb_key_space_icon
            ),
    Objects.hash(KeyEvent.KEYCODE_DEL, 0) to
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                R.drawable.sdk_skb_key_delete_icon
            )
)
