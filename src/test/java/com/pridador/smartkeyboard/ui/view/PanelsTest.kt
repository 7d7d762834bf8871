/*
 * Drives SceneLayout, the panel behind the candidates bar's help-say and help-reply modes, with a
 * recording listener against a local backend, plus one direct chat-completions call. Each test
 * builds the layout and waits until its menu adapter shows 3 scenes. It then switches the UI state
 * and taps rows by binding a view holder by hand and clicking a view inside it. Results, status
 * changes and the empty-input and usage-limit callbacks are counted on the listener. MMKV holds
 * the trial count, recent scenes and chosen menu between steps, so setUp initialises it and resets
 * the shared Data object.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.entity.ModelItem
import com.pridador.smartkeyboard.entity.SceneBean
import com.pridador.smartkeyboard.net.ApiClient
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.stub.StubBackend
import com.pridador.smartkeyboard.ui.view.CandidatesBar.UIStatusMode
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseApplication
import kotlinx.coroutines.runBlocking
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The candidates bar's "help me say / reply" panel and the meme data against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PanelsTest {
    private val backend = StubBackend()
    private lateinit var context: Context

    /**
     * Each callback is counted or recorded, and getInputText returns the mutable input field,
     * which the panel reads as the typed text.
     */
    private class Listener(var input: String) : SceneLayout.OnLayoutListener {
        val results = mutableListOf<String>()
        val statuses = mutableListOf<PolishStatusMode>()
        var inputEmpty = 0
        var clipboardEmpty = 0
        var usageLimit = 0
        override fun onClipboardEmpty() { clipboardEmpty++ }
        override fun onResultClick(text: String) { results.add(text) }
        override fun onImageSceneClick(id: String) {}
        override fun onInputEmpty() { inputEmpty++ }
        override fun getInputText(): String = input
        override fun onUsageLimit() { usageLimit++ }
        override fun onStatusChange(type: PolishStatusMode) { statuses.add(type) }
    }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        MMKvUtils.Builder().setContext(context).build()
        // Data is a process-wide object; earlier tests in the shared sandbox leave scenes in it.
        Data.suggestion = null
        Data.requestStatus = RequestStatusMode.Default
        ApiClient.baseUrl = backend.start().url
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Same polling as elsewhere: up to 300 rounds of idling the main looper with a 20 ms sleep,
     * roughly six seconds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Binds row [pos] of [list] and taps the view [id] in it. */
    private fun tap(list: RecyclerView, pos: Int, id: Int) {
        val adapter = list.adapter!!
        // Holders are created and bound straight through the adapter, so rows can be tapped
        // without measuring or laying out the RecyclerView.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(pos))
        adapter.bindViewHolder(holder, pos)
        holder.itemView.findViewById<android.view.View>(id).performClick()
    }

    private fun loadedLayout(listener: Listener): SceneLayout {
        val layout = SceneLayout(context, null)
        layout.setLayoutListener(listener)
        // The menu fills after the scene request answers, and 3 rows means the backend's scene
        // list has been bound.
        waitFor("scenes") { (layout.binding.menuMenu.adapter?.itemCount ?: 0) == 3 }
        return layout
    }

    @Test
    fun theChosenModelAnswers() = runBlocking {
        // Every answer item must name the selected model's id, which shows the request carries
        // Data.selectedModel.
        Data.selectedModel = ModelItem("Qwen", "qwen-plus", "https://assets.example/keyboard/icons/qwen.png")
        // Scene id m0-0 with the polish action and no extra argument builds the request body.
        val params = ChatCompletionsHelper.getTextMessage("m0-0", "hello", ChatAction.polish, null)
        val answer = getApiService().postChatCompletions(params).data
        assertEquals(listOf("qwen-plus"), answer.items.map { it.model }.distinct())
    }
    @Test
    fun helpMeSayPolishesTheTypedTextAndATapCommitsIt() {
        val listener = Listener("see you tomorrow")
        val layout = loadedLayout(listener)
        // HelpSay makes the menu tap use the listener's text, while HelpReply in a later test
        // takes the clipboard's.
        layout.setUIState(UIStatusMode.HelpSay)
        tap(layout.binding.menuList, 0, R.id.cl_item)
        // A polish comes back as three results, and waiting on the adapter count keeps the tap
        // from running before they are bound.
        waitFor("polish") { (layout.binding.resultList.adapter?.itemCount ?: 0) == 3 }
        tap(layout.binding.resultList, 0, R.id.cl_item)
        assertEquals(listOf("See you tomorrow."), listener.results)
        // The chosen scene is kept as a recent one.
        val recent = Gson().fromJson(MMKvUtils.getString("SceneBeanJson", "{}"), SceneBean::class.java)
        assertEquals(listOf("m0-0"), recent.beans.map { it.id })
        // Committing a result also sends a pick report, which the backend records.
        waitFor("pick report") { backend.picks.size == 1 }
        // Once that report is answered, a later tap is saved and reported as well.
        waitFor("pick answered") { !layout.polishing }
        tap(layout.binding.resultList, 1, R.id.cl_item)
        waitFor("second pick report") { backend.picks.size == 2 }
    }

    @Test
    fun emptyInputGivesTheInputEmptyMessageAndNoRequest() {
        // Input of only spaces counts as empty: onInputEmpty fires once and the result list stays
        // at zero rows.
        val listener = Listener("   ")
        val layout = loadedLayout(listener)
        layout.setUIState(UIStatusMode.HelpSay)
        tap(layout.binding.menuList, 0, R.id.cl_item)
        assertEquals(1, listener.inputEmpty)
        assertEquals(0, layout.binding.resultList.adapter!!.itemCount)
    }

    @Test
    fun replyUsesTheCopiedMessage() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty and only the clip text matters; it is shown in tvText as the
        // message being replied to.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "do you like my cat?"))
        val layout = loadedLayout(Listener(""))
        layout.setUIState(UIStatusMode.HelpReply)
        tap(layout.binding.menuList, 0, R.id.cl_item)
        // A reply answers with two results, one fewer than a polish.
        waitFor("reply") { (layout.binding.resultList.adapter?.itemCount ?: 0) == 2 }
        assertEquals("do you like my cat?", layout.binding.tvText.text.toString())
    }

    @Test
    fun usedUpTrialClosesThePanelAndSendsNothing() {
        // A stored count of 3 is treated as a spent trial, so the tap reports the usage limit,
        // closes the view and never reaches the result view.
        MMKvUtils.putInt("FreeTrialCount", 3)
        val listener = Listener("hello")
        val layout = loadedLayout(listener)
        layout.setUIState(UIStatusMode.HelpSay)
        tap(layout.binding.menuList, 0, R.id.cl_item)
        assertEquals(1, listener.usageLimit)
        assertTrue(PolishStatusMode.CloseView in listener.statuses)
        assertFalse(PolishStatusMode.ResultTextView in listener.statuses)
    }

    @Test
    fun aTrialUseIsCountedPerAnswer() {
        val layout = loadedLayout(Listener("hello"))
        layout.setUIState(UIStatusMode.HelpSay)
        tap(layout.binding.menuList, 0, R.id.cl_item)
        waitFor("polish") { (layout.binding.resultList.adapter?.itemCount ?: 0) > 0 }
        // The count ends at 1 although the answer fills several rows, so one answered request adds
        // one use.
        assertEquals(1, MMKvUtils.getInt("FreeTrialCount", 0))
    }

    @Test
    fun theStoredMenuIsRestored() {
        // An id saved under MenuIdKey is selected in the menu adapter once the scenes load, and
        // the key keeps that id.
        MMKvUtils.putString("MenuIdKey", "m1")
        val layout = loadedLayout(Listener(""))
        assertEquals("m1", layout.menuAdapter.selectedId)
        assertEquals("m1", MMKvUtils.getString("MenuIdKey"))
    }
}
