/*
 * Drives the keyboard view with real touch events under Robolectric and checks what the taps
 * change in the shared static input state. setUp clears that state and the preferences, sets an
 * input mode, loads the layouts and binds a KeyboardManager container to an anonymous
 * SoftKeyListener. tap() sends a down/up pair at a key's centre, and the keyboard routes the key
 * to that listener. The listener hands the key to InputModeSwitcherManager or DecodingInfo. Tests
 * then assert the mode, key state ids, composing text, candidates and enter label.
 */
package com.pridador.smartkeyboard.ui.keyboard

import android.content.Context
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.pridador.smartkeyboard.adapter.CandidatesBarAdapter
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.core.Kernel
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.interfaces.SoftKeyListener
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.service.DecodingInfo
import com.pridador.smartkeyboard.ui.keyboard.container.InputViewParent
import com.pridador.smartkeyboard.ui.view.ComposingView
import com.pridador.smartkeyboard.utils.DevicesUtils
import com.pridador.smartkeyboard.utils.KeyboardLoaderUtil
import com.tools.base.BaseApplication
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Keys tapped on the keyboard views, handled the way the input view is to handle them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class KeyboardChainTest {
    private lateinit var context: Context
    /**
     * Both getters read the singleton and its current container on every access, so keyboard
     * follows whatever container setInputMode leaves current. The !! fails the test at once if
     * there is no current container.
     */
    private val manager get() = KeyboardManager.getInstance()
    private val keyboard get() = manager.getCurrentContainer()!!.textKeyboard

    /**
     * Any negative code goes to the mode switcher, and syncToggleStates then updates the keys'
     * stateId values that the first test asserts. Every other key but delete sends the lowercased
     * first character of its label, so that label must not be empty.
     */
    private val inputView = object : SoftKeyListener {
        override fun sendSoftKey(softKey: SoftKey) {
            when {
                softKey.code < 0 -> {
                    InputModeSwitcherManager.onUserKey(softKey.code)
                    keyboard.syncToggleStates()
                }
                softKey.code == KeyEvent.KEYCODE_DEL -> DecodingInfo.deleteAction()
                else -> DecodingInfo.inputAction(softKey.keyLabel[0].lowercaseChar())
            }
        }
    }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // Static keyboard state outlives each test in the shared sandbox.
        MemeManager.memeSearchOpen = false
        val prefs = context.getSharedPreferences("ime_test", Context.MODE_PRIVATE)
        // commit() clears synchronously, so ImePrefs.init reads empty preferences rather than
        // values left by an earlier test.
        prefs.edit().clear().commit()
        ImePrefs.init(prefs)
        // The mode is set before loading and binding, because manager.setInputMode below picks the
        // container from this mode's group.
        InputModeSwitcherManager.setInputMode(0x1010)
        KeyboardLoaderUtil.getInstance().load()
        manager.setData(InputViewParent(context), inputView)
        manager.setInputMode(InputModeSwitcherManager.getInputModeGroup())
    }

    private fun tap(code: Int) {
        val key = keyboard.mSoftKeyboard!!.getKeyByCode(code)!!
        // Centre of the key's bounds, e.g. left 0 and right 120 give x 60.
        val x = (key.left + key.right) / 2f
        val y = (key.top + key.bottom) / 2f
        // Down and up carry the same timestamp and are sent back to back.
        val now = SystemClock.uptimeMillis()
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Offsets from KEYCODE_A, so 'c' gives KEYCODE_A + 2; only lowercase a to z map to letter
     * keys.
     */
    private fun type(letters: String) = letters.forEach { tap(KeyEvent.KEYCODE_A + (it - 'a')) }

    @Test
    fun languageKeySwitchesKeyboardAndShiftDoubleTapLocksCaps() {
        assertEquals(0, keyboard.mSoftKeyboard!!.getKeyByCode(-2)!!.stateId)

        // Starting from state 0, one tap on -2 must set the mode, the english schema and state 1
        // on that key.
        tap(-2)
        assertEquals(0x4020, InputModeSwitcherManager.inputMode)
        assertEquals("english", Kernel.schema)
        assertEquals(1, keyboard.mSoftKeyboard!!.getKeyByCode(-2)!!.stateId)

        tap(-1)
        tap(-1)
        assertEquals(0x4022, InputModeSwitcherManager.inputMode)
        assertEquals(2, keyboard.mSoftKeyboard!!.getKeyByCode(-1)!!.stateId)

        // Tapping -5 and then -6 must return to the same mode, with the language key still in
        // state 1.
        tap(-5)
        assertEquals(0x5000, InputModeSwitcherManager.getInputModeGroup())
        tap(-6)
        assertEquals(0x4022, InputModeSwitcherManager.inputMode)
        assertEquals(1, keyboard.mSoftKeyboard!!.getKeyByCode(-2)!!.stateId)
    }

    @Test
    fun typedLettersComposeAndTheCandidateCommitsThem() {
        val composing = ComposingView(context, null)
        // Five letters and one delete leave four composed characters.
        type("nihao")
        tap(KeyEvent.KEYCODE_DEL)
        composing.updateVisibility()
        assertEquals("niha", DecodingInfo.getComposingText())
        assertEquals(View.VISIBLE, composing.visibility)

        // The only candidate equals the composing text, and choosing it returns that text and
        // empties the composition.
        val adapter = CandidatesBarAdapter(context)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(1, adapter.itemCount)
        assertEquals("niha", holder.textView.text.toString())

        assertEquals("niha", DecodingInfo.chooseCandidate(0))
        composing.updateVisibility()
        assertTrue(DecodingInfo.isEmpty)
        assertEquals(View.INVISIBLE, composing.visibility)

        type("ni")
        tap(-2)
        assertTrue("switching to English drops the composition", DecodingInfo.isEmpty)
    }

    @Test
    fun editorActionSetsTheEnterKey() {
        // refresh() rebuilds the key labels from the mode that applyEditorInfo set for the send
        // action.
        InputModeSwitcherManager.applyEditorInfo(EditorInfo().apply {
            inputType = EditorInfo.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_SEND
        })
        manager.getCurrentContainer()!!.refresh()
        assertEquals("发送", keyboard.mSoftKeyboard!!.getKeyByCode(KeyEvent.KEYCODE_ENTER)!!.keyLabel)
    }

    @Test
    fun pxToDpIsTheExactQuotient() {
        val density = context.resources.displayMetrics.density
        // The result must match a plain float division, e.g. density 2.0 gives 15.0, within the
        // given tolerance.
        assertEquals(30 / density, DevicesUtils.pxToDp(30), 0.0001f)
    }
}
