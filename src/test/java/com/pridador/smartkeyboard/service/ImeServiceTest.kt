/*
 * Runs the keyboard service end to end under Robolectric. setUp creates ImeService and its
 * InputView and starts input on a FakeEditor. Tests tap keys by sending a touch down and up at the
 * centre of a key found by code on the current TextKeyboard. They read back the editor's text,
 * DecodingInfo's composition, and the views in InputView's binding and in KeyboardManager's
 * current container. Shared static state, the meme search flag and the input mode, is reset before
 * each test because it outlives single tests. Tests that click list items or route touches through
 * the input view first give the views a size, by hand or by putting them in an activity.
 */
package com.pridador.smartkeyboard.service

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadow.api.Shadow
import android.speech.SpeechRecognizer
import android.speech.RecognitionService
import android.os.Bundle
import android.content.IntentFilter
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.SpannableStringBuilder
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.application.ImeApplication
import org.robolectric.shadows.ShadowLog
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.ui.activity.home.TransparentActivity
import com.pridador.smartkeyboard.ui.activity.setup.SetupActivity
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.ui.keyboard.KeyboardManager
import com.pridador.smartkeyboard.ui.keyboard.TextKeyboard
import com.pridador.smartkeyboard.ui.keyboard.container.SymbolContainer
import com.pridador.smartkeyboard.ui.view.PolishViewCallback
import com.pridador.smartkeyboard.utils.MMKvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeManager
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.pridador.smartkeyboard.ui.keyboard.boxIn
import com.pridador.smartkeyboard.ui.keyboard.layOut
import com.pridador.smartkeyboard.ui.keyboard.overlaps
import java.time.Duration

/**
 * ImeService created and bound to an editor, with keys tapped on the keyboard it shows, under the
 * manifest's Application as the app runs. The framework hands the service its editor through hidden
 * plumbing; here the editor's connection is set where getCurrentInputConnection reads it.
 */
@RunWith(RobolectricTestRunner::class)
class ImeServiceTest {
    /**
     * The application context, used for system services, the package manager and broadcasts.
     */
    private lateinit var context: Context
    private lateinit var service: ImeService
    private lateinit var inputView: InputView
    /**
     * Replaced on every startInput call, so it always refers to the editor of the last input
     * start.
     */
    private lateinit var editor: FakeEditor

    /** The app's text field: its text and cursor, the editor actions it received. */
    private class FakeEditor(view: View) : BaseInputConnection(view, true) {
        /**
         * The field's content: getEditable returns it, so BaseInputConnection's commit and
         * composing calls write into it, and tests read it through field.
         */
        val text = SpannableStringBuilder()
        /**
         * Editor action codes received through performEditorAction, in the order they came.
         */
        val actions = mutableListOf<Int>()
        override fun getEditable(): Editable = text
        override fun performEditorAction(actionCode: Int): Boolean {
            actions += actionCode
            return true
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only key downs act, so a down and up pair edits once.
            if (event.action != KeyEvent.ACTION_DOWN) return true
            // Selection.getSelectionEnd gives -1 when the text has no cursor; clamping to 0 keeps
            // the arithmetic below in range.
            val end = Selection.getSelectionEnd(text).coerceAtLeast(0)
            when (event.keyCode) {
                // Delete removes the one character before the cursor; at position 0 it does
                // nothing.
                KeyEvent.KEYCODE_DEL -> if (end > 0) text.delete(end - 1, end)
                // Left and right move the cursor one place, kept within 0 and the text length; for
                // "abc" with the cursor at 3, right stays at 3.
                KeyEvent.KEYCODE_DPAD_LEFT -> Selection.setSelection(text, (end - 1).coerceAtLeast(0))
                KeyEvent.KEYCODE_DPAD_RIGHT -> Selection.setSelection(text, (end + 1).coerceAtMost(text.length))
            }
            return true
        }
    }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // Static keyboard state outlives each test in the shared sandbox.
        MemeManager.memeSearchOpen = false
        // Resets the shared input mode to the same starting value for each test, so mode switches
        // made in an earlier test do not carry over.
        InputModeSwitcherManager.setInputMode(0x1010)
        service = Robolectric.buildService(ImeService::class.java).create().get()
        // onCreateInputView builds the InputView that holds the keyboard the tests tap.
        inputView = service.onCreateInputView() as InputView
        // A plain single-line text field, with no action and no multi-line flag.
        startInput(EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT })
    }

    private fun startInput(ei: EditorInfo) {
        editor = FakeEditor(View(context))
        // The field is set before onStartInputView, so the service already reads the new editor
        // while input starts.
        InputMethodService::class.java.getDeclaredField("mStartedInputConnection").apply { isAccessible = true }
            .set(service, editor)
        // Gives the editor an app package name; EditorInfo leaves it null otherwise.
        ei.packageName = "com.example.chat"
        service.onStartInputView(ei, false)
    }

    /**
     * Read on every use, because switching modes changes the current container and the keyboard it
     * shows.
     */
    private val keyboard: TextKeyboard get() = KeyboardManager.getInstance().getCurrentContainer()!!.textKeyboard

    private fun tap(code: Int) {
        // The key is looked up by its code on the soft keyboard, so the tap lands on wherever that
        // key is laid out.
        val key = keyboard.mSoftKeyboard!!.getKeyByCode(code)!!
        val x = (key.left + key.right) / 2f
        val y = (key.top + key.bottom) / 2f
        // Down and up with the same time make a plain tap, never a long press.
        val now = SystemClock.uptimeMillis()
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Each letter becomes its key code by its offset from KEYCODE_A, so 'h' gives KEYCODE_A + 7;
     * only the letters a to z map to letter keys.
     */
    private fun type(letters: String) = letters.forEach { tap(KeyEvent.KEYCODE_A + (it.lowercaseChar() - 'a')) }

    private val field get() = editor.text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun chineseLettersComposeDeleteTakesTheCompositionFirstAndSpaceCommitsTheCandidate() {
        // In the starting mode, letters build a composition: the field stays empty while the
        // composing view and the candidates show.
        type("nih")
        assertEquals("", field)
        assertEquals(View.VISIBLE, inputView.binding.composingView.visibility)
        assertEquals(View.VISIBLE, inputView.binding.candidatesBar.binding.dataView.visibility)
        assertEquals(InputView.ImeState.STATE_INPUT, inputView.imeState)

        // Delete takes the last letter of the composition ("nih" becomes "ni") and leaves the
        // field alone; space then commits the candidate, "ni", and the menu returns to the bar.
        tap(KeyEvent.KEYCODE_DEL)
        tap(KeyEvent.KEYCODE_SPACE)
        assertEquals("ni", field)
        assertEquals(View.VISIBLE, inputView.binding.candidatesBar.binding.menuView.visibility)

        // With no composition left, delete acts on the field ("ni" becomes "n") and space types a
        // space.
        tap(KeyEvent.KEYCODE_DEL)
        assertEquals("n", field)
        tap(KeyEvent.KEYCODE_SPACE)
        assertEquals("n ", field)
    }

    @Test
    fun candidatePickedInTheBarIsCommitted() {
        type("hao")
        val list = inputView.binding.candidatesBar.binding.dataCandidates
        // The list is measured and laid out by hand so RecyclerView binds its holders; position 0
        // is the first candidate.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 120)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("hao", field)
        // Committing the candidate also ends the composition, so the composing view hides.
        assertTrue(inputView.binding.composingView.visibility != View.VISIBLE)
    }

    @Test
    fun englishLettersShiftAndCapsLock() {
        // After tap(-2) letters go straight to the field; one tap on -1 capitalises only the next
        // letter ("Yo"), and two taps in a row keep capitals on ("OK").
        tap(-2)
        type("hi")
        tap(-1)
        type("yo")
        assertEquals("hiYo", field)
        assertEquals(0, keyboard.mSoftKeyboard!!.getKeyByCode(-1)!!.stateId) // the shift key shows lower case again
        tap(-1)
        tap(-1)
        type("ok")
        assertEquals("hiYoOK", field)
    }

    @Test
    fun numbersAndBackToLetters() {
        // After tap(-5) digits and symbols commit at once ("1.@"); tap(-6) brings back letters,
        // which compose again instead of reaching the field.
        tap(-5)
        tap(KeyEvent.KEYCODE_1)
        tap(KeyEvent.KEYCODE_PERIOD)
        tap(KeyEvent.KEYCODE_AT)
        tap(-6)
        type("a")
        assertEquals("1.@", field)
        assertEquals("a", DecodingInfo.getComposingText())
    }

    @Test
    fun sideSymbolBesideTheNumberKeyboardIsCommitted() {
        tap(-5)
        // The side symbol list sits beside the number keyboard; it is laid out at a narrow size so
        // that its first entry, which commits "%", is bound.
        val list = KeyboardManager.getInstance().getCurrentContainer()!!.sideSymbolList!!
        list.measure(View.MeasureSpec.makeMeasureSpec(135, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 135, 600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("%", field)
    }

    @Test
    fun enterCommitsTheRawCompositionElseRunsTheEditorsAction() {
        // The editor asks for SEND: Enter with a composition commits the raw letters, and only an
        // Enter with nothing composed performs the action.
        startInput(EditorInfo().apply {
            inputType = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_SEND
        })
        type("wo")
        tap(KeyEvent.KEYCODE_ENTER)
        assertEquals("wo", field)
        assertTrue(editor.actions.isEmpty())
        tap(KeyEvent.KEYCODE_ENTER)
        assertEquals(listOf(EditorInfo.IME_ACTION_SEND), editor.actions)

        // In a multi-line field Enter types a newline instead of an action; the letter typed after
        // tap(-2) goes straight in first.
        startInput(EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE })
        tap(-2)
        type("a")
        tap(KeyEvent.KEYCODE_ENTER)
        assertEquals("a\n", field)
    }

    @Test
    fun cursorMoveAndEmptiedFieldDropTheComposition() {
        // The field holds "abc" with the cursor after it before any letters are composed.
        editor.commitText("abc", 1)
        type("ni")
        // A cursor move reported by the editor drops the composition without committing it; the
        // field keeps "abc", and the bar takes that text as its input content.
        service.onUpdateSelection(3, 3, 1, 1, -1, -1)
        assertTrue(DecodingInfo.isEmpty)
        assertEquals("abc", field)
        assertEquals("abc", inputView.binding.candidatesBar.inputContent)

        type("ta")
        // Clearing the text drops the composition too and hides the askAi entry.
        inputView.onTextCleared()
        assertTrue(DecodingInfo.isEmpty)
        assertEquals(View.GONE, inputView.binding.candidatesBar.binding.askAi.visibility)
    }

    @Test
    fun hardwareKeysTakeTheSoftKeysPaths() {
        tap(-2)
        // Hardware key ups go down the same paths as the soft keys: H types "h", DEL removes it
        // and 7 commits "7"; the volume key is not handled and returns false.
        assertTrue(inputView.processKeyUp(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_H)))
        assertTrue(inputView.processKeyUp(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
        assertTrue(inputView.processKeyUp(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_7)))
        assertEquals("7", field)
        assertFalse(inputView.processKeyUp(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)))
    }

    @Test
    fun emojiKeyShowsTheSymbolKeyboardAndASymbolIsCommitted() {
        // The symbol keyboard is added beside the text container, which stays in place but is made
        // INVISIBLE.
        tap(-4)
        val parent = inputView.binding.skbInputKeyboardView
        val symbols = (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<SymbolContainer>().single()
        assertEquals(View.INVISIBLE, KeyboardManager.getInstance().getCurrentContainer()!!.visibility)
        // The container is measured and laid out by hand and then idled, so that the ViewPager2
        // page and its inner grid bind their holders.
        symbols.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        symbols.layout(0, 0, symbols.measuredWidth, symbols.measuredHeight)
        idle()
        // The pager's first page is itself a RecyclerView of symbol cells; tapping the gv_item
        // view of its first cell commits that symbol.
        val page = ((symbols.getChildAt(0) as androidx.viewpager2.widget.ViewPager2).getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
        page.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gv_item).performClick()
        assertEquals(String(Character.toChars(0x1F600)), field)

        // The return icon removes the symbol keyboard and shows the text container again.
        symbols.findViewById<View>(R.id.iv_symbols_emoji_type_return).performClick()
        assertEquals(View.VISIBLE, KeyboardManager.getInstance().getCurrentContainer()!!.visibility)
    }

    @Test
    fun copiedTextIsRecordedAndListedInTheClipboardHistory() {
        // The clip goes through the clipboard service; after idling, the service has stored it as
        // the newest row and shows it in the polish view.
        context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "see you at 8"))
        idle()
        val rows = DataBaseKT.instance.getClipboardDao().getAllClipboard()
        assertEquals("see you at 8", rows.last().content)
        assertEquals("see you at 8", inputView.binding.candidatesBar.binding.itemPolishView.findViewById<android.widget.TextView>(R.id.tv_text).text.toString())

        val bar = inputView.binding.candidatesBar
        // Switching the bar to ClipboardView shows the list, with one item for each stored row.
        PolishViewCallback(service, bar).onStatusChange(PolishStatusMode.ClipboardView)
        assertEquals(View.VISIBLE, bar.binding.clClipboard.visibility)
        assertEquals(rows.size, bar.binding.rvClipboardList.adapter!!.itemCount)

        // Choosing an entry reports its row, never the copied text.
        (service.application as ImeApplication).initReporting()
        // The log is cleared after reporting starts, so only the reports caused by the click are
        // read.
        ShadowLog.clear()
        bar.binding.tvSetClipboard.performClick()
        val reports = ShadowLog.getLogsForTag("FunReportSdk").map { it.msg }
        // The report list is the failure message, so a failing run shows what was logged.
        assertTrue(reports.toString(), reports.any { it.startsWith("keyboard_clipboard_choose_ok") } && reports.none { "see you at 8" in it })
    }

    @Test
    fun typingReachesTheEditorAgainAfterTheMemeSearchCloses() {
        val meme = inputView.binding.memeContainer
        meme.showPanel()
        // While the meme search is open, the keys that are tapped feed the search and not the
        // editor.
        meme.binding.menuSearch.performClick()
        tap(-5)
        tap(KeyEvent.KEYCODE_1)
        assertEquals("", field)
        // Closing the search sends taps back to the editor.
        meme.binding.menuBack.performClick()
        tap(KeyEvent.KEYCODE_1)
        assertEquals("1", field)
    }

    @Test
    fun memeSearchPinyinShowsItsCandidateAboveTheSearchRowAndATapPutsItInTheBox() {
        // Set as an activity's content so the views are attached, laid out and able to run their
        // clicks.
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(inputView)
        val meme = inputView.binding.memeContainer
        meme.showPanel()
        meme.binding.menuSearch.performClick()
        type("nihao")
        idle()
        val bar = inputView.binding.candidatesBar
        // While pinyin composes for the search, the candidates bar is shown and its bottom sits at
        // or above the search row's top.
        assertTrue(bar.isShown && bar.bottom <= meme.top + meme.binding.clMenuBar.top)
        // The tap goes through the input view, so touch dispatch decides which view receives it.
        touch(bar.binding.dataCandidates.findViewHolderForAdapterPosition(0)!!.itemView)
        idle()
        assertEquals("nihao", meme.binding.searchInput.text.toString()) // the stand-in engine offers the letters
        assertEquals(meme.top, bar.top) // back in its place once the candidates are gone
    }

    @Test
    fun voiceInputCommitsTheRecognisedText() {
        // A RECORD_AUDIO grant and an installed service that handles RecognitionService's
        // interface are set up before voice input starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recognizer = ComponentName("com.example.voice", "com.example.voice.Recognizer") // the device's speech service
        shadowOf(context.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(context.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        inputView.startVoiceInput()
        // The results are fed straight to the latest recognizer; its first result is committed,
        // and the voice panel then hides.
        Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("你好")) })
        idle()
        assertEquals("你好", field)
        assertEquals(View.GONE, inputView.binding.voiceInput.root.visibility)
    }

    @Test
    fun screenOffDropsTheComposition() {
        type("ni")
        // The service reacts to the screen-off broadcast once the looper runs, and drops the
        // composition without committing it.
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        assertEquals("", DecodingInfo.getComposingText())
        assertEquals(View.INVISIBLE, inputView.binding.composingView.visibility)
    }

    @Test
    fun keyTapVibratesOnlyAtAStoredLevel() {
        // The vibration level is read at each tap: at level 0 the tap performs no KEYBOARD_TAP
        // feedback, at level 3 it does.
        ImePrefs.getInstance().keyFeedback().vibrationLevel().value = 0
        tap(KeyEvent.KEYCODE_Q)
        assertTrue(shadowOf(keyboard).lastHapticFeedbackPerformed() != HapticFeedbackConstants.KEYBOARD_TAP)
        ImePrefs.getInstance().keyFeedback().vibrationLevel().value = 3
        tap(KeyEvent.KEYCODE_Q)
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf(keyboard).lastHapticFeedbackPerformed())
    }

    @Test
    fun longPressOnSpaceAsksForTheMicrophoneThenListensAndShowsAnError() {
        // The whole input view gets a size, so touches sent to it can be routed down to the
        // keyboard.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        inputView.layout(0, 0, 1080, 1920)
        val space = keyboard.mSoftKeyboard!!.getKeyByCode(KeyEvent.KEYCODE_SPACE)!!
        // The space key's centre, shifted by the keyboard's padding, is turned into input view
        // coordinates, since the touch enters at the input view.
        val (x, y) = pointIn(keyboard, keyboard.paddingLeft + (space.left + space.right) / 2f, keyboard.paddingTop + (space.top + space.bottom) / 2f)
        val now = SystemClock.uptimeMillis()
        inputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // Moving the clock past the long-press timeout before the finger lifts turns the touch
        // into a long press, so no space is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        inputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals("", field)
        // Without the microphone permission, the long press opens TransparentActivity with
        // list_name "permission".
        val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ComponentName(context, TransparentActivity::class.java), asked.component)
        assertEquals("permission", asked.getStringExtra("list_name"))

        // Granted in TransparentActivity, which leaves the flag for the next time the keyboard shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Showing the window consumes the auto_open_tts flag (it reads false afterwards) and opens
        // the voice panel.
        MMKvUtils.putBoolean("auto_open_tts", true)
        service.onWindowShown()
        idle()
        assertFalse(MMKvUtils.getBoolean("auto_open_tts", false))
        assertEquals(View.VISIBLE, inputView.binding.voiceInput.root.visibility)
        // The panel opens in its error state: llError is shown and gpInput is hidden.
        assertEquals(View.VISIBLE, inputView.binding.voiceInput.llError.visibility)
        assertEquals(View.GONE, inputView.binding.voiceInput.gpInput.visibility)
    }

    @Test
    fun monitorOpensSetupOnceTheKeyboardIsEnabled() {
        // The monitor watches the ENABLED_INPUT_METHODS setting once it has been created.
        val monitor = Robolectric.buildService(ImeMonitorService::class.java).create()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Earlier recorded starts are cleared, so the next one read is the monitor's.
        app.clearNextStartedActivities()
        val ours = InputMethodInfo(context.packageName, ImeService::class.java.name, "Keyboard", null)
        // Lists this app's service as enabled before the change notice, so the monitor finds it
        // when it checks.
        shadowOf(context.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ours))
        // The notice reaches the monitor's content observer once the looper idles.
        context.contentResolver.notifyChange(Settings.Secure.getUriFor(Settings.Secure.ENABLED_INPUT_METHODS), null)
        idle()
        val started = app.nextStartedActivity
        assertNotNull(started)
        assertEquals(ComponentName(context, SetupActivity::class.java), started.component)
        monitor.destroy() // it stopped itself: it no longer watches the setting
        // No observer is left on the setting after the monitor's destroy.
        assertEquals(0, shadowOf(context.contentResolver).getContentObservers(Settings.Secure.getUriFor(Settings.Secure.ENABLED_INPUT_METHODS)).size)
    }

    /** The point ([x], [y]) of [view] in the input view's coordinates. */
    private fun pointIn(view: View, x: Float, y: Float) = boxIn(inputView, view).let { (it.left + x) to (it.top + y) }

    /** A finger put down at [view]'s centre, moved by [moves] along x and lifted, through the input view. */
    private fun touch(view: View, vararg moves: Float) {
        // Starts at the view's centre; with moves -15 and -30 the finger goes to x - 15, then x -
        // 30, and lifts at x - 30.
        val (x, y) = pointIn(view, view.width / 2f, view.height / 2f)
        val now = SystemClock.uptimeMillis()
        inputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        moves.forEach { inputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + it, y, 0)) }
        inputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + (moves.lastOrNull() ?: 0f), y, 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    fun keyFacesShowTheirKeyAndState() {
        // Draws one key into a bitmap of the key's size, shifted so the key's top-left is the
        // origin, and returns its pixels for comparison.
        fun face(code: Int): List<Int> {
            val key = keyboard.mSoftKeyboard!!.getKeyByCode(code)!!
            val b = Bitmap.createBitmap(key.width, key.height, Bitmap.Config.ARGB_8888)
            keyboard.drawKey(Canvas(b).apply { translate(-key.left.toFloat(), -key.top.toFloat()) }, key, 0, 0)
            return IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.toList()
        }
        val ink = keyboard.mActiveKeyUIStyle.keyTextColor
        // More than 100 pixels in the key text colour shows the space key's face is drawn.
        assertTrue(face(KeyEvent.KEYCODE_SPACE).count { it == ink } > 100) // the voice and space icons
        val cn = face(-2)
        tap(-2)
        // The faces in order: CN, then after tap(-2) EN and shift off, then shift on, then caps
        // lock.
        val faces = mutableListOf(cn, face(-2), face(-1)) // CN, EN, shift off
        tap(-1)
        faces.add(face(-1)) // shift on
        tap(-1)
        faces.add(face(-1)) // caps lock
        // Five distinct pixel lists mean every face differs from all the others.
        assertEquals(5, faces.toSet().size)
        assertTrue(faces.all { f -> f.count { it == ink } > 100 })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    fun aTapOnTheFirstEmojiCellUnderTheMemeMenuCommitsIt() {
        // In a window, where a tapped view's click runs.
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(inputView)
        // The first cell of the first page is touched through the input view, so touch dispatch in
        // the attached window runs its click.
        tap(-4)
        idle()
        val symbols = inputView.binding.skbInputKeyboardView.let { p -> (0 until p.childCount).map { p.getChildAt(it) } }
            .filterIsInstance<SymbolContainer>().single()
        val page = ((symbols.getChildAt(0) as androidx.viewpager2.widget.ViewPager2).getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
        val cell = page.findViewHolderForAdapterPosition(0)!!.itemView
        touch(cell)
        idle()
        assertEquals(String(Character.toChars(0x1F600)), field)
        // No view in the meme container overlaps another, and the container takes the candidates
        // bar's top.
        assertEquals(emptyList<String>(), overlaps(inputView.binding.memeContainer))
        assertEquals(inputView.binding.candidatesBar.top, inputView.binding.memeContainer.top) // the menu in the bar's place
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp")
    fun candidatesBarItemsSitSideBySide() {
        editor.commitText("see you", 1)
        // The selection moves from 0 to 7, behind the committed "see you", so the bar has text to
        // act on when the window shows.
        service.onUpdateSelection(0, 0, 7, 7, -1, -1)
        service.onWindowShown()
        layOut(inputView)
        val bar = inputView.binding.candidatesBar.binding
        assertEquals(View.VISIBLE, bar.askAi.visibility)
        // With that text, askAi shows, the menu's items do not overlap, and the llHeartHelp row
        // sits above the bar.
        assertEquals(emptyList<String>(), overlaps(bar.menuView))
        assertEquals(View.VISIBLE, inputView.binding.llHeartHelp.visibility)
        assertTrue(inputView.binding.llHeartHelp.bottom <= inputView.binding.candidatesBar.top) // the dating helper's row above
    }

    @Test
    fun draggingAlongTheFullDisplayBarMovesTheCursor() {
        editor.commitText("abc", 1)
        // A 40 px bottom navigation bar inset gives the full-display bar at the bottom a height to
        // drag along.
        inputView.dispatchApplyWindowInsets(WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 40)).build().toWindowInsets()!!)
        layOut(inputView)
        // The drag moves left by 15 and then 30 px; the cursor goes from 3, after "abc", to 1.
        touch(inputView.binding.bottomSpace, -15f, -30f)
        assertEquals(1, Selection.getSelectionEnd(editor.text))
    }
}
