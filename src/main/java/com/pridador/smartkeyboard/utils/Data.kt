/*
 * Keeps app-wide state in one singleton: the package config, the current user, the chosen model,
 * cached suggestions and the SKU list, mostly stored in MMKvUtils as Gson JSON. Call prepare
 * first: it loads pkgConfig and starts copying PaySdk's user stream into userFlow, and isReady,
 * isVip and ClarityHelper reporting all depend on that. Suggestion fetches and the tutorial video
 * download run on the shared main scope. The chat calls are suspend functions that the caller
 * runs. The open helpers start a VIEW intent for a URL taken from string resources.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.entity.ChatRole
import com.pridador.smartkeyboard.entity.ModelItem
import com.pridador.smartkeyboard.entity.ProfileList
import com.pridador.smartkeyboard.entity.SuggestionBean
import com.pridador.smartkeyboard.flowbus.post
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.tools.pay.PaySdk
import com.tools.pay.PkgConfig
import com.tools.pay.SkuItem
import com.tools.pay.UserInfo
import java.io.File
import java.io.IOException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object Data {
    /**
     * Coroutines launched here start on the main dispatcher, so blocking work must switch
     * dispatchers, as polishImage does with IO.
     */
    val scope = MainScope()
    /**
     * Stays null until the first launch in prepare finishes, and the getters below read null as
     * not ready and not checked.
     */
    private var pkgConfig: PkgConfig? = null


    val isReady: Boolean
        get() = pkgConfig?.isAvailable() == true

    /** 订阅页协议勾选框的初始状态，由套餐配置给出；配置未加载时不勾选 */
    val isAgreementDefaultChecked: Boolean
        get() = pkgConfig?.agreementDefaultChecked == true

    val defaultPages: Array<String> = arrayOf("page1", "page2", "page3", "page4")
    var pageUrls: Array<String>? = null
    /**
     * Starts as an empty UserInfo so value is never null before prepare replaces it with real
     * data.
     */
    var userFlow = MutableStateFlow<UserInfo>(UserInfo())
    var sourceTag: String = ""

    fun prepare() {
        scope.launch {
            // The event is posted only after the assignment, so listeners of PkgConfigLoadedEvent
            // already see the loaded config through isReady.
            pkgConfig = PaySdk.getSkuConfig()
            post(Event.PkgConfigLoadedEvent)
        }
        scope.launch {
            // A non-null user is stored as JSON. A null one falls back to the last stored JSON, or
            // to an empty UserInfo if that is missing or fails to parse, so a start without fresh
            // data keeps the previous VIP state.
            PaySdk.userFlow.collect { info ->
                val copy = info?.copy() // 创建 UserInfo 的副本
                val user = if (copy != null) {
                    runCatching { MMKvUtils.putString("UserJson", GsonUtils.toJson(copy)) }  // 持久化副本
                    copy
                } else {
                    // 没有用户信息时读取本地缓存
                    runCatching { GsonUtils.fromJson(MMKvUtils.getString("UserJson"), UserInfo::class.java) }
                        .getOrNull() ?: UserInfo()
                }
                // tryEmit on a MutableStateFlow always succeeds, and a value equal to the current
                // one does not notify collectors again.
                Data.userFlow.tryEmit(user)               // 更新副本到 userFlow
                if (!Data.userFlow.value.isVip) {
                    // The stored skuId is dropped every time the current user is not VIP.
                    MMKvUtils.remove("skuId")
                }
                if (ClarityHelper.isEnabled()) {
                    ClarityHelper.setCurrentUser(userFlow.value)
                }
            }
        }
    }

    var suggestion: SuggestionBean? = null
    var requestStatus = RequestStatusMode.Default


    /**
     * Each read parses the stored JSON again. With nothing stored, "{}" yields a ProfileList with
     * default fields, and edits to the returned object are not saved by this getter.
     */
    val profile: ProfileList
        get() {
            val profileDataJson = MMKvUtils.getString("profileDataJson", "{}")
            return GsonUtils.fromJson(profileDataJson, ProfileList::class.java)
        }

    //是否vip 用户
    val isVip: Boolean
        get() = userFlow.value.isVip

    /**
     * The getter falls back to the DeepSeek entry given here when nothing is saved. The setter
     * stores the whole model as JSON, so the next read returns that model.
     */
    var selectedModel: ModelItem
        get() {
            val selectModelJson = MMKvUtils.getString(
                "selectModelJson",
                "{\"name\":\"DeepSeek\",\"model\":\"deepseek-v3\",\"icon\":\"https://assets.example/keyboard/icons/deepseek.png\"}"
            )
            return GsonUtils.fromJson(selectModelJson, ModelItem::class.java)
        }
        set(model) {
            val json = GsonUtils.toJson(model)
            MMKvUtils.putString("selectModelJson", json)
        }

    // 按手机厂商返回无障碍设置教程视频地址
    val videoUrl: String?
        get() {
            // The name is lowercased before matching, so "Xiaomi" and "XIAOMI" both match. Any
            // brand outside these five returns null.
            val manufacturer = DeviceUtils.getManufacturer()
            when (manufacturer.lowercase()) {
                "oppo" -> {
                    return "http://videos.example/android/accessibility/oppo.mp4"
                }

                "xiaomi" -> {
                    return "http://videos.example/android/accessibility/xiaomi.mp4"
                }

                "huawei" -> {
                    return "http://videos.example/android/accessibility/huawei.mp4"
                }

                "honor" -> {
                    return "http://videos.example/android/accessibility/honor.mp4"
                }

                "vivo" -> {
                    return "http://videos.example/android/accessibility/vivo.mp4"
                }
            }
            return null
        }

    fun dataRequest(onComplete: (Boolean) -> Unit) {
        scope.launch {
            // When a suggestion is already in memory, it is reloaded from the cached JSON and
            // success is reported at once, but the network refresh below still runs.
            if (Data.suggestion != null) {
                val suggestionJson = MMKvUtils.getString("SuggestionJson")
                val responseBean = GsonUtils.fromJson(suggestionJson, SuggestionBean::class.java)
                Data.suggestion = responseBean
                onComplete(true)
            }
            // This guards against overlapping requests: a second call made during a fetch stops
            // here after the cache step. The status leaves InProgress only through Success or
            // Fail.
            if (Data.requestStatus == RequestStatusMode.InProgress) return@launch
            Data.requestStatus = RequestStatusMode.InProgress
            flow {
                val params = linkedMapOf("schemas_version" to "v2")
                emit(getApiService().getSuggestions(params))
            }.catch {
                it.printStackTrace()
                Data.requestStatus = RequestStatusMode.Fail
                onComplete(false)
            }.collect {
                Data.requestStatus = RequestStatusMode.Success
                MMKvUtils.putString("SuggestionJson", GsonUtils.toJson(it.data))
                if (Data.suggestion == null) {
                    Data.suggestion = it.data
                    onComplete(true)
                }
            }
        }
    }

    fun cacheVideo() {
        // The file is named from the raw manufacturer string, for example
        // "Xiaomi_accessibility.mp4". Any existing file skips the download, including one from an
        // earlier run.
        val sdCardDir = PathUtils.getExternalAppCachePath()
        val manufacturer = DeviceUtils.getManufacturer()
        val fileName = "${manufacturer}_accessibility.mp4"
        val videoFile = File(sdCardDir, fileName)
        if (videoFile.exists()) return
        // For unlisted brands videoUrl is null, and downLoadVideo then does nothing.
        downLoadVideo(videoFile, videoUrl)
    }

    fun downLoadVideo(file: File, url: String?) {
        scope.launch {
            url?.let {
                val client = OkHttpClient()
                val request = Request.Builder()
                    .url(url)
                    .build()
                // enqueue runs the callback on an OkHttp thread rather than the main scope, so
                // copying the body does not block the UI.
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Non-2xx responses write nothing. The copy goes to a side file that
                        // takes the video's name only once complete, so a dropped download leaves
                        // no video behind.
                        if (response.isSuccessful) {
                            val partFile = File(file.path + ".part")
                            response.body?.let { body ->
                                body.byteStream().use { inputStream ->
                                    partFile.outputStream().use { outputStream ->
                                        val buffer = ByteArray(4096)
                                        var bytesRead: Int
                                        // Copies 4 KB at a time until read returns -1. A read can
                                        // fill less than the buffer, so only bytesRead bytes are
                                        // written each pass.
                                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                            outputStream.write(buffer, 0, bytesRead)
                                        }
                                        outputStream.flush()
                                    }
                                }
                                partFile.renameTo(file)
                            }
                        } else {
                            // Closing here releases the connection for a non-2xx status. The
                            // success path closes the body through use on its byte stream.
                            response.close()
                        }
                    }
                })
            }
        }
    }


    /** 润色/回复一段文字：按场景与动作发给模型 */
    suspend fun polishText(sceneId: String, text: String, action: ChatAction): ApiResponse<ChatResultBean> =
        getApiService().postChatCompletions(ChatCompletionsHelper.getTextMessage(sceneId, text, action, null))

    /** 按截图回复：从路径（失败时从 Uri）解码图片，以 scheme（data URI 前缀）拼成图片消息发给模型 */
    suspend fun polishImage(sceneId: String, path: String, scheme: String, imageUri: Uri?): ApiResponse<ChatResultBean> {
        // Decoding runs on IO so a caller on the main scope is not blocked by the bitmap decode.
        val bitmap = withContext(Dispatchers.IO) { FileUtils.decodeBitmap(path, imageUri) }
        val params = ChatCompletionsHelper.getImageMessage(
            sceneId, bitmap, ChatAction.reply, ChatRole.user, scheme
        )
        return getApiService().postChatCompletions(params)
    }

    val skuList = mutableListOf<SkuItem>()

    suspend fun loadSkus(page: String?): List<SkuItem> {
        // The paged query leaves the shared skuList untouched and turns a null result into an
        // empty list.
        return PaySdk.querySkuList(page) ?: emptyList()
    }

    suspend fun loadSkus(): List<SkuItem> {
        // Clears and refills the shared list, then returns that same instance, so earlier holders
        // see the new contents. A null result leaves the list empty.
        skuList.clear()
        skuList.addAll(PaySdk.querySkuList() ?: emptyList())
        return skuList
    }

    fun openPrivacyPolicy(context: Context) {
        try {
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(context.resources.getString(R.string.privacy_url)))
            // NEW_TASK is required when startActivity is called from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            PridadorToaster.show("没有找到可以打开的应用")
        }
    }

    /**
     * Same pattern as openPrivacyPolicy, using the user_text_url resource.
     */
    fun openUserAgreement(context: Context) {
        try {
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(context.resources.getString(R.string.user_text_url)))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            PridadorToaster.show("没有找到可以打开的应用")
        }
    }

    /**
     * Same pattern, using vip_sub_url. Failures show the same toast.
     */
    fun openVipSubscription(context: Context) {
        try {
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(context.resources.getString(R.string.vip_sub_url)))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            PridadorToaster.show("没有找到可以打开的应用")
        }
    }

    /**
     * Same pattern, using vip_ser_url. Failures show the same toast.
     */
    fun openVipService(context: Context) {
        try {
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(context.resources.getString(R.string.vip_ser_url)))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            PridadorToaster.show("没有找到可以打开的应用")
        }
    }
}
