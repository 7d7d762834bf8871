package com.pridador.smartkeyboard.service

import com.pridador.smartkeyboard.ui.keyboard.meme.MemeSendUtils
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.ViewCompat
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.emoji.ImeEmojiCompat
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.ui.keyboard.KeyboardManager
import com.pridador.smartkeyboard.utils.InputMethodUtil
import com.pridador.smartkeyboard.utils.KeyboardLoaderUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImeService : InputMethodService() {
    lateinit var mInputView: InputView
    private var screenOffReceiver: ScreenOffReceiver? = null
    private var hasText = false
    private val clipboardText = ImePrefs.getInstance().prefs.clipboardText;

    private fun onScreenOff() {
        if (::mInputView.isInitialized) {
            mInputView.onScreenOff()
        }
    }

    fun performEditorAction(editorAction: Int) {
        currentInputConnection.performEditorAction(editorAction)
    }

    /**
     * Skipped until the input view exists, because the insets are measured from its position.
     */
    override fun onComputeInsets(outInsets: Insets) {
        if (!this::mInputView.isInitialized)
            return

        val location = intArrayOf(0, 0)
        mInputView.root.getLocationInWindow(location)

        val touchLeft = location[0]
        val touchTop = location[1]

        if (EnvironmentSingleton.getInstance().isFullscreenMode) {
            outInsets.contentTopInsets = EnvironmentSingleton.getInstance().fullscreenTopInset
            outInsets.visibleTopInsets = EnvironmentSingleton.getInstance().fullscreenTopInset
            // In fullscreen mode only the keyboard's rectangle accepts touches, and touches
            // outside it pass to the app.
            outInsets.touchableInsets = Insets.TOUCHABLE_INSETS_REGION
            outInsets.touchableRegion.set(
                touchLeft,
                touchTop,
                touchLeft + mInputView.root.width,
                touchTop + mInputView.root.height
            )
        } else {
            // Otherwise content and visible insets start at the keyboard's top, so the app lays
            // out above it.
            outInsets.contentTopInsets = touchTop
            outInsets.touchableInsets = Insets.TOUCHABLE_INSETS_CONTENT
            outInsets.touchableRegion.setEmpty()
            outInsets.visibleTopInsets = touchTop
        }
    }

    private val mPrefChangeListener = PrefChangeListener(this)
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs in a new main-thread scope on every configuration change. The layout is reloaded
        // even if no input view exists yet.
        CoroutineScope(Dispatchers.Main).launch {
            // 等待配置更新完成
            kotlinx.coroutines.delay(200)
            EnvironmentSingleton.getInstance().reload()
            KeyboardLoaderUtil.getInstance().load()
            KeyboardManager.getInstance().reset()
            if (this@ImeService::mInputView.isInitialized)
                // setInputMode is applied only once the input view has been created.
                KeyboardManager.getInstance().setInputMode(InputModeSwitcherManager.getInputModeGroup())
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The screen-off receiver is registered here and unregistered in onDestroy. Unregistering
        // is wrapped because it throws if the receiver is not registered.
        screenOffReceiver = ScreenOffReceiver {
            onScreenOff()
        }
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenOffReceiver, filter)
        // This listener is paired with removeOnChangeListener in onDestroy. It reacts to the
        // clipboard text that ClipboardHelper writes.
        clipboardText.addOnChangeListener(mPrefChangeListener)
    }

    override fun onCreateInputView(): View? {
        mInputView = InputView(baseContext, this)
        InputMethodUtil.inputView = mInputView
        MemeSendUtils.setImeService(this)
        return mInputView
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::mInputView.isInitialized)
            mInputView.onDestroy()
        clipboardText.removeOnChangeListener(mPrefChangeListener)
        try {
            screenOffReceiver?.let {
                unregisterReceiver(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the keyboard is shown, the first key-down is consumed so that onKeyUp handles the
        // key. Repeats always take default handling.
        return if (event.repeatCount != 0)
            super.onKeyDown(keyCode, event)
        else if (isInputViewShown)
            true
        else
            super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (isInputViewShown)
            // The input view handles the key first. If it declines, default handling applies.
            mInputView.processKeyUp(event) || super.onKeyUp(keyCode, event)
        else
            super.onKeyUp(keyCode, event)
    }

    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        // This assumes onCreateInputView has already run.
        mInputView.onStartInputView(editorInfo)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Stored in the companion so other code can read the current editor's options and package.
        imeOptions = editorInfo.imeOptions
        // Both branches differ only in the landscape flag. The layout is rebuilt on every input
        // start.
        if (isLandscape) {
            EnvironmentSingleton.getInstance().isLandscape = true
            EnvironmentSingleton.getInstance().reload()
            KeyboardLoaderUtil.getInstance().load()
            KeyboardManager.getInstance().reset()
            KeyboardManager.getInstance().setInputMode(InputModeSwitcherManager.getInputModeGroup())
        } else {
            EnvironmentSingleton.getInstance().isLandscape = false
            EnvironmentSingleton.getInstance().reload()
            KeyboardLoaderUtil.getInstance().load()
            KeyboardManager.getInstance().reset()
            KeyboardManager.getInstance().setInputMode(InputModeSwitcherManager.getInputModeGroup())
        }

        editorPackageName = editorInfo.packageName

        ImeEmojiCompat.applyEditorInfo(editorInfo)

        // IMMEDIATE requests one update now, and MONITOR requests further updates as the cursor
        // moves. These feed onUpdateCursorAnchorInfo.
        currentInputConnection?.requestCursorUpdates(InputConnection.CURSOR_UPDATE_IMMEDIATE or InputConnection.CURSOR_UPDATE_MONITOR)

        window?.window?.decorView?.apply {
            ViewCompat.requestApplyInsets(this)
        }


    }

    override fun onUpdateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo?) {
        super.onUpdateCursorAnchorInfo(cursorAnchorInfo)
        if (cursorAnchorInfo != null) {
            // With the cursor at 0, the field is empty only if no character follows it. hasText
            // makes onTextCleared fire once per change from text to empty.
            if (cursorAnchorInfo.selectionStart == 0 && cursorAnchorInfo.selectionEnd == 0) {
                //If the cursor is at the very beginning of the text, we check if there is
                //any text in the input field or not.
                val isEmpty = currentInputConnection?.getTextAfterCursor(1, 1).isNullOrEmpty()
                if (isEmpty) {
                    if (hasText) {
                        hasText = false
                        mInputView.onTextCleared()//now the text is empty
                    }
                } else hasText = true
            } else hasText = true
        }
    }

    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {
        super.onUpdateSelection(
            oldSelStart,
            oldSelEnd,
            newSelStart,
            newSelEnd,
            candidatesStart,
            candidatesEnd
        )

        // Selection updates can arrive before the input view exists.
        if (this::mInputView.isInitialized) {
            mInputView.onSelectionUpdate(newSelStart, newSelEnd)
        }
    }

    override fun onWindowHidden() {
        if (::mInputView.isInitialized)
            mInputView.onWindowHidden()
        super.onWindowHidden()
    }

    override fun onWindowShown() {
        if (::mInputView.isInitialized)
            mInputView.onWindowShown()
        super.onWindowShown()
    }

    /**
     * 设置输入视图
     */
    override fun setInputView(view: View) {
        super.setInputView(view)
        val params = view.layoutParams
        if (params != null) {
            // The input view's height is forced to fill the IME window. Layout params are
            // reassigned only when the height actually changes.
            if (params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
            }
        }
    }

    companion object {
        /**
         * These are shared by all instances and overwritten on every onStartInputView.
         */
        var imeOptions = 0

        /**
         * 用于获取包名称
         * 编辑框获取焦点时候所属的包名称
         */
        var editorPackageName = ""
    }
}
