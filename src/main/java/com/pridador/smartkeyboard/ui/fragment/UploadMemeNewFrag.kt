/*
 * Lets the user pick an image from the device, previews it, turns it into a base64 data URI and
 * uploads it through the host activity's view model, while showing a horizontal, paged list of
 * earlier uploads. The chosen Uri lives in the view model's selectedMeme LiveData: picking posts
 * it, the observer switches between preview and placeholder and enables or disables the button,
 * and a successful upload posts null to reset. uploadResult has two observers: one shows the
 * success or error toast, the other reloads history page 1 on success. History pages arrive
 * through memeHistoryListData and are either appended or replace the list, and binding an item
 * near the end requests the next page.
 */
package com.pridador.smartkeyboard.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragUploadMemeNewBinding
import com.pridador.smartkeyboard.databinding.ItemMemeHistoryBinding
import com.pridador.smartkeyboard.entity.MemeUploadHistoryBean
import com.pridador.smartkeyboard.entity.MemeUploadHistoryItemBean
import com.pridador.smartkeyboard.entity.MemeUploadParamsBean
import com.pridador.smartkeyboard.entity.MemeUploadResultBean
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.setting.UploadMemeActivity
import com.pridador.smartkeyboard.ui.keyboard.meme.CategoryMemeImageView
import com.pridador.smartkeyboard.utils.DevicesUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.ext.dpToPxInt
import com.tools.base.ext.parseState
import com.tools.base.network.AppException
import com.tools.base.network.state.ResultState
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import retrofit2.HttpException

class UploadMemeNewFrag : Fragment() {

    /**
     * Casts on every access, so the fragment only works inside UploadMemeActivity; requireActivity
     * throws while the fragment is detached.
     */
    val mUploadMemeActivity: UploadMemeActivity get() = requireActivity() as UploadMemeActivity

    companion object {
        /**
         * 600 * 1024 = 614400 bytes; used both as the GIF file-size limit and as the in-memory
         * byteCount threshold for compressing static images.
         */
        private const val MAX_MEME_BYTES = 600 * 1024    // 600KB
        /**
         * Sampling keeps halving until neither side exceeds 240 px.
         */
        private const val MAX_BITMAP_DIMENSION = 240f    // 降采样最大边（像素）
        private const val GIF_MIME_TYPE = "image/gif"
    }

    lateinit var binding: FragUploadMemeNewBinding
    lateinit var adapter: MemeHistoryAdapter

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires.
     */
    private val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        onMemePicked(uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before initViews and initHistoryList, which both use it.
        binding = FragUploadMemeNewBinding.inflate(inflater, container, false)
        initViews()
        initHistoryList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSelectedMeme()
        // Resets any Uri the shared view model still holds, so the screen starts on the
        // placeholder with the button disabled.
        mUploadMemeActivity.viewModel.selectedMeme.postValue(null)
        observeUploadAndHistory()
        loadHistory(1)
    }

    private fun initViews() {
        binding.uploadMemeGuideTips.text = "点击这里添加表情～"

        // Debouncing keeps rapid taps from opening the picker several times.
        ClickUtils.applySingleDebouncing(binding.uploadMemeGuide) { onAddClick(it) }

        // The enabled state and background are always changed together here, in showSelectedImage
        // and in showPlaceholder.
        binding.uploadMemeBtn.isEnabled = false
        binding.uploadMemeBtn.setBackgroundResource(R.drawable.bg_aeb0b3_corner_24)
        ClickUtils.applySingleDebouncing(binding.uploadMemeBtn) { onUploadClick(it) }

        setBgRadius(binding.uploadImg, DevicesUtils.dpToPxInt(12).toFloat())
    }

    private fun onAddClick(view: View) {
        pickImageLauncher.launch("image/*")
        ReportManager.reportEvent("home_expression_add")
    }

    private fun onUploadClick(view: View) {
        ReportManager.reportEvent("home_expression_upload")
        // With no selected Uri nothing is uploaded, although the click is still reported.
        mUploadMemeActivity.viewModel.selectedMeme.value?.let { uploadMeme(it) }
    }

    /**
     * 手动选择表情后的上传状态处理。
     */
    private fun onSelectedUploadState(state: ResultState<MemeUploadResultBean>) {
        // Hands the state to the activity's parseState with this screen's success and error
        // handlers.
        mUploadMemeActivity.parseState(
            state,
            ::onUploadSuccessForSelect,
            ::onUploadError,
        )
    }

    private fun onUploadSuccessForSelect(it: MemeUploadResultBean) {
        // 清空选中内容，恢复占位图和"上传"按钮禁用态
        mUploadMemeActivity.viewModel.selectedMeme.postValue(null)
        // 提示上传成功
        PridadorToaster.show(getString(R.string.upload_meme_success))
    }

    private fun onUploadError(appException: AppException) {
        if (appException.throwable is HttpException) {
            // HTTP 409 shows the duplicated-meme message; any other status, or a non-HTTP failure,
            // shows the generic failure message.
            if (appException.throwable.code() == 409) {
                PridadorToaster.show(getString(R.string.upload_meme_duplicated))
            } else {
                PridadorToaster.show(getString(R.string.upload_meme_failed))
            }
        } else {
            PridadorToaster.show(getString(R.string.upload_meme_failed))
        }
    }

    fun observeSelectedMeme() {
        mUploadMemeActivity.viewModel.selectedMeme.observe(viewLifecycleOwner, ::onSelectedMemeChanged)
        // uploadResult is observed again in observeUploadAndHistory, so each state reaches both
        // observers.
        mUploadMemeActivity.viewModel.uploadResult.observe(viewLifecycleOwner, { state ->
            onSelectedUploadState(state)
        })
    }

    private fun onSelectedMemeChanged(uri: Uri?) {
        if (uri != null) {
            showSelectedImage(uri)
        } else {
            showPlaceholder()
        }
    }

    fun showSelectedImage(uri: Uri) {
        // Glide is bound to the activity, not the fragment, so the request follows the activity's
        // lifecycle.
        Glide.with(mUploadMemeActivity)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(uri)
            .placeholder(R.drawable.bg_meme_placeholder)
            .error(R.drawable.bg_meme_placeholder)
            .into(binding.uploadImg)
        binding.uploadImg.isVisible = true
        binding.uploadMemeGuide.isVisible = false
        // 上传按钮可点击
        binding.uploadMemeBtn.isEnabled = true
        binding.uploadMemeBtn.setBackgroundResource(R.drawable.bg_ff2172_ff353c_lr_r24)
    }

    fun showPlaceholder() {
        // Resets the image before hiding it so an old preview is not shown when the view becomes
        // visible again.
        binding.uploadImg.setImageResource(R.drawable.bg_meme_placeholder)
        binding.uploadImg.isVisible = false
        binding.uploadMemeGuide.isVisible = true
        // 上传按钮禁用
        binding.uploadMemeBtn.isEnabled = false
        binding.uploadMemeBtn.setBackgroundResource(R.drawable.bg_aeb0b3_corner_24)
    }

    /** 用户从相册选择了图片 */
    private fun onMemePicked(uri: Uri?) {
        // uri is null when the user leaves the picker without choosing.
        uri ?: return

        // Only GIFs are size-checked here, because their bytes are sent unchanged, while static
        // images are downsampled later in uriToBase64Data.
        if (isGifUri(uri)) {
            // getStreamLength returns 0 when no descriptor can be opened, so a GIF of unknown size
            // passes this check.
            if (getStreamLength(uri) > MAX_MEME_BYTES) {
                PridadorToaster.show(getString(R.string.meme_big))
                return
            }
        }

        mUploadMemeActivity.viewModel.selectedMeme.postValue(uri)
    }

    /** 观察上传结果和历史列表 */
    fun observeUploadAndHistory() {
        mUploadMemeActivity.viewModel.uploadResult.observe(viewLifecycleOwner, ::onUploadFinished)
        mUploadMemeActivity.viewModel.memeHistoryListData.observe(viewLifecycleOwner, ::onHistoryStateChanged)
    }

    private fun onUploadFinished(state: ResultState<MemeUploadResultBean>) {
        mUploadMemeActivity.parseState(
            state,
            ::onUploadSucceeded,
            ::ignoreUploadError,
        )
    }

    private fun onUploadSucceeded(result: MemeUploadResultBean) {
        // Requests page 1 again after each successful upload so the list shows the new meme.
        loadHistory(1)
    }

    /**
     * Left empty because onUploadError, on the other uploadResult observer, already shows the
     * toast.
     */
    private fun ignoreUploadError(it: AppException) {
        // 错误提示由 onUploadError 处理
    }

    private fun onHistoryStateChanged(state: ResultState<MemeUploadHistoryBean>) {
        mUploadMemeActivity.parseState(
            state,
            ::onHistoryLoaded,
            ::ignoreHistoryError,
        )
    }

    private fun onHistoryLoaded(result: MemeUploadHistoryBean) {
        // Appending keeps the current empty or non-empty view; visibility is only recomputed when
        // the list is replaced.
        if (result.isLoadingMore) {
            adapter.appendItems(result.items)
        } else {
            adapter.replaceItems(result.items)
            if (result.items.isNullOrEmpty()) {
                binding.noHistoryContainer.isVisible = true
                binding.memeHistoryRecyclerView.isVisible = false
            } else {
                binding.noHistoryContainer.isVisible = false
                binding.memeHistoryRecyclerView.isVisible = true
            }
        }
    }

    private fun ignoreHistoryError(it: AppException) {
        // 历史加载失败静默处理
    }

    // region 图片处理

    private fun getStreamLength(uri: Uri): Long =
        mUploadMemeActivity.contentResolver.openAssetFileDescriptor(uri, "r")
            ?.use { it.length } ?: 0L

    /** 使用降采样解码相册 Uri（避免大图 OOM），供压缩使用 */
    @Throws(FileNotFoundException::class)
    fun decodeSampledBitmap(uri: Uri): Bitmap? {
        // The first pass only reads the dimensions into options and allocates no pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        mUploadMemeActivity.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }
        // Example: 1000x600 goes 1 (1000), 2 (500), 4 (250 > 240), 8 (125 and 75), so the loop
        // stops at sampleSize 8.
        var sampleSize = 1
        while (options.outWidth / sampleSize > MAX_BITMAP_DIMENSION
            || options.outHeight / sampleSize > MAX_BITMAP_DIMENSION
        ) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        var bitmap: Bitmap? = null
        // A second stream is opened because the first one was consumed by the bounds pass.
        mUploadMemeActivity.contentResolver.openInputStream(uri)?.use {
            bitmap = BitmapFactory.decodeStream(it, null, options)
        }
        return bitmap
    }

    /** 将 Bitmap 压缩到指定字节上限以内 */
    fun compressBitmap(bitmap: Bitmap, maxSizeBytes: Long): Bitmap? =
        ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(bitmap, maxSizeBytes))

    /** 将 Bitmap 编码为 data URI（JPEG） */
    private fun bitmapToDataUri(bitmap: Bitmap): String {
        val bos = ByteArrayOutputStream()
        // The data URI prefix tells the receiver that the base64 payload is JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        return "data:image/jpeg;base64," + EncodeUtils.base64Encode2String(bos.toByteArray())
    }

    fun isGifUri(uri: Uri): Boolean {
        val mimeType = mUploadMemeActivity.contentResolver.getType(uri)
        // A null MIME type gives false, so the Uri is handled as a static image.
        return mimeType == GIF_MIME_TYPE || mimeType?.contains("gif") == true
    }

    fun uriToGifDataUri(uri: Uri): String? {
        return try {
            // Any exception, such as an unreadable Uri, yields null, which uploadMeme reports with
            // a failure toast.
            val gifBytes = UriUtils.uri2Bytes(uri)
            "data:image/gif;base64," + EncodeUtils.base64Encode2String(gifBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 上传表情 URI 转 base64 data URI，并调用上传接口。
     */
    fun uploadMeme(uri: Uri) {
        // The loading dialog is dismissed here only when conversion fails; the conversion itself
        // runs on the click's thread.
        mUploadMemeActivity.showLoading("上传中……")

        val base64Data = if (isGifUri(uri)) uriToGifDataUri(uri) else uriToBase64Data(uri)
        if (base64Data == null) {
            mUploadMemeActivity.dismissLoading()
            PridadorToaster.show("获取表情资源失败")
            return
        }

        mUploadMemeActivity.viewModel.uploadMeme(MemeUploadParamsBean(base64Data))
    }

    fun uriToBase64Data(uri: Uri): String? = try {
        val sampled = decodeSampledBitmap(uri)
        // A null decode result, such as a stream that cannot be opened, ends the conversion with
        // null.
        if (sampled == null) null
        else if (sampled.byteCount > MAX_MEME_BYTES) {
            compressBitmap(sampled, MAX_MEME_BYTES.toLong())?.let { bitmapToDataUri(it) }
        } else {
            bitmapToDataUri(sampled)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    // endregion

    // region 历史列表

    fun initHistoryList() {
        // Horizontal and not reversed, so page 1 starts at the left edge.
        val layoutManager = LinearLayoutManager(mUploadMemeActivity, RecyclerView.HORIZONTAL, false)
        binding.memeHistoryRecyclerView.layoutManager = layoutManager
        val itemDecoration = MemeSpacingItemDecoration(dpToPxInt(10))
        binding.memeHistoryRecyclerView.addItemDecoration(itemDecoration)
        adapter = MemeHistoryAdapter(mUploadMemeActivity)
        binding.memeHistoryRecyclerView.adapter = adapter
    }

    fun loadHistory(pageNumber: Int) {
        mUploadMemeActivity.viewModel.getMemeHistory(pageNumber)
    }

    /** 历史列表水平间距（px） */
    inner class MemeSpacingItemDecoration(private val mSpacing: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the first item gets left spacing, so every item ends up with one gap of
            // mSpacing between it and its neighbours and at both ends.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = mSpacing
            }
            outRect.right = mSpacing
            outRect.top = 0
            outRect.bottom = 0
        }
    }

    /** 历史表情 Adapter */
    inner class MemeHistoryAdapter(val context: Context) :
        RecyclerView.Adapter<MemeHistoryAdapter.MemeHistoryViewHolder>() {

        /**
         * Holds every page loaded so far; replaceItems and appendItems are the only methods that
         * change it.
         */
        val items = mutableListOf<MemeUploadHistoryItemBean>()

        fun replaceItems(items: List<MemeUploadHistoryItemBean>?) {
            this.items.clear()
            if (items != null) {
                this.items.addAll(items)
            }
            // A full refresh because the whole list may have changed.
            notifyDataSetChanged()
        }

        fun appendItems(items: List<MemeUploadHistoryItemBean>?) {
            if (items != null) {
                val pos = this.items.size
                this.items.addAll(items)
                // Inserts from the old size, e.g. with 20 items and a 10-item page the range is 20
                // to 29.
                notifyItemRangeInserted(pos, items.size)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemeHistoryViewHolder {
            val itemBinding = ItemMemeHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
            // Clips each item container to a 16dp rounded rectangle.
            setBgRadius(itemBinding.itemContainer, dpToPxInt(16).toFloat())
            return MemeHistoryViewHolder(itemBinding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: MemeHistoryViewHolder, position: Int) {
            Glide.with(holder.memeImage.context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(items[position].url)
                .placeholder(R.drawable.bg_f0f3f5_corner_10)
                .error(R.drawable.bg_f0f3f5_corner_10)
                .into(holder.memeImage)

            // 接近列表末尾时加载下一页
            val remaining = items.size - position
            // Example: with 20 items, binding position 17 leaves 3 remaining, so the next page is
            // requested if the view model allows it.
            if (remaining < 4 && mUploadMemeActivity.viewModel.canLoadMoreHistory()) {
                loadHistory(mUploadMemeActivity.viewModel.nextRequestListPageNumber)
            }
        }

        inner class MemeHistoryViewHolder(itemMemeHistoryBinding: ItemMemeHistoryBinding) :
            RecyclerView.ViewHolder(itemMemeHistoryBinding.root) {
            val memeImage: CategoryMemeImageView = itemMemeHistoryBinding.imgMeme
        }
    }

    // endregion

    private fun setBgRadius(layoutContent: View, bgRadius: Float) {
        // The outline is built from the view's current width and height each time it is requested,
        // so it follows size changes.
        layoutContent.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, bgRadius)
            }
        }
        // Without clipToOutline the outline would only shape the shadow and would not clip the
        // content.
        layoutContent.clipToOutline = true
    }

}
