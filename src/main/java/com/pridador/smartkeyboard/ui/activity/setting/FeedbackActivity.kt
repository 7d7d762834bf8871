/*
 * Collects a feedback text, a contact and up to ImageAdapter.MAX_IMAGES picked images, then
 * submits them through the view model and reacts to the result. Picked Uris are kept in
 * selectedImages, the same list handed to ImageAdapter. Every add or remove is followed by
 * notifyDataSetChanged and a matching change to remainingSlots. On submit, each image is read,
 * compressed if it is larger than 4 MB, and turned into a JPEG data-URI string; images that fail
 * to encode are dropped. The feedResult LiveData, observed from initData, closes the loading
 * dialog and then either finishes the page or shows a failure toast.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.pridador.smartkeyboard.BR
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.ImageAdapter
import com.pridador.smartkeyboard.databinding.ActivityFeedbackBinding
import com.pridador.smartkeyboard.entity.ContentBean
import com.pridador.smartkeyboard.entity.FeedbackParams
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseActivity
import com.tools.base.ext.parseState
import com.tools.base.ext.dpToPxInt
import com.tools.base.network.AppException
import com.tools.base.network.state.ResultState
import com.tools.pay.PaySdk
import java.util.LinkedHashMap

/**
 * 用户反馈页面：负责收集文字描述、联系人与图片附件，并调用后端接口提交反馈。
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, FeedbackViewModel>() {


    /**
     * The element type is nullable; null entries are skipped when images are encoded for
     * submission.
     */
    val selectedImages = ArrayList<Uri?>()

    val imageAdapter = ImageAdapter(selectedImages)

    /**
     * Starts at MAX_IMAGES, goes down by one per accepted pick and up by one per removal. At zero
     * the add action does nothing.
     */
    var remainingSlots: Int = ImageAdapter.MAX_IMAGES
        private set

    /**
     * 10 MB is 10,485,760 bytes. Picks above this are rejected. Picks between 4 MB and this limit
     * are accepted and compressed later, at submit time.
     */
    private val maxImageSize = 10 * 1024 * 1024 // 10MB


    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, which registerForActivityResult requires. A cancelled pick delivers a null uri and
     * changes nothing.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        LogUtils.d(selectedImages.size)
        uri?.let {
            // getFileSize returns 0 when no descriptor can be opened, so such a file passes this
            // check.
            if (getFileSize(it) > maxImageSize) {
                PridadorToaster.show(getString(R.string.photo_big))
            } else {
                selectedImages.add(it)
                remainingSlots -= 1
                imageAdapter.notifyDataSetChanged()
            }

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun getVariableId(): Int? = BR.viewModel

    override fun isStatusBarImmersive(): Boolean = true


    override fun initView(savedInstanceState: Bundle?) {
        // Applies the top, left and right system-bar insets as padding but uses a fixed 10 dp at
        // the bottom. Returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                dpToPxInt(10)
            )
            insets
        }
        ClickUtils.applySingleDebouncing(binding.menuBack, ::onBackClick)
        ClickUtils.applySingleDebouncing(binding.submit, ::onSubmitClick)
    }

    override fun initData() {
        // Observed with this activity as lifecycle owner, so results are only delivered while the
        // activity is active.
        viewModel.feedResult.observe(this, ::onFeedbackState)
    }

    override fun initListener() {
        binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.adapter = imageAdapter
        binding.rvList.addItemDecoration(ImageSpacingItemDecoration(dpToPxInt(10)))
        imageAdapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onAddImageClick() {
                if (remainingSlots == 0) return
                pickImageLauncher.launch("image/*")
            }

            override fun onRemoveImageClick(position: Int) {
                // The position comes from the adapter and indexes selectedImages directly.
                selectedImages.removeAt(position)
                remainingSlots += 1
                imageAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * 响应返回按钮，关闭当前页面。
     */
    private fun onBackClick(view: android.view.View) {
        finish()
    }

    /**
     * 响应提交按钮，校验输入后组装请求参数并发送给远端。
     */
    private fun onSubmitClick(view: android.view.View) {
        val description = binding.contentInput.text.toString().trim()
        // The description is checked before the contact, so when both are empty only the
        // description hint appears.
        if (description.isEmpty()) {
            PridadorToaster.show(getString(R.string.feedback_content_hint))
            return
        }
        val contact = binding.contactInput.text.toString().trim()
        if (contact.isEmpty()) {
            PridadorToaster.show(getString(R.string.feedback_contact_hint))
            return
        }
        val params = LinkedHashMap<String, Any>().apply {
            put("description", description)
            put("contact", contact)
        }
        // The analytics event is sent before any image is encoded, so it is recorded even if the
        // request later fails.
        ReportManager.reportEvent("setting_feedback", params)
        showLoading(getString(R.string.feedback_ing))
        // Encoding runs here, before the request reaches the view model. A Uri whose read fails
        // yields null, and mapNotNull leaves it out.
        val base64Array = selectedImages
            .mapNotNull { it?.let { uri -> encodeImageToBase64(uri) } }
            .toMutableList()
        // The content field takes the input text as typed, without trimming, and appends the
        // stored Sex and Birthday values. The contact is trimmed again for its own field.
        viewModel.feedback(
            FeedbackParams(
                user_id = PaySdk.token,
                content = ContentBean(
                    content = "${binding.contentInput.text}性别: ${MMKvUtils.getString("Sex")}, 年龄: ${MMKvUtils.getString("Birthday","")}",
                    title = getString(R.string.feedback),
                    contentImages = base64Array
                ),
                username = Data.userFlow.value.mobile,
                contact = binding.contactInput.text.toString().trim(),
            )
        )
    }

    /**
     * 处理反馈请求的不同结果状态，控制加载动画与提示信息。
     */
    private fun onFeedbackState(state: ResultState<Unit>) {
        // Loading is dismissed for every state before parseState picks the success or error handler.
        dismissLoading()
        parseState(state, ::onFeedbackSuccess, ::onFeedbackError)
    }

    /**
     * 反馈成功回调，提示用户并退出页面。
     */
    private fun onFeedbackSuccess(unit: Unit) {
        PridadorToaster.show(getString(R.string.feedback_success))
        finish()
    }

    /**
     * 反馈失败回调，提示失败信息。
     */
    private fun onFeedbackError(exception: AppException) {
        PridadorToaster.show(getString(R.string.feedback_fail))
    }

    /**
     * 读取图片 Uri 并解码为 Bitmap。
     */
    fun loadBitmap(uri: Uri): Bitmap? {
        return contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it)
        }
    }

    /**
     * 获取图片文件大小，用于判断是否需要压缩。
     */
    fun getFileSize(uri: Uri): Long {
        val fd: AssetFileDescriptor? = contentResolver.openAssetFileDescriptor(uri, "r")
        // use closes the descriptor after its length is read. A null descriptor gives 0.
        return fd?.use { it.length } ?: 0
    }

    /**
     * 在图片超出指定大小限制时进行压缩处理，返回压缩后的 JPEG 字节。
     */
    fun compressBitmap(uri: Uri, maxSizeBytes: Long): ByteArray? {
        // A stream that cannot be opened or decoded ends here with null.
        val bitmap = loadBitmap(uri) ?: return null
        return ImageUtils.compressByQuality(bitmap, maxSizeBytes)
    }

    /**
     * 在上传前对图片进行必要的压缩，并生成 Base64 字符串。
     */
    fun encodeImageToBase64(uri: Uri, maxSizeMB: Int = 4): String? {
        try {
            val fileSize = getFileSize(uri)
            // With the default of 4, the limit is 4,194,304 bytes. A 6 MB file takes the
            // compression branch; a 3 MB file is sent as its raw bytes.
            val maxSizeBytes = (maxSizeMB * 1024 * 1024).toLong()
            return if (fileSize > maxSizeBytes) {
                // 超过文件大小，进行压缩
                val compressedBytes = compressBitmap(uri, maxSizeBytes)
                // Both branches use the same JPEG data-URI prefix, whatever format the picked file
                // is.
                compressedBytes?.let { "data:image/jpeg;base64," + EncodeUtils.base64Encode2String(it) }
            } else {
                // 不需要压缩，直接转换为 Base64
                val bytes = UriUtils.uri2Bytes(uri)
                "data:image/jpeg;base64," + EncodeUtils.base64Encode2String(bytes)
            }
        } catch (e: Exception) {
            // Any exception while reading, decoding or encoding is printed and turned into null,
            // which the submit step drops.
            e.printStackTrace()
            return null
        }
    }

    /**
     * Inner class so it can read imageAdapter.itemCount. With spacing of 10 dp, the first item
     * gets 16 dp on its left. Every item except the last gets 10 dp on its right, and the last
     * gets 16 dp. A single item gets 16 dp on both sides.
     */
    inner class ImageSpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: android.view.View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            if (position == 0) outRect.left = spacing + dpToPxInt(6)

            if (position == imageAdapter.itemCount - 1) {
                outRect.right = spacing + dpToPxInt(6)
            } else {
                outRect.right = spacing
            }

            outRect.top = 0 // no spacing
            outRect.bottom = 0
        }
    }
}
