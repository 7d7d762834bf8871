/*
 * Shows an in-keyboard prompt asking the user to enable photo album access. show fills in the
 * title and a partly coloured description, wires the close and open buttons, and reports an
 * analytics event. The open button hides the prompt and launches MainActivity with a "permission"
 * extra, and the close button only hides it.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialPermissionBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.home.MainActivity

class AutoSocialPermissionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: KeyboardAutoSocialPermissionBinding

    init {
        View.inflate(context, R.layout.keyboard_auto_social_permission, this)
        binding = KeyboardAutoSocialPermissionBinding.bind(this)
    }

    /**
     * startIndex and endIndex bracket just the quoted album word, so only that span gets the
     * highlight colour; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
     */
    private fun getAlbumPermissionDesc(): SpannableString {
        val message = StringBuilder()
        message.append("请在设置-应用-\uD83D\uDC49秒约键盘\uD83D\uDC48中开启")
        val startIndex = message.length
        message.append("“相册”")
        val endIndex = message.length
        message.append("权限")
        val tipSpannable = SpannableString(message)
        tipSpannable.setSpan(
            ForegroundColorSpan(context.getColor(R.color.color_permission_description_album)),
            startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return tipSpannable
    }

    fun hide() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
        binding.title.setText("相册权限申请")
        binding.description.setText(getAlbumPermissionDesc())
        // The click handlers are registered again on every show call, and the shown event at the
        // end is reported each time.
        ClickUtils.applySingleDebouncing(binding.closeDialog) {
            hide()
            ReportManager.reportEvent("keyboard_chase_galleryPermission_close")
        }
        ClickUtils.applySingleDebouncing(binding.openPermission) {
            hide()
            ReportManager.reportEvent("keyboard_chase_galleryPermission_on")
            val intent = Intent()
            intent.setClass(context, MainActivity::class.java)
            intent.putExtra("permission", "permission")
            // NEW_TASK is required because this view's context is not necessarily an Activity, and
            // starting an activity from a non-Activity context needs it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        ReportManager.reportEvent("keyboard_chase_gallery_permission")
    }
}
