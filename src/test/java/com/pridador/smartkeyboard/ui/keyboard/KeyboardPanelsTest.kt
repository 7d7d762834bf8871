package com.pridador.smartkeyboard.ui.keyboard

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.net.ApiClient
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.stub.StubBackend
import com.pridador.smartkeyboard.ui.activity.home.TransparentActivity
import com.pridador.smartkeyboard.utils.MMKvUtils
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

/** The keyboard's ask-AI and auto-social panels opened from the input view, answers from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class KeyboardPanelsTest {
    private val backend = StubBackend()
    private lateinit var inputView: InputView

    @Before
    fun setUp() {
        ApiClient.baseUrl = backend.start().url
        val service = Robolectric.buildService(ImeService::class.java).create().get()
        inputView = service.onCreateInputView() as InputView
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun tap(list: RecyclerView, pos: Int, id: Int) {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(pos))
        adapter.bindViewHolder(holder, pos)
        holder.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun usedUpTrialOnRefreshShowsThePayDialog() {
        inputView.showAskAi("hello there")
        val polish = inputView.binding.askAiContainer.binding.askAiPolishResult
        waitFor("polish result") { (polish.binding.resultList.adapter?.itemCount ?: 0) > 0 }
        MMKvUtils.putInt("FreeTrialCount", 3)
        polish.binding.ivRef.performClick()
        assertEquals(View.VISIBLE, inputView.binding.dialogPay.root.visibility)
    }

    @Test
    fun autoSocialWithoutTheAccessibilityServiceOpensItsGuide() {
        val social = inputView.binding.autoSocialNew
        social.attachInputView(inputView)
        social.setPhase(1)
        assertEquals(View.VISIBLE, social.binding.phaseWarming.visibility)
        social.binding.phaseWarming.binding.btnStart.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TransparentActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun autoSocialScreenshotIsAnswered() {
        val social = inputView.binding.autoSocialNew
        social.attachInputView(inputView)
        social.setPhase(0)
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "shot.png")
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, file.outputStream())
        social.binding.resultView.show(social)
        social.binding.resultView.analyzeScreenshot("stage-0", file)
        waitFor("replies") { (social.binding.resultView.binding.resultList.adapter?.itemCount ?: 0) == 2 }
        assertTrue(social.binding.resultView.binding.gpResult.visibility == View.VISIBLE)
    }

    @Test
    fun memeSearchWhileTypingShowsResults() {
        val meme = inputView.binding.memeContainer
        meme.showPanel()
        meme.binding.menuSearch.performClick()
        meme.mKeyboardInputManager.onCommitText("开心")
        meme.showSearchResults(meme.binding.searchInput.text.toString())
        waitFor("search result") { (meme.binding.recyclerViewSearchResult.adapter?.itemCount ?: 0) == 20 }
    }
    @Test
    fun askAiPolishesAndATapClosesThePanel() {
        inputView.showAskAi("see you tomorrow")
        val polish = inputView.binding.askAiContainer.binding.askAiPolishResult
        waitFor("polish result") { (polish.binding.resultList.adapter?.itemCount ?: 0) == 3 }
        assertEquals(3, polish.binding.rvRecommend.adapter!!.itemCount)
        assertEquals(1, MMKvUtils.getInt("FreeTrialCount", 0))
        tap(polish.binding.resultList, 0, R.id.cl_item)
        assertEquals(View.GONE, inputView.binding.askAiContainer.visibility)
    }

}
