/*
 * Hosts an emoji tab, a meme-sticker tab, a search mode with its own text field and a switch for
 * meme pop-ups, sized to sit over the candidate bar and keyboard. After construction the owner
 * must call init, which stores the listener and candidates bar, builds the key handler and wires
 * the click listeners and both renderers. While MemeManager.memeSearchOpen is true, the input
 * manager sends keys and committed text into searchInput, and a delayed runnable passes the text
 * before the cursor to the candidate listener. showPanel and hidePanel switch visibility and undo
 * the keyboard layout and enter-action changes that search mode makes.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.databinding.KeyboardMemeBinding
import com.pridador.smartkeyboard.interfaces.CandidateViewListener
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.prefs.behavior.SkbMenuMode
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.ui.keyboard.KeyboardManager
import com.pridador.smartkeyboard.ui.keyboard.meme.IMemePopSwitchStatusChange
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeEventUtils
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeListRender
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeManager
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeSearchResultRender
import com.pridador.smartkeyboard.utils.DevicesUtils
import com.pridador.smartkeyboard.utils.IHandleKeyboardInputManager
import com.pridador.smartkeyboard.utils.KeyboardLoaderUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.getStringByRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 表情容器视图（Android View 实现）
 * 
 * 包含两个 Tab：Emoji 和 表情包
 * 
 * 布局结构：
 * - 顶部菜单栏：返回按钮 + Tab标题 + 搜索按钮
 * - 高度为 46dp 候选栏 + 键盘高度
 */
class MemeContainerView : ConstraintLayout {
    private lateinit var service: ImeService

    /**
     * Bound in the constructor, so the layout views exist before init runs; it is public, so code
     * outside this class can reach them too.
     */
    lateinit var binding: KeyboardMemeBinding
    private lateinit var mCvListener: CandidateViewListener
    lateinit var mMemeSearchResultRender: MemeSearchResultRender
    /**
     * -1 means no measure pass has happened yet; onMeasure compares against this to notice a
     * change in keyboard height.
     */
    private var lastMeasuredHeight = -1
    lateinit var mMemeListRender: MemeListRender
    private lateinit var mCandidatesBar: CandidatesBar


    /**
     * Set only by showPanel and cleared by hidePanel, so hidePanel's reset work runs once per
     * showing.
     */
    private var isShowing = false

    /**
     * 0 is the Emoji tab and 1 is the meme tab, matching the tabTitles indexes; it decides whether
     * the default result area and the candidates come back after search or hide.
     */
    private var selectedTab = 0
    /**
     * Each call here to onMenuModeChanged with EmojiKeyboard is paired with flipping this flag, so
     * it records which side of that menu-mode switch the listener is on; showPanel sets it to true
     * without making the call.
     */
    private var emojiModeActive = false
    /**
     * Created in setupInputHandler; its methods return false while search mode is off, which
     * leaves the input unhandled by this view.
     */
    lateinit var mKeyboardInputManager: IHandleKeyboardInputManager

    // Toast 显示控制
    private var toastShowing = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks in showToast can cancel a hide that is still
     * pending.
     */
    val runnableHideToast = Runnable {
        binding.toastView.visibility = GONE
        toastShowing = false
    }
    /**
     * Sends only the text before the cursor: with "cat|dog" in the field the listener receives
     * "cat".
     */
    var runableUpdateCandidate: Runnable = Runnable {
        val currentText =
            binding.searchInput.text.subSequence(0, binding.searchInput.selectionStart)
        mCvListener.onInputUpdated(currentText.toString())
    }

    val tabTitles = listOf("Emoji", "表情包")

    /**
     * Inflates the layout into this view and binds it at once, so binding is usable before init.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.keyboard_meme, this)
        binding = KeyboardMemeBinding.bind(this)
    }

    /**
     * The order matters: the handler and click listeners must exist before the panel is used, and
     * the closing dismissPanel returns at once on the first call because isShowing starts false.
     */
    fun init(
        service: ImeService,
        cvListener: CandidateViewListener,
        candidatesBar: CandidatesBar
    ) {
        this.service = service
        this.mCvListener = cvListener
        this.mCandidatesBar = candidatesBar
        setupInputHandler()
        initTabs()
        initMenuButtons()
        initSearch()
        initMemeSwitch()
        initMemeList()
        initSearchResults()
        dismissPanel()
    }

    /**
     * 显示 Toast 提示（2秒后自动隐藏）
     * @param message 要显示的消息
     */
    private fun showToast(message: String) {
        // 如果已经在显示，先取消之前的隐藏任务
        if (toastShowing) {
            // Cancelling the old hide gives a second message a full 2000 ms instead of vanishing
            // with the earlier one.
            mainHandler.removeCallbacks(runnableHideToast)
        }

        toastShowing = true
        binding.toastText.text = message
        binding.toastView.visibility = VISIBLE

        // 延迟 2 秒后自动隐藏
        mainHandler.postDelayed(runnableHideToast, 2000)
    }

    private fun setupInputHandler() {
        mKeyboardInputManager = object : IHandleKeyboardInputManager {
            override fun onKeyEvent(keyCode: Int): Boolean {
                // 只有在 meme pop 模式开启时才响应
                if (!MemeManager.memeSearchOpen) return false

                // Digit keys 0 to 9 each insert their own digit at the cursor and are consumed.
                when (keyCode) {
                    KeyEvent.KEYCODE_0 -> {
                        insertText("0")
                        return true
                    }

                    KeyEvent.KEYCODE_1 -> {
                        insertText("1")
                        return true
                    }

                    KeyEvent.KEYCODE_2 -> {
                        insertText("2")
                        return true
                    }

                    KeyEvent.KEYCODE_3 -> {
                        insertText("3")
                        return true
                    }

                    KeyEvent.KEYCODE_4 -> {
                        insertText("4")
                        return true
                    }

                    KeyEvent.KEYCODE_5 -> {
                        insertText("5")
                        return true
                    }

                    KeyEvent.KEYCODE_6 -> {
                        insertText("6")
                        return true
                    }

                    KeyEvent.KEYCODE_7 -> {
                        insertText("7")
                        return true
                    }

                    KeyEvent.KEYCODE_8 -> {
                        insertText("8")
                        return true
                    }

                    KeyEvent.KEYCODE_9 -> {
                        insertText("9")
                        return true
                    }

                    // Enter and search start a query only when the field has text, but the key is
                    // consumed either way.
                    KeyEvent.KEYCODE_ENTER,
                    KeyEvent.KEYCODE_SEARCH -> {
                        if (binding.searchInput.text.isNotEmpty()) {
                            showSearchResults(binding.searchInput.text.toString())
                        }
                        return true
                    }

                    // Deletes the selection if there is one, otherwise the character before the
                    // cursor; with "ab|" (start 2) it removes index 1 and leaves "a", and at
                    // position 0 nothing changes.
                    KeyEvent.KEYCODE_DEL -> {
                        // 处理删除操作
                        val start = binding.searchInput.selectionStart
                        val end = binding.searchInput.selectionEnd
                        if (end > start) {
                            // 有选中文本，删除选中部分
                            binding.searchInput.text?.delete(start, end)
                        } else {
                            // 没有选中文本，删除光标前一个字符
                            if (start > 0) {
                                binding.searchInput.text?.delete(start - 1, start)
                            }
                        }
                        return true
                    }

                    KeyEvent.KEYCODE_AT -> {
                        // 处理 @ 符号
                        insertText("@")
                        return true
                    }

                    else -> {
                        // Other key codes are only logged and still return true, so they count as
                        // handled while search is open.
                        LogUtils.d("keyCode :$keyCode")
                        return true
                    }
                }
            }

            // Each commit resets the 200 ms timer, so a burst of commits within 200 ms yields a
            // single candidate update after the last one.
            override fun onCommitText(text: String): Boolean {
                // 只有在 meme pop 模式开启时才响应
                if (!MemeManager.memeSearchOpen) return false
                insertText(text)
                mainHandler.removeCallbacks(runableUpdateCandidate)
                mainHandler.postDelayed(runableUpdateCandidate, 200)
                return true
            }

            // Composing text is consumed while search is open but never written into the search
            // field.
            override fun onComposingText(text: CharSequence): Boolean {
                // 只有在 meme pop 模式开启时才响应
                if (!MemeManager.memeSearchOpen) return false
                return true
            }
        }
    }

    /**
     * Forces the width to the screen width and the height to 46 dp plus the keyboard height; for
     * example, density 2.75 gives 126 px (126.5 truncated by toInt), and with a 700 px keyboard
     * the height is 826 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获取 dp 值，候选条高度 46dp + 键盘高度
        val candidateBarHeightDp = 46
        val density = context.resources.displayMetrics.density
        val candidateBarHeightPx = (candidateBarHeightDp * density).toInt()
        val totalHeight = candidateBarHeightPx + EnvironmentSingleton.getInstance().getKeyboardHeight()
        val heightSpec = MeasureSpec.makeMeasureSpec(
            totalHeight,
            MeasureSpec.EXACTLY
        )
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                EnvironmentSingleton.getInstance().screenWidth,
                MeasureSpec.EXACTLY
            ),
            heightSpec
        )

        // The first pass only records the height; a later pass with a different height posts a
        // relayout 10 ms later on the main thread instead of doing it inside measure.
        if (lastMeasuredHeight == -1) {
            lastMeasuredHeight = totalHeight
        } else if (lastMeasuredHeight != totalHeight) {
            lastMeasuredHeight = totalHeight
            GlobalScope.launch(Dispatchers.Main) {
                delay(10)
                this@MemeContainerView.requestLayoutAndInvalidate()
            }
        }
    }

    private fun requestLayoutAndInvalidate() {
        requestLayout()
        invalidate()
    }

    fun initMenuButtons() {
        // Back hides the panel, then asks the listener to refresh its candidates.
        ClickUtils.applySingleDebouncing(binding.menuBack) {
            hidePanel()
            mCvListener.onCandidateRefresh()
        }
        // Entering search swaps the default group for the search group, hides both result areas,
        // loads the search-action keyboard and sets enterAction to 1, the value the cancel and
        // hide mappings use for IME_ACTION_SEARCH.
        ClickUtils.applySingleDebouncing(binding.menuSearch) {
            // 搜索按钮：切换到搜索模式
            mCvListener.onCandidateRefresh()
            MemeManager.memeSearchOpen = true
            binding.gpDefault.visibility = GONE
            binding.gpSearch.visibility = VISIBLE
            // 搜索模式时候隐藏所有内容区
            binding.clDefaultResult.visibility = GONE
            binding.clSearchResult.visibility = GONE
            mCvListener.onInputCleared()
            mCvListener.setCandidateVisible(true)
            if (emojiModeActive) {
                mCvListener.onMenuModeChanged(SkbMenuMode.EmojiKeyboard)
                emojiModeActive = false
            }
            KeyboardLoaderUtil.getInstance()
                .loadKeyboard(EditorInfo.IME_ACTION_SEARCH)
            InputModeSwitcherManager.toggleStates.enterAction = 1
            KeyboardManager.getInstance().getCurrentContainer()?.refresh()
            LogUtils.d("commitDecInfoText: " + InputModeSwitcherManager.toggleStates.enterAction)
            binding.searchInput.requestFocus()

        }
    }

    fun initSearch() {
        ClickUtils.applySingleDebouncing(binding.searchClearIc) { binding.searchInput.setText("") }
        // Cancel leaves search mode, reloads the keyboard for the field's own imeOptions and
        // restores the candidates: on the meme tab the default results come back and candidates
        // stay hidden, on the Emoji tab candidates are shown.
        ClickUtils.applySingleDebouncing(binding.searchCancel) {
            MemeManager.memeSearchOpen = false
            KeyboardLoaderUtil.getInstance().loadKeyboard(ImeService.imeOptions)
            KeyboardManager.getInstance().getCurrentContainer()?.refresh()
            binding.searchInput.setText("")
            binding.gpSearch.visibility = GONE
            binding.gpDefault.visibility = VISIBLE
            binding.clSearchResult.visibility = GONE
            resetCandidatesBarMargin()
            mCvListener.onInputCleared()
            if (selectedTab != 0) {
                binding.clDefaultResult.visibility = VISIBLE
                mCvListener.setCandidateVisible(false)
            } else {
                mCvListener.setCandidateVisible(true)
            }
            if (!emojiModeActive) {
                mCvListener.onMenuModeChanged(SkbMenuMode.EmojiKeyboard)
                emojiModeActive = true
            }
            MemeManager.memeSearchOpen = false
            KeyboardLoaderUtil.getInstance().loadKeyboard(ImeService.imeOptions)
            // Only the action bits are compared: imeOptions of IME_ACTION_SEND with extra flags
            // masks down to SEND and gives 2, and any action not listed gives 0.
            InputModeSwitcherManager.toggleStates.enterAction =
                when (ImeService.imeOptions and EditorInfo.IME_MASK_ACTION) {
                    EditorInfo.IME_ACTION_SEARCH -> 1
                    EditorInfo.IME_ACTION_SEND -> 2
                    EditorInfo.IME_ACTION_NEXT -> 3
                    EditorInfo.IME_ACTION_DONE -> 4
                    else -> 0
                }
            KeyboardManager.getInstance().getCurrentContainer()?.refresh()

        }
        // Tapping the field drops the current results so the user goes back to typing with
        // candidates visible.
        binding.searchInput.setOnClickListener {
            // 点击搜索框时重置搜索结果
            mMemeSearchResultRender.reset()
            binding.clSearchResult.visibility = GONE
            mCvListener.setCandidateVisible(true)
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Emptying the field, including through setText(""), clears the listener's input,
            // hides the clear icon and results and shows candidates again.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    binding.searchClearIc.visibility = VISIBLE
                } else {
                    mCvListener.onInputCleared()
                    binding.searchClearIc.visibility = GONE
                    binding.clSearchResult.visibility = GONE
                    mCvListener.setCandidateVisible(true)
                }
            }
        })
    }


    fun initMemeList() {
        mMemeListRender = MemeListRender(this)
        mMemeListRender.init()
    }

    fun initMemeSwitch() {
        // Shows the stored switch state first, then keeps the views in step through the status
        // listener.
        updateMemeSwitchView(MemeManager.readPopSwitch())
        MemeManager.addStatusListener(object : IMemePopSwitchStatusChange {
            override fun onStatusChanged(isEnable: Boolean) {
                updateMemeSwitchView(isEnable)
            }
        })

        // Both the off and the on view toggle the same switch, since only one of them is visible
        // at a time.
        ClickUtils.applySingleDebouncing(binding.llMemeSwitch) {
            toggleMemeSwitch()
        }
        ClickUtils.applySingleDebouncing(binding.llMemeSwitchChecked) {
            toggleMemeSwitch()
        }
    }

    fun initSearchResults() {
        mMemeSearchResultRender = MemeSearchResultRender(this)
        mMemeSearchResultRender.init()
    }

    fun initTabs() {
        initTabTitles()
        ClickUtils.applySingleDebouncing(binding.tabTitleEmoji) { selectEmojiTab() }
        ClickUtils.applySingleDebouncing(binding.tabTitleMeme) { selectMemeTab() }
    }

    /**
     * Sets the tab texts and resets selectedTab, but tab colors are applied only when a tab is
     * selected.
     */
    fun initTabTitles() {
        selectedTab = 0
        binding.tabTitleEmoji.text = tabTitles[0]
        binding.tabTitleMeme.text = tabTitles[1]
    }


    /**
     * Shows the default sticker area and hides candidates, then stores "meme_sticker" so the next
     * showPanel reopens this tab; the literal colors are used only when context is null.
     */
    fun selectMemeTab() {
        selectedTab = 1
        binding.tabTitleMeme.setTextColor(
            context?.resources?.getColor(R.color.meme_tab_title_selected) ?: Color.parseColor("#5E75F9")
        )
        binding.tabTitleEmoji.setTextColor(
            context?.resources?.getColor(R.color.meme_tab_title_unselected)
                ?: Color.parseColor("#80000000")
        )
        binding.clDefaultResult.visibility = VISIBLE
        mCvListener.setCandidateVisible(false)
        ReportManager.reportEvent("keyboard_expression_sticker")
        MMKvUtils.putString("key_meme_showing_category", "meme_sticker")
    }

    fun dismissPanel() {
        hidePanel()
    }

    fun showSearchResults(searchInput: String) {
        // Does nothing before init has created the search renderer.
        if (!::mMemeSearchResultRender.isInitialized) return
        // 非 Emoji tab 时先隐藏默认内容区
        if (selectedTab != 0) {
            binding.clDefaultResult.visibility = GONE
        }
        mCvListener.setCandidateVisible(false)
        binding.clSearchResult.visibility = VISIBLE
        mMemeSearchResultRender.search(searchInput)
    }

    /**
     * 调整候选栏向上
     */
    fun raiseCandidatesBar() {
        // Runs only while the bottom margin is 0, so repeated calls do not stack; the cast
        // requires the bar to sit in a ConstraintLayout, and reassigning layoutParams applies the
        // 50 dp margin and bottom bias.
        val params: MarginLayoutParams = mCandidatesBar.layoutParams as MarginLayoutParams
        if (params.bottomMargin == 0) {
            params.bottomMargin = DevicesUtils.dpToPxInt(50)
            (params as ConstraintLayout.LayoutParams).verticalBias = 1f
            mCandidatesBar.layoutParams = params
        }
    }

    fun updateCandidatesBarVisibility(isVisible: Boolean) {
        // Ignored while the panel is hidden, so the bar's position changes only while this view is
        // on screen.
        if (binding.root.visibility != VISIBLE) {
            return
        }
        if (isVisible) {
            raiseCandidatesBar()
        } else {
            resetCandidatesBarMargin()
        }
    }

    fun resetCandidatesBarMargin() {
        val params: MarginLayoutParams = mCandidatesBar.layoutParams as MarginLayoutParams
        // Acts only when a margin is set, undoing raiseCandidatesBar by returning the margin and
        // bias to 0.
        if (params.bottomMargin > 0) {
            params.bottomMargin = DevicesUtils.dpToPxInt(0)
            (params as ConstraintLayout.LayoutParams).verticalBias = 0f
            mCandidatesBar.layoutParams = params
        }
    }

    /**
     * Returns unless the panel is showing; resets the bar margin first, then puts every group back
     * to its default state before hiding the root view.
     */
    fun hidePanel() {
        if (!isShowing) {
            return
        }
        isShowing = false

        // 先重置 margin
        resetCandidatesBarMargin()
        binding.clDefaultResult.visibility = GONE
        binding.clSearchResult.visibility = GONE
        binding.gpDefault.visibility = VISIBLE
        // Clearing the text also fires afterTextChanged, which clears the listener's input and
        // hides search results.
        binding.searchInput.setText("")
        binding.gpSearch.visibility = GONE
        binding.root.visibility = GONE
        if (emojiModeActive) {
            mCvListener.onMenuModeChanged(SkbMenuMode.EmojiKeyboard)
            emojiModeActive = false
        }

        // 恢复 selectedTab
        if (selectedTab == 1) {
            selectedTab = 0
            mCvListener.setCandidateVisible(true)
        }
        // Only when search mode was on is the keyboard reloaded for the field's own imeOptions and
        // enterAction remapped as in cancel.
        if (MemeManager.memeSearchOpen) {
            MemeManager.memeSearchOpen = false

            KeyboardLoaderUtil.getInstance()
                .loadKeyboard(ImeService.imeOptions)
            InputModeSwitcherManager.toggleStates.enterAction =
                when (ImeService.imeOptions and EditorInfo.IME_MASK_ACTION) {
                    EditorInfo.IME_ACTION_SEARCH -> 1
                    EditorInfo.IME_ACTION_SEND -> 2
                    EditorInfo.IME_ACTION_NEXT -> 3
                    EditorInfo.IME_ACTION_DONE -> 4
                    else -> 0
                }
            KeyboardManager.getInstance().getCurrentContainer()?.refresh()
        }
        // 取消待执行的候选更新任务
        mainHandler.removeCallbacks(runableUpdateCandidate)
        MemeEventUtils.report()
    }

    fun showPanel() {
        // Resets any previous showing first, then marks the panel shown and opens the tab stored
        // in MMKV, with "meme_emoji" as the default when nothing is stored.
        hidePanel()
        isShowing = true
        emojiModeActive = true
        binding.root.visibility = VISIBLE
        if ("meme_emoji" == MMKvUtils.getString("key_meme_showing_category", "meme_emoji")) {
            selectEmojiTab()
        } else {
            selectMemeTab()
        }
    }

    /**
     * Reads the switch after toggling, so the toast and the reported event match the new state.
     */
    fun toggleMemeSwitch() {
        MemeManager.togglePopSwitch()
        val isOpen = MemeManager.readPopSwitch()
        if (isOpen) {
            showToast(getStringByRes(R.string.meme_pop_switch_open))
            ReportManager.reportEvent("keyboard_expression_sticker_switch_open")
        } else {
            showToast(getStringByRes(R.string.meme_pop_switch_close))
            ReportManager.reportEvent("keyboard_expression_sticker_switch_close")
        }
    }

    /**
     * trim removes leading and trailing whitespace, so " a " inserts "a" and text made only of
     * spaces or line breaks inserts nothing.
     */
    fun insertText(text: String) {
        // 过滤空格、换行、回车
        text.trim().let { trimmedText ->

            if (trimmedText.isEmpty()) {
                return@let
            }
            val start: Int = binding.searchInput.selectionStart
            val end: Int = binding.searchInput.selectionEnd

            // A selection is replaced by the text; otherwise the text goes in at the cursor.
            if (end > start) {
                binding.searchInput.text?.replace(start, end, trimmedText)
            } else {
                // 没有选中文本，直接在光标位置插入
                binding.searchInput.text?.insert(start, trimmedText)
            }
        }
    }

    /**
     * INVISIBLE keeps each view's layout space, so swapping the two does not shift nearby views.
     */
    fun updateMemeSwitchView(isEnable: Boolean) {
        // 更新表情包 popup 开关显示
        if (isEnable) {
            binding.llMemeSwitch.visibility = INVISIBLE
            binding.llMemeSwitchChecked.visibility = VISIBLE
        } else {
            binding.llMemeSwitch.visibility = VISIBLE
            binding.llMemeSwitchChecked.visibility = INVISIBLE
        }
    }


    /**
     * 选择 Emoji Tab
     */
    fun selectEmojiTab() {
        selectedTab = 0
        binding.tabTitleEmoji.setTextColor(
            context?.resources?.getColor(R.color.meme_tab_title_selected) ?: Color.parseColor("#000000")
        )
        binding.tabTitleMeme.setTextColor(
            context?.resources?.getColor(R.color.meme_tab_title_unselected)
                ?: Color.parseColor("#4D000000")
        )
        binding.clDefaultResult.visibility = GONE
        mCvListener.setCandidateVisible(true)
        ReportManager.reportEvent("keyboard_expression_emoji")
        MMKvUtils.putString("key_meme_showing_category", "meme_emoji")
    }
}
