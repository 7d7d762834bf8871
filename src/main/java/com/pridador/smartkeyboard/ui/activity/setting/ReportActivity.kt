/*
 * Collects a text report plus up to ImageAdapter.MAX_IMAGES pictures and submits them as feedback.
 * Picked images go into selectedImages, the same list the adapter displays, and
 * remainingImageSlots moves down on each add and up on each remove to gate the add action. On
 * submit the text is checked, an analytics event is sent, and each image becomes a base64 data
 * URI. The text, sex and birthday are then packed with the images into FeedbackParams for the view
 * model. The observed result toasts and closes the page on success, or toasts on failure.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.PaySdk
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncodeUtils
import com.pridador.smartkeyboard.BR
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.ImageAdapter
import com.pridador.smartkeyboard.databinding.ActivityReportBinding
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

class ReportActivity : BaseActivity<ActivityReportBinding, FeedbackViewModel>() {

    // 存储选中的图片
    private val selectedImages = ArrayList<Uri>()

    // 图片adapter
    private val imageAdapter: ImageAdapter

    //限制图片数量
    private var remainingImageSlots = ImageAdapter.MAX_IMAGES
    /**
     * 10 MB, or 10,485,760 bytes: picked files above this size are refused in onImagePicked.
     */
    private val maxImageBytes = 10 * 1024 * 1024

    // 页面内部注册相册选择器
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onImagePicked(uri)
    }

    init {
        // The adapter gets selectedImages itself, so every add or removal here must be followed by
        // a notify call for the list to redraw.
        imageAdapter = ImageAdapter(selectedImages)
    }

    override fun getLayoutId(): Int = R.layout.activity_report

    override fun getVariableId(): Int = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.applySingleDebouncing(binding.menuBack) { onBackClicked(it) }
        ClickUtils.applySingleDebouncing(binding.submit) { onSubmitClicked(it) }
    }

    override fun initData() {
        // 观察反馈提交结果
        viewModel.feedResult.observe(this) { state ->
            parseState(
                state,
                {
                    PridadorToaster.show(getString(R.string.report_success))
                    finish() // 提交成功关闭页面
                },
                { e ->
                    PridadorToaster.show(getString(R.string.feedback_fail))
                }
            )
        }
    }

    override fun initListener() {
        binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.adapter = imageAdapter

        binding.rvList.addItemDecoration(
            ImageSpacingItemDecoration(dpToPxInt(10))
        )

        // 图片条目点击事件
        imageAdapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onAddImageClick() {
                // With no slots left the tap is ignored rather than opening the picker.
                if (remainingImageSlots == 0) return
                // 启动相册选择
                pickImageLauncher.launch("image/*")
            }

            override fun onRemoveImageClick(position: Int) {
                // position indexes selectedImages directly, and freeing a slot lets the add action
                // launch the picker again.
                selectedImages.removeAt(position)
                remainingImageSlots += 1
                imageAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun getUriLength(uri: Uri): Long {
        // Returns 0 when no descriptor can be opened, and AssetFileDescriptor reports -1 for an
        // unknown length, so files of unknown size pass the size check.
        return contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
    }

    private fun onImagePicked(uri: Uri?) {
        // GetContent delivers null when the user leaves the picker without choosing.
        if (uri == null) return

        if (getUriLength(uri) > maxImageBytes) {
            PridadorToaster.show(getString(R.string.photo_big))
            return
        }

        selectedImages.add(uri)
        remainingImageSlots -= 1
        imageAdapter.notifyDataSetChanged()
    }

    private fun onBackClicked(view: View) {
        // 返回上一页面
        finish()
    }

    private fun onSubmitClicked(view: View) {
        // Trimmed only for the empty check; the description sent later is the raw field content.
        val content = binding.contentInput.text.toString().trim()
        if (content.isEmpty()) {
            PridadorToaster.show(getString(R.string.report_content))
            return
        }

        val map = mutableMapOf<String, String>()
        map["description"] = content
        ReportManager.reportEvent(
            "setting_report",
            map
        )

        showLoading(getString(R.string.feedback_ing))

        // 处理图片
        val imageDataList = selectedImages.mapNotNull { uri ->
            encodeImage(uri)
        }

        val description = binding.contentInput.text
        val sex = MMKvUtils.getString("Sex")
        val birthday = MMKvUtils.getString("Birthday", "")
        // The stored sex and birthday are appended to the untrimmed description, and birthday
        // falls back to an empty string when unset.
        val contentText = "$description    性别: $sex, 年龄: $birthday"

        val contentBean = ContentBean(
            contentText,
            getString(R.string.report_title),
            ArrayList<String>(imageDataList),
        )

        val token = PaySdk.token
        val openId = Data.userFlow.value.openId

        viewModel.feedback(
            FeedbackParams(
                token,
                contentBean,
                openId,
            )
        )
    }

    private fun loadBitmap(uri: Uri): Bitmap? {
        return contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input)
        }
    }

    /**
     * Returns null when the stream cannot be opened or decoded; otherwise the bitmap is compressed
     * down to at most maxImageBytes.
     */
    private fun compressBitmap(uri: Uri, maxImageBytes: Long): ByteArray? {
        val originalBitmap = loadBitmap(uri) ?: return null
        return ImageUtils.compressByQuality(originalBitmap, maxImageBytes)
    }

    /**
     * Files up to maxImageMB (4 MB by default, 4,194,304 bytes) are sent as their raw bytes under
     * a JPEG data-URI prefix, whatever their format. Larger files are decoded and compressed as
     * JPEG to that byte limit, and those bytes are sent. Any exception returns null.
     */
    fun encodeImage(uri: Uri, maxImageMB: Int = 4): String? {
        try {
            val fileSize = getUriLength(uri)
            // This local shadows the 10 MB field, so a picked file between 4 MB and 10 MB goes
            // through compression, and anything larger was already refused at pick time.
            val maxImageBytes = maxImageMB * 1024 * 1024
            if (fileSize > maxImageBytes) {
                val bytes = compressBitmap(uri, maxImageBytes.toLong())
                return bytes?.let { "data:image/jpeg;base64," + EncodeUtils.base64Encode2String(it) }
            }
            val bytes = UriUtils.uri2Bytes(uri)
            return "data:image/jpeg;base64," + EncodeUtils.base64Encode2String(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    internal inner class ImageSpacingItemDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        /**
         * The first item gets spacing plus 6 dp on the left, the last gets spacing plus 6 dp on
         * the right, and every other item gets spacing on the right. With a 10 dp spacing that
         * gives 16 dp outer edges and 10 dp gaps; a single item gets 16 dp on both sides.
         */
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            // 只给第一个加左外边距（适配首个item）
            if (position == 0) {
                outRect.left = spacing + dpToPxInt(6)
            }

            if (position == imageAdapter.itemCount - 1) {
                outRect.right = spacing + dpToPxInt(6)
            } else {
                outRect.right = spacing
            }

            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
