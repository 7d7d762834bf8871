/*
 * Exercises the input view's AI, auto-social, meme and screenshot panels against a local
 * StubBackend server under Robolectric. Each test resets the shared Data object, points ApiClient
 * at a freshly started backend, creates ImeService and takes its InputView. Tests click views
 * directly. waitFor runs the main looper between short sleeps until network callbacks have filled
 * a list or changed a view. Helpers inject an input connection by reflection, click RecyclerView
 * rows without layout, and serve one screenshot through a registered content provider. The
 * top-level geometry functions check where laid-out views land.
 */
package com.pridador.smartkeyboard.ui.keyboard

import android.content.ContentProvider
import android.app.Activity
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.provider.Settings
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.text.InputType
import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import java.io.File
import java.net.ServerSocket
import com.airbnb.lottie.LottieAnimationView
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.net.ApiClient
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.stub.StubBackend
import com.pridador.smartkeyboard.ui.activity.home.TransparentActivity
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import android.provider.MediaStore
import com.google.gson.Gson
import com.pridador.smartkeyboard.entity.AutoSuggestions
import com.pridador.smartkeyboard.entity.MemeSearchItemBean
import com.pridador.smartkeyboard.entity.MemeSearchResultCacheBean
import com.pridador.smartkeyboard.entity.StageSequence
import com.pridador.smartkeyboard.entity.SuggestionBean
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeData
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeSendUtils
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode

/** The keyboard's ask-AI and auto-social panels opened from the input view, answers from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class KeyboardPanelsTest {
    /**
     * A new server per test instance; setUp starts it and tearDown stops it.
     */
    private val backend = StubBackend()
    private lateinit var inputView: InputView
    private var a11y: ServiceController<SelectToSpeakService>? = null

    @Before
    fun setUp() {
        // Data is a process-wide object; earlier tests in the shared sandbox leave scenes in it.
        Data.suggestion = null
        Data.requestStatus = RequestStatusMode.Default
        // Points every request at the port this test's backend just bound.
        ApiClient.baseUrl = backend.start().url
        val service = Robolectric.buildService(ImeService::class.java).create().get()
        // The view comes from the service's own factory, so inputView.service is this service.
        inputView = service.onCreateInputView() as InputView
    }

    @After
    fun tearDown() {
        backend.stop()
        a11y?.destroy() // clears the service's static instance
    }

    /**
     * At most 300 rounds of running queued main-thread work and sleeping 20 ms, about six seconds
     * of sleep, before failing. The condition is checked right after each idle, so posted UI
     * updates are seen.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** A text field the keyboard types into, started as ImeService's input connection. */
    private fun bindEditor() = BaseInputConnection(View(RuntimeEnvironment.getApplication()), true).also {
        // The hidden InputMethodService field is set by reflection, so the service's text commits
        // reach this connection's editable.
        InputMethodService::class.java.getDeclaredField("mStartedInputConnection").apply { isAccessible = true }
            .set(inputView.service, it)
    }

    /** Whether [v] and each parent up to the input view are visible. */
    private fun shows(v: View) = generateSequence(v) { it.parent as? View }.all { it.visibility == View.VISIBLE }

    /**
     * Creates and binds a fresh holder instead of looking for an attached child, so this works
     * before any layout pass. It clicks the view with the given id if the row has one, otherwise
     * the row itself.
     */
    private fun tap(list: RecyclerView, pos: Int, id: Int = View.NO_ID) {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(pos))
        adapter.bindViewHolder(holder, pos)
        (holder.itemView.findViewById(id) ?: holder.itemView).performClick()
    }

    @Test
    fun usedUpTrialOnRefreshShowsThePayDialog() {
        inputView.showAskAi("hello there")
        val polish = inputView.binding.askAiContainer.binding.askAiPolishResult
        waitFor("polish result") { (polish.binding.resultList.adapter?.itemCount ?: 0) > 0 }
        // The count is set only after the first result has arrived, so the refresh is what must
        // open the pay dialog.
        MMKvUtils.putInt("FreeTrialCount", 3)
        polish.binding.ivRef.performClick()
        assertEquals(View.VISIBLE, inputView.binding.dialogPay.root.visibility)
    }

    @Test
    fun usedUpTrialAskAiFromTheBarShowsThePayDialog() {
        // Set before clicking, so the ask-AI button must show the pay dialog and leave the ask-AI
        // panel gone.
        MMKvUtils.putInt("FreeTrialCount", 3)
        inputView.binding.candidatesBar.inputContent = "see you tomorrow"
        inputView.binding.candidatesBar.binding.askAi.performClick()
        assertEquals(View.VISIBLE, inputView.binding.dialogPay.root.visibility)
        assertEquals(View.GONE, inputView.binding.askAiContainer.visibility)
    }

    @Test
    fun emptyInputAndClipboardToastsSayWhatToDoFirst() {
        bindEditor()
        // The toast's timer runs on the handler of a shown window (here an activity's, for the keyboard's own).
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(inputView)
        val bar = inputView.binding.candidatesBar
        val scenes = bar.binding.itemPolishView.binding
        // Opens the scene menu; picking the first scene with nothing typed must show the first
        // toast text.
        bar.binding.polishSay.performClick()
        waitFor("scenes") { (scenes.menuList.adapter?.itemCount ?: 0) > 0 }
        tap(scenes.menuList, 0, R.id.cl_item)
        assertEquals("请先输入想说的话", bar.binding.toastText.text.toString())
        bar.binding.menuPolish.performClick() // reply, with nothing copied
        tap(scenes.menuList, 0, R.id.cl_item)
        assertEquals("请先复制对方的消息", bar.binding.toastText.text.toString())
    }

    @Test
    fun autoSocialWithoutTheAccessibilityServiceOpensItsGuide() {
        // No accessibility service is enabled in this test, so starting phase 1 must launch
        // TransparentActivity.
        val social = inputView.binding.autoSocialNew
        inputView.service.onWindowShown()
        inputView.binding.llHeartHelp.performClick()
        assertEquals(View.VISIBLE, social.visibility)
        social.setPhase(1)
        assertEquals(View.VISIBLE, social.binding.phaseWarming.visibility)
        social.binding.phaseWarming.binding.btnStart.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TransparentActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun autoSocialRepliesToTheChatOnScreenAndATapCommitsOne() {
        val app = RuntimeEnvironment.getApplication()
        // Lists the service as enabled in secure settings, where an enabled check would look for
        // it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/" + SelectToSpeakService::class.java.name)
        val srv = Robolectric.buildService(SelectToSpeakService::class.java).create().also { a11y = it }.get()
        // create() runs only onCreate, so onServiceConnected is invoked by reflection to set up
        // the connected service.
        SelectToSpeakService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(srv)
        // Builds a 10 by 10 text node at (x, y) in screen coordinates.
        fun line(t: String, x: Int, y: Int) =
            AccessibilityNodeInfo.obtain().apply { text = t; setBoundsInScreen(Rect(x, y, x + 10, y + 10)) }
        val root = AccessibilityNodeInfo.obtain()
        shadowOf(root).addChild(line("I love my cat?", 0, 0)) // the other person, on the left
        // This line sits at the right edge of the screen width, so the two lines differ only by
        // side.
        shadowOf(root).addChild(line("Me too", srv.resources.displayMetrics.widthPixels - 10, 50))
        shadowOf(srv).setRootInActiveWindow(root)
        val editor = bindEditor()
        inputView.service.onStartInputView(EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; packageName = "com.example.chat" }, false)
        val social = inputView.binding.autoSocialNew
        social.attachInputView(inputView)
        social.setPhase(1)
        social.binding.phaseWarming.binding.btnStart.performClick()
        val list = social.binding.resultView.binding.resultList
        // Two replies are expected for this chat.
        waitFor("replies") { (list.adapter?.itemCount ?: 0) == 2 }
        layOut(inputView)
        val options = social.binding.resultView.binding.rvOptimize
        // After a full layout, the first reply row and the first option must both have a non-empty
        // box inside the auto-social view's bounds.
        for (v in listOf(list.getChildAt(0), options.getChildAt(0))) {
            val box = boxIn(social, v)
            assertTrue("$box in ${social.height}", !box.isEmpty && Rect(0, 0, social.width, social.height).contains(box))
        }
        // Tapping the first reply must commit its text into the bound editor.
        tap(list, 0)
        assertEquals("You love your cat.", editor.editable.toString())
    }

    @Test
    fun autoSocialAnswersTheScreenshotThumbnail() {
        provideScreenshot()
        // The media permission is granted so the start phase may query the screenshot provider and
        // show its thumbnail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        inputView.binding.llHeartHelp.performClick()
        val social = inputView.binding.autoSocialNew
        val start = social.binding.phaseStart
        waitFor("thumbnail") { start.binding.gpScreenshot.visibility == View.VISIBLE }
        start.binding.screenshotContent.performClick()
        waitFor("replies") { (social.binding.resultView.binding.resultList.adapter?.itemCount ?: 0) == 2 }
        assertTrue(social.binding.resultView.binding.gpResult.visibility == View.VISIBLE)
    }

    @Test
    fun memeSearchWhileTypingShowsResultsAndATapSharesOne() {
        // The share intent must target this package name, which the test checks last.
        inputView.currentName = "com.example.chat"
        val meme = inputView.binding.memeContainer
        meme.showPanel()
        meme.binding.menuSearch.performClick()
        // Commits text through the meme search's own input manager, and showSearchResults then
        // reads it back from the search field.
        meme.mKeyboardInputManager.onCommitText("开心")
        meme.showSearchResults(meme.binding.searchInput.text.toString())
        // The backend's search answer is expected to fill 20 items.
        waitFor("search result") { (meme.binding.recyclerViewSearchResult.adapter?.itemCount ?: 0) == 20 }
        tap(meme.binding.recyclerViewSearchResult, 0, R.id.img_meme)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("meme shared") { app.peekNextStartedActivity()?.action == Intent.ACTION_SEND }
        assertEquals("com.example.chat", app.nextStartedActivity.`package`)
    }

    @Test
    fun askAiPolishesAndATapClosesThePanel() {
        inputView.binding.candidatesBar.inputContent = "see you tomorrow"
        inputView.binding.candidatesBar.binding.askAi.performClick()
        val polish = inputView.binding.askAiContainer.binding.askAiPolishResult
        // Three polished results and three style recommendations are expected.
        waitFor("polish result") { (polish.binding.resultList.adapter?.itemCount ?: 0) == 3 }
        assertEquals(3, polish.binding.rvRecommend.adapter!!.itemCount)
        // One polish request must leave the trial counter at 1.
        assertEquals(1, MMKvUtils.getInt("FreeTrialCount", 0))
        tap(polish.binding.resultList, 0, R.id.cl_item)
        assertEquals(View.GONE, inputView.binding.askAiContainer.visibility)
    }

    @Test
    fun askAiRetryAfterAFailureBringsThePolishAndBackCloses() {
        val url = ApiClient.baseUrl
        ApiClient.baseUrl = "http://localhost:1/" // nothing listens: the request fails
        inputView.showAskAi("the report is almost done")
        val panel = inputView.binding.askAiContainer.binding
        // shows() checks the whole parent chain, so the retry button must really be on screen.
        waitFor("retry offered") { shows(panel.failTry) }
        // Restoring the URL before the retry lets the second request reach the backend.
        ApiClient.baseUrl = url
        panel.failTry.performClick()
        val polish = panel.askAiPolishResult
        waitFor("polish result") { shows(polish) && (polish.binding.resultList.adapter?.itemCount ?: 0) == 3 }
        // Neither the panel's retry nor the result view's retry may remain on screen.
        assertTrue(!shows(panel.failTry) && !shows(polish.binding.failTry))
        panel.ivBack.performClick()
        assertEquals(View.GONE, inputView.binding.askAiContainer.visibility)
    }

    @Test
    fun loadersAnimateWhileTheirRequestRuns() = ServerSocket(0).use { silent -> // takes connections, never answers
        inputView.showAskAi("see you tomorrow")
        val panel = inputView.binding.askAiContainer.binding
        // The first polish must load from the backend before the URL is switched to the silent
        // port.
        waitFor("polish result") { (panel.askAiPolishResult.binding.rvRecommend.adapter?.itemCount ?: 0) == 3 }
        ApiClient.baseUrl = "http://localhost:${silent.localPort}/"
        // A loader counts as running only if it is shown and its Lottie composition has loaded.
        fun loads(v: LottieAnimationView) = waitFor("loader") { shows(v) && v.composition != null }
        // Restyling with the second recommendation starts a request that never completes, so the
        // result view's loader must stay shown.
        tap(panel.askAiPolishResult.binding.rvRecommend, 1, R.id.ll_optimize)
        loads(panel.askAiPolishResult.binding.loading)
        inputView.showAskAi("what is my plan?")
        loads(panel.loading)
        inputView.binding.llHeartHelp.performClick()
        // Phase 1 then showResult starts an auto-social request against the silent port.
        inputView.binding.autoSocialNew.run { setPhase(1); showResult() }
        val result = inputView.binding.autoSocialNew.binding.resultView
        loads(result.binding.anim)
        assertEquals("思考中…", result.binding.tvAnim.text.toString())
    }

    @Test
    fun askAiQuestionStreamsTheAnswer() {
        inputView.showAskAi("What is my plan?")
        val ask = inputView.binding.askAiContainer.binding.askAiAskResult
        // "1. What is your plan." as Markdown: a list item whose number is drawn, not text
        waitFor("answer") { ask.binding.aiResult.text.toString() == "What is your plan." }
        // The answer must also store a non-empty lastSessionId before Continue is tapped.
        waitFor("session stored") { MMKvUtils.getString("lastSessionId").isNotEmpty() }
        ask.binding.llAskContinue.performClick()
        assertEquals(
            "com.pridador.smartkeyboard.ui.activity.home.AskAIActivity",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun askAiStreamCutOffShowsTheAnswerSoFarAndTheFailure() = ServerSocket(0).use { server ->
        thread(isDaemon = true) { // answers each request with one delta of a stream that then breaks off
            // runCatching ends the loop silently once use closes the socket and accept throws.
            runCatching { while (true) server.accept().let { s ->
                val input = s.getInputStream().bufferedReader()
                val length = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                    .firstNotNullOfOrNull { it.substringAfter("Content-Length: ", "").toIntOrNull() } ?: 0
                input.read(CharArray(length))
                // The reply declares 999 body bytes but sends one short event and closes its
                // output, so the client's stream ends early after delivering only "Half".
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: text/event-stream\r\nContent-Length: 999\r\n\r\n" +
                    "data: {\"status\":\"delta\",\"content\":\"Half\"}\n\n").toByteArray())
                s.shutdownOutput()
            } }
        }
        ApiClient.baseUrl = "http://127.0.0.1:${server.localPort}/"
        inputView.showAskAi("what is my plan?")
        val ask = inputView.binding.askAiContainer.binding.askAiAskResult
        // The partial text must stay, followed by the failure text.
        waitFor("failure") { ask.binding.aiResult.text.toString() == "Half\n\n回答失败，请稍后再试" }
    }

    @Test
    fun recommendedTabsLoadWhenTheirEmptyEntryIsStillBeingFetched() {
        // Seeds the default emotion with an empty cached entry and starts a fetch, so initMemeList
        // finds that entry still being loaded.
        MemeData.emotionCache[MemeData.defaultEmotion] = MemeSearchResultCacheBean(1, "", "", null, mutableListOf(), null)
        MemeData.searchMeme("", 1) {}
        val meme = inputView.binding.memeContainer
        meme.initMemeList()
        waitFor("emotion tabs") {
            // Each round advances the looper clock by 300 ms, so repeated delayed polls run
            // without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the 300 ms polls
            (meme.binding.emotionTabsRecyclerView.adapter?.itemCount ?: 0) > 1
        }
    }

    @Test
    fun aSavedMemeGoesIntoTheAlbum() {
        var meme: MemeSearchItemBean? = null
        // The first item of the first search page is saved; a failed search fails the test.
        MemeData.searchMemeByQuery("开心", 1, { meme = it.allItems[0] }, { fail(it.toString()) })
        waitFor("meme") { meme != null }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        MemeSendUtils.saveMemeToAlbum(RuntimeEnvironment.getApplication(), meme!!)
        // Saving must insert a row into the external images collection.
        waitFor("saved") { shadowOf(resolver).insertStatements.any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI } }
    }

    @Test
    fun refreshedStagesShowOnThePhaseLabels() {
        // Three stages, the third named as the expected dating label.
        val stages = listOf(StageSequence("a", "开场", ""), StageSequence("b", "升温", ""), StageSequence("c", "见面", ""))
        Data.suggestion = SuggestionBean(mutableListOf(), listOf(AutoSuggestions("meet_up", "约见面", stages)))
        // The same suggestion is also stored as JSON, and the last request time is set to 0.
        MMKvUtils.putString("SuggestionJson", Gson().toJson(Data.suggestion))
        MMKvUtils.putLong("key_last_phase_data_request_time", 0)
        val social = inputView.binding.autoSocialNew
        social.attachInputView(inputView)
        waitFor("stage labels") { social.binding.phaseBar.binding.tvPhaseDating.text.toString() == "见面" }
    }

    @Test
    fun askAiStylePolishAsksAgainInThatStyle() {
        inputView.showAskAi("see you tomorrow, my friend")
        val polish = inputView.binding.askAiContainer.binding.askAiPolishResult
        waitFor("polish result") { (polish.binding.rvRecommend.adapter?.itemCount ?: 0) == 3 }
        // Picking the second style must give exactly one result.
        tap(polish.binding.rvRecommend, 1, R.id.ll_optimize)
        waitFor("styled result") { polish.binding.resultList.adapter!!.itemCount == 1 }
    }

    @Test
    fun helpMeSayFromTheBarReplacesTheTypedTextAndPopsMemes() {
        val editor = bindEditor()
        // The editor already holds the typed text that the chosen polish must replace.
        editor.commitText("开心", 1)
        val bar = inputView.binding.candidatesBar
        bar.inputContent = "开心"
        bar.binding.polishSay.performClick()
        val scenes = bar.binding.itemPolishView.binding
        waitFor("scenes") { (scenes.menuList.adapter?.itemCount ?: 0) > 0 }
        tap(scenes.menuList, 0, R.id.cl_item)
        waitFor("polish") { (scenes.resultList.adapter?.itemCount ?: 0) == 3 }
        tap(scenes.resultList, 0, R.id.cl_item)
        // The editor must now differ from the typed text yet still contain it.
        assertTrue(editor.editable.toString() != "开心" && editor.editable.contains("开心"))
        waitFor("memes") { inputView.binding.memePopContainer.visibility == View.VISIBLE }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    fun polishResultsCoverTheKeysWithNothingOverlapping() {
        bindEditor().commitText("开心", 1)
        val bar = inputView.binding.candidatesBar
        bar.inputContent = "开心"
        bar.binding.polishSay.performClick()
        val scenes = bar.binding.itemPolishView
        waitFor("scenes") { (scenes.binding.menuList.adapter?.itemCount ?: 0) > 0 }
        tap(scenes.binding.menuList, 0, R.id.cl_item)
        waitFor("polish") { (scenes.binding.resultList.adapter?.itemCount ?: 0) == 3 }
        layOut(inputView)
        // The result panel must be fully opaque, so the keys below cannot show through.
        assertEquals(0xFF, (scenes.binding.root.background as ColorDrawable).alpha)
        // No two visible leaf views in the panel may overlap.
        assertEquals(emptyList<String>(), overlaps(scenes))
    }

    @Test
    fun modelButtonOpensTheHomeModelPicker() {
        inputView.binding.candidatesBar.binding.selectModels.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.pridador.smartkeyboard.ui.activity.home.MainActivity", started.component!!.className)
        // The launch must carry "keyboard" as the from extra.
        assertEquals("keyboard", started.getStringExtra("from"))
    }

    @Test
    fun theNewestScreenshotIsRepliedTo() {
        provideScreenshot()
        // Showing the window is what finds the newest screenshot and offers it.
        inputView.onWindowShown()
        waitFor("screenshot offered") { inputView.binding.llScreenshot.visibility == View.VISIBLE }
        inputView.binding.llScreenshot.performClick()
        val scenes = inputView.binding.candidatesBar.binding.itemPolishView
        waitFor("scenes") { (scenes.binding.menuList.adapter?.itemCount ?: 0) > 0 }
        tap(scenes.binding.menuList, 0, R.id.cl_item)
        // Two replies are expected for the image.
        waitFor("replies to the image") { (scenes.binding.resultList.adapter?.itemCount ?: 0) == 2 }
    }

    private fun provideScreenshot() {
        // Writes a 4 by 4 PNG to the cache file that the provider reports.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, shot.outputStream())
        // Registers the provider under the "media" authority, so MediaStore queries resolve to it.
        Robolectric.setupContentProvider(Screenshots::class.java, "media")
    }

    /** The media store holding one screenshot, [shot]. */
    class Screenshots : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns the same single row, whatever the uri, projection or selection.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "_display_name", "_data")).apply { addRow(arrayOf(1L, shot.name, shot.path)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * The getter builds a new File each time, under the current application's cache directory.
         */
        val shot get() = File(RuntimeEnvironment.getApplication().cacheDir, "Screenshot_1.png")
    }
}

/** Measures and lays out [view] at the screen's size. */
fun layOut(view: View) {
    val m = view.resources.displayMetrics
    // Measures and lays out twice at exact screen size, so the second measure runs with every view
    // already placed once.
    repeat(2) {
        view.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, m.widthPixels, m.heightPixels)
    }
}

/** [v]'s rectangle in [root]'s coordinates. */
fun boxIn(root: View, v: View) = Rect(0, 0, v.width, v.height).apply {
    // Adds each view's left and top, from v up to but not including root. E.g. v at (5, 5) in a
    // parent at (10, 20) directly under root gives an offset of (15, 25).
    generateSequence(v) { it.parent as? View }.takeWhile { it !== root }.forEach { offset(it.left, it.top) }
}

/** The visible views under [root] (lists counted whole) whose rectangles overlap, by id name. */
fun overlaps(root: View): List<String> {
    val boxes = mutableListOf<Pair<View, android.graphics.Rect>>()
    fun walk(v: View) {
        // Invisible or zero-sized views and their subtrees are skipped.
        if (v.visibility != View.VISIBLE || v.width == 0 || v.height == 0) return
        // Recurses into groups with children; a RecyclerView is kept as one box, so its rows are
        // not compared with each other.
        if (v is ViewGroup && v !is RecyclerView && v.childCount > 0) return (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        boxes += v to boxIn(root, v)
    }
    walk(root)
    // Uses the id's resource entry name, or the class name when the view has no id.
    fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)
    // Compares each unordered pair once, so three leaves give three pairs. Rect.intersects needs a
    // positive overlap, so boxes that only share an edge do not count.
    return boxes.indices.flatMap { i -> (i + 1 until boxes.size).map { boxes[i] to boxes[it] } }
        .filter { (a, b) -> android.graphics.Rect.intersects(a.second, b.second) }.map { (a, b) -> name(a.first) + "/" + name(b.first) }
}
