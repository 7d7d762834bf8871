package com.pridador.smartkeyboard.service

import android.content.ClipboardManager
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.Clipboard
import com.pridador.smartkeyboard.utils.clipboardManager

object ClipboardHelper : ClipboardManager.OnPrimaryClipChangedListener {
    fun startMonitoring() {
        val clipboardManager = clipboardManager(ImeApplication.getAppContext())
        clipboardManager.addPrimaryClipChangedListener(this)
    }

    override fun onPrimaryClipChanged() {
        val clipboardManager = clipboardManager(ImeApplication.getAppContext())
        val clipData = clipboardManager.primaryClip
        // Only the first clip item is read. An empty clipboard or blank text is ignored.
        val item = clipData?.getItemAt(0)?.takeUnless { it.text.isNullOrBlank() }
        if (item != null) {
            val str = item.text.toString()
            // These two placeholder texts are not recorded.
            if (!"[图片]".equals(str) && !"[视频]".equals(str)) {
                DataBaseKT.instance.getClipboardDao().insert(
                    Clipboard(
                        str
                    )
                )
                // Clearing first makes listeners see a change even when the same text is copied
                // twice in a row.
                ImePrefs.getInstance().prefs.clipboardText.value = ""
                ImePrefs.getInstance().prefs.clipboardText.value = str
            }
        }
    }
}
