/*
 * Shows a keyboard panel where the user picks a menu group and then a scene item, and sends the
 * chosen scene id with clipboard text, typed text or an image to a polish request whose results
 * fill a list. setLayoutListener sets up the grid and, on its first call only, binds the adapters
 * and calls initScenes, which restores the stored menu and scene ids before loadScenes fetches
 * data through Data.dataRequest. Scene clicks check the text source for the current uiStatus, then
 * handleActivate checks the free trial, moves uiStatus to its result variant and calls polishText
 * or polishImage; both show loading and then launch the request in Data.scope. The three status
 * fields uiStatus, polishStatus and requestStatus are shared by the click handlers, retry and
 * setUIState, and decide both what is shown and what a retry repeats.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.MenuAdapter
import com.pridador.smartkeyboard.adapter.PolishAdapter
import com.pridador.smartkeyboard.adapter.SceneAdapter
import com.pridador.smartkeyboard.adapter.SceneRecommendAdapter
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.SceneEvent
import com.pridador.smartkeyboard.databinding.ItemPolishLayoutBinding
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.entity.SceneBean
import com.pridador.smartkeyboard.entity.SuggestionBean
import com.pridador.smartkeyboard.entity.SuggestionListBean
import com.pridador.smartkeyboard.entity.SuggestionListItemBean
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.pridador.smartkeyboard.ui.view.CandidatesBar.UIStatusMode
import com.pridador.smartkeyboard.ui.view.decoration.GridItemDecoration
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.checkFreeTrial
import com.pridador.smartkeyboard.utils.getAdTrialBonus
import com.pridador.smartkeyboard.utils.getStringByRes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * onMeasure forces the size to exactly the keyboard width and the keyboard height plus 42 dp,
 * whatever the parent asks for.
 */
class SceneLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Host callbacks; null until setLayoutListener, and every call goes through a safe call, so
     * events fired before then reach no one.
     */
    private var listener: OnLayoutListener? = null
    /**
     * Last scene item clicked; checkAcceptNone and the recent-scene history read it, and it stays
     * null until a scene or recommend item is clicked.
     */
    private var currentScene: SuggestionListItemBean? = null
    /**
     * Set while a result click is being handled and cleared only after runPolishClick returns
     * inside the coroutine, so further result clicks only forward their text to the listener.
     */
    internal var polishing = false
    /**
     * Raw scene data taken from Data.suggestion after a successful loadScenes; prepareSceneData
     * reads it but writes its insertions into sceneDataCopy.
     */
    private var sceneData: SuggestionBean? = null
    /**
     * What the menus actually show: a deepCopy of sceneData with recent scenes added to the common
     * group.
     */
    private var sceneDataCopy: SuggestionBean? = null
    private var imageUri: Uri? = null
    private var initialized = false
    /**
     * Kept so that a repeated setLayoutListener removes the previous decoration before adding a
     * new one; without this the item spacing would stack on every call.
     */
    private var gridDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Current mode (say, reply, image, or their result variants); null at start. It picks the text
     * source on clicks, the report event name and the branch in handleActivate.
     */
    private var uiStatus: UIStatusMode? = null

    /**
     * request_id from the last successful polish response; sent with every result click report.
     */
    internal var requestId: String = ""

    /**
     * Id of the selected menu group, stored under "MenuIdKey" by setCurrentSelectScene and
     * loadScenes and restored by initScenes.
     */
    private var menuId: String = ""
    /**
     * Id of the chosen scene item, sent with each polish request; empty means nothing chosen yet,
     * in which case ensureSelectedScene picks the first item.
     */
    private var selectedSceneId: String = ""

    /**
     * Which pane the last showLoading or showMenu set; failTry and retry use it to decide whether
     * to reload scenes, redo text or redo the image.
     */
    internal var polishStatus: PolishStatusMode = PolishStatusMode.MenuView

    /**
     * InProgress from showLoading, Fail when the request throws; retry does nothing while it is
     * InProgress.
     */
    internal var requestStatus = RequestStatusMode.Default

    /**
     * Clipboard text for reply mode, always stored trimmed when read from the clipboard.
     */
    private var replyText = ""

    private var sayText = ""

    /**
     * Action that handleActivate passes to polishText; setUIState sets polish for HelpSay and
     * reply for HelpReply, and the other modes keep whatever was set last.
     */
    private var chatAction = ChatAction.polish

    /**
     * A non-empty path marks image mode: reports then say "screenCut", and handleActivate and
     * retry only start an image polish when it is set.
     */
    private var imagePath: String = ""


    /**
     * Selecting a menu reports it, stores menuId only in memory (it is persisted when a scene is
     * clicked) and shows that group's items with a visibility report.
     */
    internal var menuAdapter = MenuAdapter(context, object : MenuAdapter.OnMenuClickListener {
        override fun onMenuSelected(menuId: String, menuName: String, beans: List<SuggestionListItemBean>) {
            ReportManager.reportEvent("keyboard_scene", mapOf("scene_id" to menuId, "scene_name" to menuName))
            this@SceneLayout.menuId = menuId
            showSceneItems(beans)
        }
    })

    /**
     * Clicking a scene stores the selection first, so even a click rejected for empty text leaves
     * it selected and persisted.
     */
    private var sceneAdapter = SceneAdapter(context, object : SceneAdapter.OnSceneClickListener {
        override fun onSceneClick(bean: SuggestionListItemBean) {
            setCurrentSelectScene(bean)
            when (uiStatus) {
                // Image mode skips any text check; the listener gets the id, and handleActivate
                // starts the image request only if imagePath is already set.
                UIStatusMode.HelpReplyImage -> {
                    listener?.onImageSceneClick(selectedSceneId)
                }

                UIStatusMode.HelpSay -> {
                    // Empty input blocks only when the scene does not accept "none"; with "none"
                    // in accept, blank input "  " still goes on to handleActivate.
                    sayText = listener?.getInputText() ?: ""
                    LogUtils.d(!checkAcceptNone(), sayText.trim().isEmpty())
                    if (!checkAcceptNone() && sayText.trim().isEmpty()) {
                        listener?.onInputEmpty()
                        return
                    }
                }

                else -> {
                    // Every other mode, null included, reads the clipboard and stops with
                    // onClipboardEmpty when it is blank after trimming.
                    replyText = ClipboardUtils.getText().toString().trim()
                    if (replyText.isEmpty()) {
                        listener?.onClipboardEmpty()
                        return
                    }
                }
            }
            ReportManager.reportEvent(
                "keyboard_persona",
                mapOf("persona_id" to bean.id, "persona_name" to bean.itemText)
            )
            handleActivate()
        }
    })

    /**
     * Recommend strip shown with the results; picking another persona reruns the current request
     * with that scene.
     */
    private var recommendAdapter =
        SceneRecommendAdapter(context, object : SceneRecommendAdapter.OnSceneClickListener {
            override fun onSceneClick(bean: SuggestionListItemBean) {
                // Captured before setCurrentSelectScene overwrites selectedSceneId, so the report
                // carries both the old and the new id.
                val preSceneId = selectedSceneId
                setCurrentSelectScene(bean)
                // type is "screenCut" whenever imagePath is set, even if replyText is also set,
                // otherwise "reply" when replyText is non-empty, else "polish"; input_detail
                // likewise prefers replyText over sayText.
                val map = mapOf(
                    "input_detail" to if (replyText.isEmpty()) sayText else replyText,
                    "persona_id_pre" to preSceneId,
                    "persona_id_post" to bean.id,
                    "type" to if (imagePath.isNotEmpty()) {
                        "screenCut"
                    } else if (replyText.isNotEmpty()) {
                        "reply"
                    } else {
                        "polish"
                    }
                )
                ReportManager.reportEvent("keyboard_result_personachange", map)
                // Unlike the scene grid, any mode other than the three result modes goes straight
                // to handleActivate with no text check.
                when (uiStatus) {
                    UIStatusMode.HelpReplyImageResult -> {
                        listener?.onImageSceneClick(selectedSceneId)
                    }

                    UIStatusMode.HelpSayResult -> {
                        sayText = listener?.getInputText() ?: ""
                        if (!checkAcceptNone() && sayText.trim().isEmpty()) {
                            listener?.onInputEmpty()
                            return
                        }
                    }

                    UIStatusMode.HelpReplyResult -> {
                        replyText = ClipboardUtils.getText().toString().trim()
                        if (replyText.isEmpty()) {
                            listener?.onClipboardEmpty()
                            return
                        }
                    }

                    else -> {}
                }
                handleActivate()
            }
        })


    /**
     * A result click always forwards the text to the host, then records the current scene in a
     * list of at most three recent scenes.
     */
    private var polishAdapter =
        PolishAdapter(context, object : PolishAdapter.OnPolishClickListener {
            override fun onPolishClick(text: String, pos: Int) {
                listener?.onResultClick(text)
                if (polishing) {
                    return
                }
                polishing = true
                // With no scene clicked yet, the flag is cleared and nothing is recorded.
                val bean = currentScene ?: run { polishing = false; return }
                val json = MMKvUtils.getString("SceneBeanJson", "{}")
                val list = GsonUtils.fromJson(json, SceneBean::class.java)
                val savedBeans = list.beans.toMutableList()

                // Entries match by id: a known scene gets a new time, otherwise currentScene
                // itself gets updateTime set and is appended.
                val findBean = savedBeans.firstOrNull { it.id == bean.id }
                val time = Date().time
                if (findBean != null) {
                    findBean.updateTime = time
                } else {
                    bean.updateTime = time
                    savedBeans.add(bean)
                }
                // Keeps the three newest; times 1, 5, 3, 9 keep the entries with 9, 5 and 3 in
                // that order.
                val recentBeans = savedBeans.sortedByDescending { it.updateTime }.take(3)
                val recentScenes = SceneBean(recentBeans)
                val sceneJson = GsonUtils.toJson(recentScenes)
                MMKvUtils.putString("SceneBeanJson", sceneJson)
                // Rebuilds sceneDataCopy so the common group shows the updated recents; it relies
                // on sceneDataCopy already being non-null.
                refreshMenuData()
                Data.scope.launch {
                    ReportManager.reportEvent(
                        "keyboard_result_click",
                        mapOf("request_id" to requestId, "position" to pos, "content" to text)
                    )
                    runPolishClick(this@SceneLayout, pos, text)
                    polishing = false
                }
            }
        })

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child at construction.
     */
    internal var binding: ItemPolishLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_polish_layout,
        this,
        true
    )

    fun setLayoutListener(listener: OnLayoutListener) {
        this.listener = listener

        // Compact mode gives the scene grid two columns, otherwise three.
        if (EnvironmentSingleton.getInstance().isCompactMode()) {
            binding.menuList.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding.menuList.layoutManager = GridLayoutManager(context, 3)
        }
        gridDecoration?.let { binding.menuList.removeItemDecoration(it) }
        val decoration = GridItemDecoration()
        binding.menuList.addItemDecoration(decoration)
        gridDecoration = decoration

        // Adapters are bound and scenes loaded only on the first call; later calls only redo the
        // grid layout manager and decoration.
        if (!initialized) {
            initialized = true
            bindAdapters()
            initScenes()
        }
    }

    /**
     * Rebuilds sceneDataCopy; when getAdTrialBonus() is positive, up to that many saved recent
     * scenes are put at the front of the group named by R.string.common and duplicates are
     * dropped. Example: bonus 2, saved A, B, C and common B, D gives A, B, B, D, then A, B, D.
     */
    fun prepareSceneData() {
        sceneData?.let {
            // Empty scene data returns early and leaves sceneDataCopy as it was, possibly null.
            if (it.items.isEmpty()) {
                return
            }
            sceneDataCopy = it.deepCopy()
            if (getAdTrialBonus() > 0) {
                val savedScenes =
                    GsonUtils.fromJson(MMKvUtils.getString("SceneBeanJson", "{}"), SceneBean::class.java)
                sceneDataCopy!!.items.forEach { bean ->
                    if (bean.name == getStringByRes(R.string.common)) {
                        var index = 0
                        for (tempBean in savedScenes.beans) {
                            bean.items.add(index, tempBean)
                            index++
                            if (index >= getAdTrialBonus()) {
                                break
                            }
                        }
                        // index above zero means at least one recent scene was inserted, so only
                        // then can duplicates exist.
                        if (index > 0) {
                            removeDuplicateItems(bean)
                        }
                    }
                }
            }
        }
    }


    //region Text
    fun polishText(action: ChatAction) {

        // In reply result mode the clipboard is read again on every call, so a retry uses the
        // current clipboard and the text row shows when it is non-empty.
        if (uiStatus == UIStatusMode.HelpReplyResult) {
            setPolishReplayText(ClipboardUtils.getText().toString().trim())
            if (replyText.trim().isNotEmpty()) {
                binding.llText.visibility = VISIBLE
                binding.ivIcon.visibility = GONE
            }
        }
        // polish 请求取 sayText, 其余取 replyText
        val text = if (action == ChatAction.polish) sayText else replyText
        // Text longer than 2048 characters is rejected with a toast before any loading state is
        // shown.
        if (text.length > 2048) {
            ToastUtils.showShort("文本过长, 上限为2000个字符")
            return
        }
        // Sets requestStatus to InProgress and clears old results before the request starts.
        showLoading(PolishStatusMode.ResultTextView, "polishing.json")
        // Stored so a later handleActivate or retry repeats the same action.
        chatAction = action
        LogUtils.d("开启无障碍, 但是不是自动模式" + SelectToSpeakService.instance())
        launchPolishRequest(
            requestFlow = {
                flow {
                    emit(Data.polishText(selectedSceneId, text, action))
                }
            },
            onSuccess = { res ->
                reportResultText(text)
                polishAdapter.setData(res.data.items)
                requestId = res.data.request_id
            }
        )
    }

    /**
     * Takes the items of the group matching menuId; when the current scene accepts "none" only
     * items whose accept also contains "none" are kept, otherwise all are. An unknown menuId gives
     * an empty strip.
     */
    fun refreshRecommend(data: SuggestionBean) {
        val items = data.items.firstOrNull { it.id == menuId }?.items
        val list = items?.filter { !checkAcceptNone() || it.accept.contains("none") } ?: emptyList()
        recommendAdapter.setBeans(ArrayList(list))
    }

    /**
     * Removes items whose id was already seen, in place through the iterator, so the first
     * occurrence and the order are kept.
     */
    fun removeDuplicateItems(originBean: SuggestionListBean) {
        val seenIds = mutableSetOf<String>()
        val iterator = originBean.items.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (seenIds.contains(item.id)) {
                iterator.remove()
            } else {
                seenIds.add(item.id)
            }
        }
    }

    /**
     * The event name follows uiStatus; since handleActivate moves to a result mode before the
     * request, success reports under one of the three result events, and other modes report
     * nothing.
     */
    fun reportResultText(text: String) {
        val map = mutableMapOf<String, Any>()
        map["persona_id"] = sceneAdapter.getSelectedId()
        when (uiStatus) {
            UIStatusMode.HelpReplyResult -> {
                map["copy_detail"] = text
                ReportManager.reportEvent("keyboard_replyMassageResult", map)
            }

            UIStatusMode.HelpSayResult -> {
                map["input_detail"] = text
                ReportManager.reportEvent("keyboard_polishResult", map)
            }

            UIStatusMode.HelpReplyImageResult -> {
                map["copy_detail"] = text
                ReportManager.reportEvent("keyboard_screenCutResult", map)
            }

            else -> {}
        }
    }

    /**
     * Waits 200 ms, then for each visible scene position sends the stored count plus one, or 1 for
     * an id with no stored event; a cancelled delay ends the job, and any other exception is
     * swallowed.
     */
    fun reportSceneEvents() {
        Data.scope.launch {
            try {
                delay(200)
            } catch (e: Exception) {
                return@launch
            }
            try {
                val layoutManager = binding.menuList.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so the cast succeeds for the grid
                // set in setLayoutListener and is null only before that.
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                if (linearLayoutManager != null) {
                    var startPos = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastPos = linearLayoutManager.findLastVisibleItemPosition()
                    // NO_POSITION means no item is laid out, so there is nothing to report.
                    if (lastPos == RecyclerView.NO_POSITION) {
                        return@launch
                    }
                    val events = DataBaseKT.instance.getSceneEventDao().getAll()
                    val list = ArrayList<SceneEvent>()
                    while (startPos <= lastPos) {
                        // Positions index sceneAdapter.getData() directly; a position outside that
                        // data throws and the catch below ends the report.
                        val sceneBean = sceneAdapter.getData()[startPos]
                        val find = events.find { it.id == sceneBean.id }
                        val sceneEvent = if (find != null) {
                            find.copy(count = find.count + 1)
                        } else {
                            SceneEvent(sceneBean.id, 1)
                        }
                        list.add(sceneEvent)
                        startPos++
                    }
                    ReportManager.reportSceneEvents(list)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * False when no scene has been clicked or the scene has no accept list.
     */
    fun checkAcceptNone(): Boolean =
        currentScene?.accept?.contains("none") ?: false

    //endregion
    //region IMAGe
    fun setImageSource(path: String, uri: Uri?) {
        imagePath = path
        imageUri = uri
    }

    /**
     * The scheme comes from the extension: exactly "png" gives the png scheme, and anything else,
     * including "PNG" or "jpg", gives jpeg.
     */
    fun polishImage(path: String) {
        this.imagePath = path
        var scheme = "data:image/png;base64"
        if (FileUtils.getFileExtension(path) == "png") {
            scheme = "data:image/png;base64"
        } else {
            scheme = "data:image/jpeg;base64"
        }
        showLoading(PolishStatusMode.ResultImgView, "polishing.json")
        launchPolishRequest(
            requestFlow = {
                flow {
                    emit(Data.polishImage(selectedSceneId, path, scheme, imageUri))
                }
            },
            onSuccess = { res ->
                ReportManager.reportEvent("keyboard_screenCutResult")
                polishAdapter.setData(res.data.items)
                requestId = res.data.request_id
            }
        )
    }

    //endregion
    //region View
    fun showStatusViews(type: PolishStatusMode) {
        // Toggles the menu, result and fail panes; both result panes also refresh the recommend
        // strip from Data.suggestion, and other modes change nothing.
        when (type) {
            PolishStatusMode.MenuView -> {
                binding.menuView.visibility = VISIBLE
                binding.resultView.visibility = GONE
                binding.failView.visibility = GONE
            }

            PolishStatusMode.ResultTextView -> {
                binding.menuView.visibility = GONE
                binding.resultView.visibility = VISIBLE
                binding.failView.visibility = GONE
                val suggestion = Data.suggestion
                if (suggestion != null) {
                    refreshRecommend(suggestion)
                }
            }

            PolishStatusMode.ResultImgView -> {
                binding.menuView.visibility = GONE
                binding.resultView.visibility = VISIBLE
                binding.failView.visibility = GONE

                val suggestion = Data.suggestion
                if (suggestion != null) {
                    refreshRecommend(suggestion)
                }
            }

            PolishStatusMode.FailView -> {
                binding.menuView.visibility = GONE
                binding.resultView.visibility = GONE
                binding.failView.visibility = VISIBLE
            }

            else -> {}
        }
    }

    fun showMenu() {
        this.polishStatus = PolishStatusMode.MenuView
        showStatusViews(polishStatus)
        // Reloads scene data each time the menu is shown, not only on first use.
        loadScenes()
    }

    /**
     * Needs sceneDataCopy to be non-null, as the !! calls throw otherwise. If no group matches
     * menuId the menu list is updated but the scene grid keeps its old items.
     */
    fun refreshMenuData() {
        prepareSceneData()
        menuAdapter.setBeans(sceneDataCopy!!.items)
        sceneDataCopy!!.items.forEach {
            if (it.id == menuId) {
                menuAdapter.setSelectedId(menuId)
                showSceneItems(it.items, true)
                return
            }
        }
    }

    internal fun refreshSceneSelection(menuId: String) {
        // Does nothing when no data has been prepared or no group matches the id.
        sceneDataCopy?.items?.firstOrNull { it.id == menuId }?.let { showSceneItems(it.items, true) }
    }

    fun showSceneItems(beans: List<SuggestionListItemBean>, onCreate: Boolean = false) {
        // An empty list is ignored and leaves the previous items shown; onCreate true skips the
        // visibility report for refreshes done by code.
        if (beans.isNotEmpty()) {
            this.sceneAdapter.setData(beans)
            if (!onCreate) {
                reportSceneEvents()
            }
        }
    }

    //endregion
    //region Polish
    fun handleActivate(isActive: Boolean = true) {
        // proceed is read right after checkFreeTrial returns, so only a callback that runs before
        // the return can stop this call.
        var proceed = true
        checkFreeTrial { limited ->
            if (limited) {
                // When limited and isActive is true, the listener is told to close and show the
                // limit; either way no request is sent.
                proceed = false
                if (!isActive) {
                    return@checkFreeTrial
                }
                listener?.onStatusChange(PolishStatusMode.CloseView)
                listener?.onUsageLimit()
            }
        }
        if (!proceed) {
            return
        }
        if (uiStatus == UIStatusMode.HelpReplyResult) {
            uiStatus = UIStatusMode.HelpReply
        } else if (uiStatus == UIStatusMode.HelpSayResult) {
            uiStatus = UIStatusMode.HelpSay
        } else if (uiStatus == UIStatusMode.HelpReplyImageResult) {
            uiStatus = UIStatusMode.HelpReplyImage
        }
        // The host is told ResultTextView even in image mode.
        listener?.onStatusChange(PolishStatusMode.ResultTextView)
        when (uiStatus) {
            UIStatusMode.HelpSay -> {
                setUIState(UIStatusMode.HelpSayResult)
                polishText(chatAction)
            }

            UIStatusMode.HelpReply -> {
                setUIState(UIStatusMode.HelpReplyResult)
                polishText(chatAction)
            }

            UIStatusMode.HelpReplyImage -> {
                // Image mode without a path only changes the host status and sends no request.
                if (imagePath.isNotEmpty()) {
                    listener?.onStatusChange(PolishStatusMode.ResultTextView)
                    setUIState(UIStatusMode.HelpReplyImageResult)
                    polishImage(imagePath)
                }
            }

            else -> {
            }
        }
    }

    fun close() {
        resetState()
        listener?.onStatusChange(PolishStatusMode.CloseView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Converts 42 dp to pixels with the screen density; at density 3.0 this is 126 px.
        val px_42_dp = (42 * context.resources.displayMetrics.density).toInt()
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                EnvironmentSingleton.getInstance().getKeyboardWidth(),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                px_42_dp + EnvironmentSingleton.getInstance().getKeyboardHeight(),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * A non-empty stored id is marked if found in any group; otherwise the first item of the first
     * non-empty group becomes the selection and is persisted. With an empty id the first group
     * must have at least one item, or the indexing throws.
     */
    fun ensureSelectedScene(beans: List<SuggestionListBean>) {
        if (selectedSceneId != "") {
            var defaultId = ""
            var defaultTitle = ""
            beans.forEach { bean ->
                if (bean.items.isNotEmpty()) {
                    bean.items.forEach { tempBean ->
                        if (defaultId == "") {
                            defaultId = tempBean.id
                            defaultTitle = tempBean.itemText
                        }
                        if (tempBean.id == selectedSceneId) {
                            sceneAdapter.setSelected(selectedSceneId, tempBean.itemText)
                            return
                        }
                    }
                }
            }
            selectedSceneId = defaultId
            sceneAdapter.setSelected(selectedSceneId, defaultTitle)
            MMKvUtils.putString("SelectIdKey", selectedSceneId)
        } else {
            selectedSceneId = beans[0].items[0].id
            val text = beans[0].items[0].itemText
            sceneAdapter.setSelected(selectedSceneId, text)
            MMKvUtils.putString("SelectIdKey", selectedSceneId)
        }
    }

    /**
     * Persists the menu and scene ids together, so the restored pair always matches the last scene
     * clicked.
     */
    private fun setCurrentSelectScene(bean: SuggestionListItemBean) {
        selectedSceneId = bean.id
        currentScene = bean
        MMKvUtils.putString("MenuIdKey", menuId)
        MMKvUtils.putString("SelectIdKey", selectedSceneId)
        recommendAdapter.selectedId = bean.id
    }

    /**
     * Shows the clipboard text in the text row and keeps it as the reply source.
     */
    fun setPolishReplayText(text: String) {
        binding.tvText.text = text
        replyText = text
    }

    fun setPolishSayText(text: String) {
        sayText = text
    }

    //endregion
    //region UIStatus
    fun setUIState(status: UIStatusMode?) {
        // uiStatus is stored even when the fail pane is shown, so a later loadScenes can reapply
        // the mode through setUIState.
        uiStatus = status
        binding.keyboard.visibility = VISIBLE
        if (Data.requestStatus == RequestStatusMode.Fail) {
            showStatusViews(PolishStatusMode.FailView)
            return
        }
        status?.let { uiStatus ->
            val layoutParams = binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
            if (uiStatus == UIStatusMode.HelpSay) {
                binding.llText.visibility = GONE
                binding.ivIcon.visibility = VISIBLE
                binding.ivIcon.setImageResource(R.drawable.icon_select_scene_say)
                // Each mode sets the icon width in dp converted to pixels; the width is applied to
                // the view only after all branches, by reassigning layoutParams.
                layoutParams.width = (100 * context.resources.displayMetrics.density).toInt()
                binding.ivHistory.visibility = GONE
                chatAction = ChatAction.polish
                binding.ivRef.visibility = GONE
                showStatusViews(PolishStatusMode.MenuView)
            } else if (uiStatus == UIStatusMode.HelpReply) {
                // Reply mode with no clipboard text shows a hint icon instead of the text row.
                if (replyText.trim().isEmpty()) {
                    binding.llText.visibility = GONE
                    binding.ivIcon.visibility = VISIBLE
                    binding.ivIcon.setImageResource(R.drawable.icon_select_scene_replay)
                    layoutParams.width = (240 * context.resources.displayMetrics.density).toInt()
                } else {
                    binding.llText.visibility = VISIBLE
                    binding.ivIcon.visibility = GONE
                }
                binding.ivRef.visibility = GONE
                binding.ivHistory.visibility = VISIBLE
                chatAction = ChatAction.reply
                showStatusViews(PolishStatusMode.MenuView)

            } else if (uiStatus == UIStatusMode.HelpReplyResult) {
                binding.llText.visibility = VISIBLE
                binding.ivHistory.visibility = GONE
                binding.ivIcon.visibility = GONE
                binding.ivRef.visibility = VISIBLE
                showStatusViews(PolishStatusMode.ResultTextView)

            } else if (uiStatus == UIStatusMode.HelpSayResult) {
                binding.llText.visibility = GONE
                binding.ivIcon.visibility = VISIBLE
                binding.ivRef.visibility = VISIBLE
                binding.ivHistory.visibility = GONE
                binding.ivIcon.setImageResource(R.drawable.icon_select_result)
                layoutParams.width = (148 * context.resources.displayMetrics.density).toInt()
                showStatusViews(PolishStatusMode.ResultTextView)

            } else if (uiStatus == UIStatusMode.HelpReplyImage) {
                binding.llText.visibility = GONE
                binding.ivIcon.visibility = VISIBLE
                binding.ivRef.visibility = GONE
                binding.ivHistory.visibility = GONE
                binding.ivIcon.setImageResource(R.mipmap.img_select_scene_say)
                layoutParams.width = (100 * context.resources.displayMetrics.density).toInt()
                showStatusViews(PolishStatusMode.MenuView)
            } else if (uiStatus == UIStatusMode.HelpReplyImageResult) {
                binding.llText.visibility = GONE
                binding.ivIcon.visibility = VISIBLE
                binding.ivIcon.setImageResource(R.drawable.icon_select_image_result)
                layoutParams.width = (116 * context.resources.displayMetrics.density).toInt()
                binding.ivRef.visibility = VISIBLE
                binding.ivHistory.visibility = GONE
                showStatusViews(PolishStatusMode.ResultImgView)
            }
            binding.ivIcon.layoutParams = layoutParams
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Each time the panel becomes visible, the visible scene items are reported.
        if (visibility == View.VISIBLE) {
            reportSceneEvents()
        }
    }

    //endregion
    //region Core Data
    fun loadScenes() {
        // Hides the menu pane while no data has been loaded yet, so an empty grid is not shown
        // during the first fetch.
        if (sceneData == null) {
            binding.menuView.visibility = View.GONE
        }
        Data.dataRequest { success ->
            if (success) {
                sceneData = Data.suggestion
                prepareSceneData()
                sceneDataCopy?.let { sceneData ->
                    if (sceneData.items.isEmpty()) {
                        showStatusViews(PolishStatusMode.FailView)
                        return@let
                    }
                    showStatusViews(PolishStatusMode.MenuView)
                    ensureSelectedScene(sceneData.items)
                    menuAdapter.setBeans(sceneData.items)

                    // A stored group id is reused if it still exists; otherwise the first group is
                    // chosen and persisted.
                    val storedBean = sceneData.items.firstOrNull { it.id == menuId }
                    if (storedBean != null) {
                        menuAdapter.setSelectedId(menuId)
                        showSceneItems(storedBean.items, true)
                    } else {
                        val firstBean = sceneData.items[0]
                        menuId = firstBean.id
                        menuAdapter.setSelectedId(menuId)
                        MMKvUtils.putString("MenuIdKey", menuId)
                        showSceneItems(firstBean.items, true)
                    }
                    refreshRecommend(sceneData)
                    // Reapplies the current mode so icons and panes match the data just loaded.
                    setUIState(uiStatus)
                } ?: run {
                    showStatusViews(PolishStatusMode.FailView)
                }
            } else {
                showStatusViews(PolishStatusMode.FailView)
            }
        }
    }

    //endregion
    //region Help

    fun bindAdapters() {
        binding.menuMenu.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvRecommend.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.menuMenu.adapter = menuAdapter
        binding.menuList.adapter = sceneAdapter
        binding.rvRecommend.adapter = recommendAdapter
        binding.resultList.adapter = polishAdapter
        // The retry button repeats whatever polishStatus says failed: the scene load, the text
        // request or the image request.
        binding.failTry.setOnClickListener {
            when (polishStatus) {
                PolishStatusMode.MenuView -> {
                    ReportManager.reportEvent("keyboard_sceneRetryClick")
                    showStatusViews(polishStatus)
                    loadScenes()
                }

                PolishStatusMode.ResultTextView -> {
                    ReportManager.reportEvent("keyboard_personaRetryClick")
                    handleActivate()
                }

                PolishStatusMode.ResultImgView -> {
                    ReportManager.reportEvent("keyboard_personaRetryClick")
                    polishImage(imagePath)
                }

                else -> {}
            }
        }
        binding.ivRef.setOnClickListener {
            // The refresh icon checks the free trial first and retries only when not limited.
            checkFreeTrial { limited ->
                if (limited) {
                    listener?.onStatusChange(PolishStatusMode.CloseView)
                    listener?.onUsageLimit()
                } else {
                    retry()
                }
            }
        }
        binding.ivHistory.setOnClickListener {
            listener?.onStatusChange(PolishStatusMode.ClipboardView)
        }
        // Returns from a result mode to its base mode; any other mode falls back to HelpSay.
        binding.ivResetScene.setOnClickListener {
            when (uiStatus) {
                UIStatusMode.HelpReplyResult -> setUIState(UIStatusMode.HelpReply)
                UIStatusMode.HelpSayResult -> setUIState(UIStatusMode.HelpSay)
                UIStatusMode.HelpReplyImageResult -> setUIState(UIStatusMode.HelpReplyImage)
                else -> setUIState(UIStatusMode.HelpSay)
            }
        }
        binding.keyboard.setOnClickListener {
            listener?.onStatusChange(PolishStatusMode.CloseView)
        }
    }

    fun initScenes() {
        // Stored ids are restored before loadScenes so the previous menu and scene are selected
        // again.
        menuId = MMKvUtils.getString("MenuIdKey", "")
        selectedSceneId = MMKvUtils.getString("SelectIdKey", "")
        loadScenes()
        binding.menuList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A report is sent once per finished scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportSceneEvents()
                }
            }
        })
    }

    /**
     * Wraps the request in Data.scope, and any exception thrown out of the request sets Fail and
     * shows the fail pane.
     */
    private fun launchPolishRequest(
        requestFlow: () -> Flow<ApiResponse<ChatResultBean>>,
        onSuccess: suspend (ApiResponse<ChatResultBean>) -> Unit
    ) {
        Data.scope.launch {
            try {
                // Calls the overload that also takes this layout, not this private wrapper, since
                // its argument list differs.
                launchPolishRequest(this@SceneLayout, requestFlow, onSuccess)
            } catch (e: Exception) {
                requestStatus = RequestStatusMode.Fail
                showStatusViews(PolishStatusMode.FailView)
            }
        }
    }

    /**
     * Clears old results, switches pane, starts the named animation and hides the list, recommend
     * strip, reset icon and tips until the request finishes.
     */
    fun showLoading(status: PolishStatusMode, animationFile: String) {
        polishAdapter.clear()
        polishStatus = status
        showStatusViews(status)
        binding.resultLoading.visibility = VISIBLE
        binding.resultLoading.setAnimation(animationFile)
        binding.resultLoading.playAnimation()
        binding.resultList.visibility = GONE
        binding.rvRecommend.visibility = GONE
        binding.ivResetScene.visibility = GONE
        binding.resultTips.visibility = GONE
        requestStatus = RequestStatusMode.InProgress
    }

    /**
     * Clears texts and modes but keeps the selected menu and scene ids, imageUri and results.
     */
    private fun resetState() {
        polishStatus = PolishStatusMode.DefaultStatus
        requestStatus = RequestStatusMode.Default
        sayText = ""
        replyText = ""
        imagePath = ""
        uiStatus = UIStatusMode.Default
    }

    fun retry() {
        // Ignored while a request is running, so repeated taps do not start parallel requests.
        if (requestStatus == RequestStatusMode.InProgress) return
        val retryMap = mutableMapOf<String, Any>()
        retryMap["persona_id"] = sceneAdapter.getSelectedId()
        retryMap["persona_name"] = sceneAdapter.getSelectedName()
        when (requestStatus) {
            // Reports whether the retry follows a failed load.
            RequestStatusMode.Fail -> retryMap["isLoadFailure"] = true
            else -> retryMap["isLoadFailure"] = false
        }
        ReportManager.reportEvent("keyboard_retry", retryMap)
        when (polishStatus) {
            PolishStatusMode.ResultTextView -> {
                handleActivate()
            }

            PolishStatusMode.ResultImgView -> {
                if (imagePath != "") {
                    polishImage(imagePath)
                }
            }
            else -> {}
        }
    }
    //endregion

    interface OnLayoutListener {
        fun onClipboardEmpty()
        fun onResultClick(text: String)
        fun onImageSceneClick(id: String)
        fun onInputEmpty()
        /**
         * Read as the say text on each say-mode scene or recommend click.
         */
        fun getInputText(): String
        fun onUsageLimit()
        /**
         * Receives ResultTextView, CloseView and ClipboardView from this layout.
         */
        fun onStatusChange(type: PolishStatusMode)
    }
}
