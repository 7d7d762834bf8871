/*
 * Shows a borderless screen that does one of three things, chosen by the "list_name" extra: ask
 * for microphone permission, guide the user to turn on the app's accessibility service, or start a
 * purchase. On the "accessibility" and "social" paths it shows an animation and a prompt, opens
 * the system accessibility settings, and shrinks itself into picture-in-picture to play a help
 * video. A content observer on the enabled-services setting closes it once the service is on, and
 * onResume checks this too for the "accessibility" path. The binding and the observer are set up
 * only on those two paths.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.Manifest
import android.app.AlertDialog
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PathUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityAccessibilityBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.AccessibilityUtils
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.Hook
import com.pridador.smartkeyboard.utils.InputMethodUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.pay.PaySdk
import androidx.appcompat.app.AppCompatActivity
import permission.PermissionHelper
import permission.PermissionCallback
import java.io.File
import kotlinx.coroutines.launch

class TransparentActivity: AppCompatActivity() {

    /**
     * Set only in the accessibility/social branch of onCreate. onPictureInPictureModeChanged can
     * read it because picture-in-picture is entered only from that branch.
     */
    lateinit var binding : ActivityAccessibilityBinding

    /** Registered on the guide path only; unregistered in onDestroy. */
    private var accessibilityObserver: ContentObserver? = null

    companion object {
        /**
         * from becomes the "list_name" extra that onCreate and onResume switch on: "permission",
         * "accessibility" and "social" have their own paths, and any other value, or null, leads
         * to payment. isNew adds FLAG_ACTIVITY_NEW_TASK, which Android needs when context is not
         * an Activity.
         */
        fun start(context: Context, from: String, isNew:Boolean) {
            val intent = Intent()
            intent.setClass(context, TransparentActivity::class.java)
            intent.putExtra("list_name", from)
            if (isNew){
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)

        }
    }

    /** Shrinks the text size in steps of 2sp until [text] fits on one line of [textView]. */
    fun adjustTextSizeToFitOneLine(text: String, textView: TextView, maxTextSize: Float) {
        // Empty text gets the maximum size without measuring.
        if (text.isEmpty()) {
            textView.textSize = maxTextSize
            return
        }
        if (textView.width <= 0) {
            // Not laid out yet: retry once the view has a width.
            textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (textView.width > 0) {
                        // The listener is removed before the retry so that later layout passes
                        // don't run the fitting again.
                        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        adjustTextSizeToFitOneLine(text, textView, maxTextSize)
                    }
                }
            })
            return
        }
        val horizontalPadding = textView.paddingLeft + textView.paddingRight
        val availableWidth = textView.width - horizontalPadding
        // If the padding takes up the whole width, the current text size is left as it is.
        if (availableWidth <= 0) return
        var currentSize = maxTextSize
        textView.textSize = currentSize
        // textSize is set in sp, and paint.measureText gives pixels, which are compared with the
        // pixel width. For example, with maxTextSize 15 the sizes tried are 15, 13, 11, 9, 7, 5
        // and 3. If 3 still overflows, the size drops to 1, the loop exits, and the line below
        // sets it to 2.
        while (currentSize > 2f) {
            val textWidth = textView.paint.measureText(text)
            if (textWidth <= availableWidth) {
                return
            }
            currentSize -= 2f
            textView.textSize = currentSize
                   }
        // Reached only when no tried size fits, so the result never goes below 2sp.
        textView.textSize = 2f
    }

    fun closeActivity() {
        // Removes the task from recents as well, and overridePendingTransition(0, 0) suppresses
        // the exit animation.
        finishAndRemoveTask()
        overridePendingTransition(0, 0)
    }

    /** Loads the SKUs of the page and starts paying for the last one. */
    fun payForLastSku(){
        lifecycleScope.launch {
            // Uses entry 3 of Data.pageUrls, or Data.defaultPages[3] when that list is null or has
            // fewer than four entries.
            val pageUrl = Data.pageUrls?.getOrNull(3) ?: Data.defaultPages[3]
            val skuItemList = Data.loadSkus(pageUrl)
            // On success it stores the chosen skuId under "skuId", opens MainActivity with a
            // "login" extra and closes without animation. On failure it shows the error message
            // and closes.
            PaySdk.pay(this@TransparentActivity, skuItemList.last(), paySuccess = {
                Toast.makeText(this@TransparentActivity, R.string.pay_sdk_pay_success, Toast.LENGTH_SHORT).show()
                MMKvUtils.putString("skuId", skuItemList.last().skuId)
                val intent =
                    Intent(this@TransparentActivity, MainActivity::class.java)
                intent.putExtra("login", "login")
                startActivity(intent)
                finishAndRemoveTask()
                overridePendingTransition(0, 0)
            }) { _, _, errMsg ->
                Toast.makeText(this@TransparentActivity, errMsg, Toast.LENGTH_SHORT).show()
                closeActivity()
            }
        }

    }

    /**
     * The dialog can't be cancelled, so the user must pick a button: confirming requests the
     * permission, and cancelling closes the activity.
     */
    fun showPermissionDialog(){
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.need_record_permission))
            .setMessage(getString(R.string.need_record_permission_content))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.sure)){ _, _ ->
                requestRecordPermission()
            }.setNegativeButton(getString(R.string.cancel)
            ) { _, _ ->
                closeActivity()
             }.show()
    }



    fun requestRecordPermission(){
        PermissionHelper.with(this)
            .permission(Manifest.permission.RECORD_AUDIO)
            .unchecked()
            .request(object : PermissionCallback{
                // A grant sets the "auto_open_tts" flag before closing.
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    MMKvUtils.putBoolean("auto_open_tts",true)
                    closeActivity()

                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    super.onDenied(permissions, doNotAskAgain)
                    // Only a permanent denial closes the activity and tells the input view. A
                    // plain denial leaves the activity open.
                    if (doNotAskAgain){
                        closeActivity()
                        InputMethodUtil.inputView?.onRecordPermissionDenied()
                    }

                }

            })
    }

    /**
     * Does nothing unless the service is enabled. It then finishes every tracked activity whose
     * localClassName contains "TransparentActivity", including this one, so stacked instances
     * close together.
     */
    fun finishTransparentActivities(){
        if (AccessibilityUtils.isServiceEnabled(this)) {
            val activities = ActivityUtils.getActivityList()
            for (index in activities.indices) {
                if (activities[index].localClassName.contains("TransparentActivity")) {
                    activities[index].finishAndRemoveTask()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read again for each comparison; "accessibility" and "social" share one
        // screen and differ only in the reported event names.
        if (intent.getStringExtra("list_name") == "permission") {
            showPermissionDialog()
        } else if (intent.getStringExtra("list_name") == "accessibility" || intent.getStringExtra("list_name") == "social"){
            binding = DataBindingUtil.setContentView(this, R.layout.activity_accessibility)
            ReportManager.reportEvent("keyboard_accessibility")

            binding.anim.apply {
                val layoutParams:ViewGroup.LayoutParams = binding.anim.layoutParams
                // Fixes the animation's height at 400dp, converted to pixels.
                layoutParams.height = SizeUtils.dp2px(400f)
                this.layoutParams = layoutParams
                imageAssetsFolder = "anim_help_social/images"
                setAnimation("anim_help_social/data.json")
            }

            binding.textView32.text = "帮我约"

            binding.textView33.text = SpanUtils
                .with(binding.textView33)
                .append("开启")
                .append("【无障碍】")
                .setForegroundColor(getColor(R.color.colorPrimary))
                .append("权限,让TA的心动永不断线")
                .create()

            // In onCreate the view usually has no width yet, so the fitting normally runs through
            // the layout-listener retry.
            adjustTextSizeToFitOneLine(binding.textView33.text.toString(), binding.textView33, 15f)
            binding.apply {
                // The reported event depends on whether the screen was opened for "social" or
                // "accessibility".
                sure.setOnClickListener{
                    if (intent.getStringExtra("list_name") == "social") {
                        ReportManager.reportEvent("keyboard_wingman_accessibility_on")
                    }
                    else{
                        ReportManager.reportEvent("keyboard_accessibility_on")
                     }
                    // This local intent shadows the activity's own intent only inside this click
                    // listener.
                    val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                    // Entering picture-in-picture right after opening settings leaves a small
                    // window floating over the settings screen. Any exception from the call is
                    // caught and ignored.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The window is requested in a 16:9 aspect ratio.
                            val aspectRatio = Rational(16, 9)
                            enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build())
                        }else{
                            enterPictureInPictureMode()
                        }
                    }catch (e:Exception){

                    }

                }

                cancel.setOnClickListener {
                    if (intent.getStringExtra("list_name") == "social"){
                        ReportManager.reportEvent("keyboard_wingman_accessibility_close")
                    }else{
                        ReportManager.reportEvent("keyboard_accessibility_close")
                    }
                    finishAndRemoveTask()
                }
            }


            // Watches only this exact setting URI (notifyForDescendants is false). Because the
            // observer has no Handler, onChange is not posted to the main thread.
            val uri: Uri = Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            contentResolver.registerContentObserver(
                uri,
                false,
                object : ContentObserver(null) {
                    override fun onChange(selfChange: Boolean) {
                        super.onChange(selfChange)
                        val listeners =
                            Hook.getSecureString(contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                        if (listeners != null) {
                            // Matches by substring, with the component written as
                            // "package/service" inside the stored list of enabled services.
                            val accessibilityServiceName =
                                packageName + "/" + AccessibilityUtils.serviceName()
                            if (listeners.contains(accessibilityServiceName)) {
                                finishTransparentActivities()
                            }
                        }
                    }
                }.also { accessibilityObserver = it })
        } else {
            // Any other list_name, including a missing one, goes straight to payment without
            // setting a layout.
            payForLastSku()
        }

    }

    /**
     * On entering picture-in-picture, the video source is a cached file named after the device
     * manufacturer if it exists, otherwise Data.videoUrl, otherwise the bundled raw video. Looping
     * is switched on once the video is prepared. Leaving picture-in-picture pauses and hides the
     * video.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if(isInPictureInPictureMode){
            binding.video.visibility = View.VISIBLE
            var uri : Uri
            val file = File(PathUtils.getExternalAppCachePath(), "${DeviceUtils.getManufacturer()}_accessibility.mp4")
            if (!file.exists()) {
                uri = Data.videoUrl?.toUri() ?:  "android.resource://${packageName}/${R.raw.accessibility_default}".toUri()
            }else{
                uri = file.toUri()
            }
            binding.video.setVideoURI(uri)
            binding.video.setOnPreparedListener {
                it.isLooping = true
                binding.video.start()
            }
            binding.video.start()
        }else{
            binding.video.pause()
            binding.video.visibility = View.GONE
         }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer stays null on the permission and payment paths, so nothing is unregistered
        // there.
        accessibilityObserver?.let { contentResolver.unregisterContentObserver(it) }
    }

    override fun onResume() {
        super.onResume()
         // Only the "accessibility" path closes itself here when the user returns with the service
         // enabled; the "social" path relies on the observer.
         if (intent.getStringExtra("list_name") == "accessibility"){
            if (AccessibilityUtils.isServiceEnabled(this)) {
                finishAndRemoveTask()
            }
        }
    }

}
