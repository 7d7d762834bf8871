/*
 * Shows the start panel of the auto social flow with a thumbnail of the newest screenshot. show()
 * keeps the parent AutoSocialNewView, loads the screenshot if image read permission is granted,
 * and registers a ContentObserver that reloads it on media changes; hide() undoes both through
 * clearScreenshot(). Each load is a coroutine in Data.scope that writes screenshotUri, which a
 * thumbnail click hands to the parent.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialPhaseStartBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.ScreenshotUtils
import com.tools.base.ext.clipToRoundedOutline
import permission.PermissionHelper
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 布局 {@code keyboard_auto_social_phase_start.xml}。
 */
class AutoSocialPhaseStartView @JvmOverloads constructor(
    context: Context,
        attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    var binding: KeyboardAutoSocialPhaseStartBinding

    /**
     * binding is assigned before setupListeners() because the click handlers read its views.
     */
    init {
        inflate(context, R.layout.keyboard_auto_social_phase_start, this)
        binding = KeyboardAutoSocialPhaseStartBinding.bind(this)
        setupListeners()
    }

    /**
     * These fields and contentObserver are declared after init, so their null initializers run
     * after it; init must not assign them or the values would be reset.
     */
    private var screenshotUri: Uri? = null
    private var autoSocialView: AutoSocialNewView? = null
    private var checkJob: Job? = null

    /**
     * 检查读取图片权限
     */
    private fun checkStoragePermission(): Boolean {
        // From Android 13 (API 33) image reads need READ_MEDIA_IMAGES; older versions check
        // READ_EXTERNAL_STORAGE instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.isGranted(context, "android.permission.READ_MEDIA_IMAGES")
        } else {
            PermissionHelper.isGranted(context, "android.permission.READ_EXTERNAL_STORAGE")
        }
    }

    private fun setupListeners() {
        // 上传照片按钮
        ClickUtils.applySingleDebouncing(binding.imageSelect) {
            // The event is reported before the permission check, so clicks by users without
            // permission are counted too.
            onUploadClick()
            onSelectImage()
        }

        // 缩略图点击
        ClickUtils.applySingleDebouncing(binding.screenshotContent) {
            onThumbnailClick()
        }
    }

    /**
     * 显示主界面
     */
    fun show(autoSocialNewView: AutoSocialNewView) {
        autoSocialView = autoSocialNewView
        visibility = VISIBLE

        // 检查存储权限并加载最新截图
        if (checkStoragePermission()) {
            loadLatestScreenshot()
        }

        // 注册 ContentObserver 监听截图变化
        registerScreenshotObserver()
    }

    /**
     * 隐藏主界面
     */
    fun hide() {
        visibility = GONE
        clearScreenshot()
    }

    /**
     * 设置标题文本
     */
    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * 设置提示文本
     */
    fun setTips(tips: String) {
        binding.tips.text = tips
    }

    /**
     * 加载并显示最新截图
     */
    private fun loadLatestScreenshot() {
        // Cancelling the previous job keeps only the newest query; a null result still overwrites
        // screenshotUri, so thumbnail clicks stop forwarding while the shown image stays.
        checkJob?.cancel()
        checkJob =
            Data.scope.launch {
                val map = LinkedHashMap<String, Any>()
                screenshotUri =
                    ScreenshotUtils.getLatestScreenshot(
                        context,
                        8,
                        map,
                    )
                screenshotUri?.let { uri ->
                    showScreenshot(uri)
                }
            }
    }

    /**
     * 清空缩略图/清理资源。
     */
    fun clearScreenshot() {
        // 注销 ContentObserver
        contentObserver?.let { observer ->
            context.contentResolver.unregisterContentObserver(observer)
        }
        // Nulling the observer lets the next registerScreenshotObserver() build and register a
        // fresh one after hide().
        contentObserver = null

        binding.gpScreenshot.visibility = View.GONE
        binding.imageScreenshot.setImageResource(R.color.color_phase_start_screenshot_place)
        // Cancelling here stops an in-flight query from showing a thumbnail after the panel was
        // hidden.
        checkJob?.cancel()
        checkJob = null
        screenshotUri = null
    }

    /**
     * 处理上传按钮点击
     */
    fun onSelectImage() {
        if (checkStoragePermission()) {
            autoSocialView?.updateScreenshotSize()
        } else {
            autoSocialView?.showPermissionRequest()
        }
    }

    /**
     * 记录上传按钮点击
     */
    private fun onUploadClick() {
        // 记录点击事件
        ReportManager.reportEvent("keyboard_chase_icebreaker_upload")
    }

    /**
     * 处理缩略图点击
     */
    private fun onThumbnailClick() {
        // 记录点击事件
        ReportManager.reportEvent("keyboard_chase_icebreaker_thumbnail")
        // Does nothing until a load has produced a URI, for example before permission is granted.
        screenshotUri?.let { uri ->
            autoSocialView?.handleScreenshotUri(uri)
        }
    }

    /**
     * ContentObserver，用于监听截图变化
     */
    private var contentObserver: ContentObserver? = null

    /**
     * 注册 ContentObserver 监听截图变化
     */
    private fun registerScreenshotObserver() {
        if (contentObserver == null) {
            contentObserver =
                object : ContentObserver(Handler(Looper.getMainLooper())) {
                    // Runs on the main thread because the Handler uses the main Looper;
                    // notifications without a URI are ignored.
                    override fun onChange(
                        selfChange: Boolean,
                        uri: Uri?,
                    ) {
                        super.onChange(selfChange, uri)
                        // 截图变化时重新获取最新截图并更新缩略图
                        if (uri != null && checkStoragePermission()) {
                            loadLatestScreenshot()
                        }
                    }
                }
        }

        // notifyForDescendants is true, so changes to any item under the screenshot content URI
        // trigger onChange.
        contentObserver?.let { observer ->
            context.contentResolver.registerContentObserver(
                ScreenshotUtils.getContentUri(),
                true,
                observer,
            )
        }
    }

    /**
     * 显示截图缩略图。
     */
    fun showScreenshot(uri: Uri) {
        binding.gpScreenshot.visibility = View.VISIBLE
        // 应用圆角裁剪到 ImageView
        val radius = 8f
        binding.imageScreenshot.clipToRoundedOutline(radius)

        binding.imageScreenshot.setImageURI(uri)
    }
}
