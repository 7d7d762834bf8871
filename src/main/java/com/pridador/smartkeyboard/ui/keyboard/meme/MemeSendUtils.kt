/*
 * Sends and saves meme images for the keyboard. sendMemeDirect downloads a meme with Glide,
 * copyMemeToCache copies it into a one-file cache folder, and shareMemeToApp hands it to the
 * receiving app through a FileProvider URI. saveMemeToAlbum instead downloads the meme and writes
 * it into the shared image media store on the IO dispatcher. The only shared state is the
 * ImeService given to setImeService, which shareMemeToApp needs only when it commits text into the
 * current input connection.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.entity.MemeSearchItemBean
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.InputMethodUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.target.Target
import java.io.File

object MemeSendUtils {

    /**
     * Stays null until setImeService runs. While it is null, the safe calls make the text-commit
     * path in shareMemeToApp do nothing.
     */
    private var imeService: ImeService? = null

    fun setImeService(service: ImeService) {
        this.imeService = service
    }

    suspend fun copyMemeToCache(memeInfo: MemeSearchItemBean, file: File): File? {
        // Prefers the app's external files subfolder, then builds the same subfolder under the
        // external files root. It returns null when neither external directory is available.
        val memeDir = ImeApplication.getAppContext().getExternalFilesDir("inputgraph")
            ?: ImeApplication.getAppContext().getExternalFilesDir(null)?.let { File(it, "inputgraph") }
            ?: return null
        val memePath = memeDir.toString()
        FileUtils.createOrExistsDir(memePath)
        // Clearing the folder before copying keeps at most the latest meme in it, so earlier
        // copies do not pile up.
        FileUtils.deleteAllInDir(memePath)
        // Only exactly "GIF" or "gif" counts as GIF, so "Gif" or "png" gives jpg. For example, id
        // 42 with "GIF" becomes 42.gif, and with "png" it becomes 42.jpg.
        val extension = if (memeInfo.format == "GIF" || memeInfo.format == "gif") "gif" else "jpg"
        val outputFile = File(memePath, "${memeInfo.id}.$extension")
        FileUtils.copy(file, outputFile)
        return outputFile
    }

    suspend fun shareMemeToApp(context: Context, memeFile: File, isGif: Boolean) {
        val currentInputEditorInfo = InputMethodUtil.inputView?.currentName ?: ""
        // The authority is the package name plus ".fileprovider". FileProvider throws if no
        // provider with that authority covers the file's folder.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", memeFile)
        // Read access goes to the package named by currentInputEditorInfo so that the receiving
        // app can open the URI.
        context.grantUriPermission(currentInputEditorInfo, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Two package names get an explicit share activity. Every other value gets a plain send
        // intent limited to that package.
        when (currentInputEditorInfo) {
            "com.tencent.mm" -> {
                if (isGif) {
                    Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                        setPackage(currentInputEditorInfo)
                    }.also {
                        // Launch failures, such as a missing activity, are only printed, so the
                        // user sees nothing.
                        try {
                            context.startActivity(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Non-GIF images are committed as the content URI text
                    imeService?.currentInputConnection?.commitText(uri.toString(), 1)
                }
            }

            "com.tencent.mobileqq" -> {
                Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    component = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
                    setPackage(currentInputEditorInfo)
                }.also {
                    try {
                        context.startActivity(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    setPackage(currentInputEditorInfo)
                }.also {
                    try {
                        context.startActivity(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun saveMemeToAlbum(context: Context, memeInfo: MemeSearchItemBean) {
        ToastUtils.showLong("保存文件到相册或者sd卡${memeInfo.url}")
        Data.scope.launch(Dispatchers.IO) {
            // The meme's own file goes into the media store's images, so a GIF keeps its frames.
            runCatching {
                // get() blocks until Glide has the file, which is why this runs on the IO
                // dispatcher. A failed load throws and ends up in onFailure.
                val file = Glide.with(context).asFile().load(memeInfo.url).submit().get()
                val isGif = memeInfo.format == "GIF" || memeInfo.format == "gif"
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "${memeInfo.id}.${if (isGif) "gif" else "jpg"}")
                    put(MediaStore.Images.Media.MIME_TYPE, if (isGif) "image/gif" else "image/jpeg")
                }
                // If the media store refuses the insert, it returns null and nothing is written.
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                    context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun sendMemeDirect(context: Context, memeInfo: MemeSearchItemBean) {
        Glide.with(context).asFile().load(memeInfo.url)
            .listener(object : RequestListener<File> {
                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The copy runs on the IO dispatcher, then sharing continues on the dispatcher
                    // of Data.scope.
                    Data.scope.launch {
                        val file = withContext(Dispatchers.IO) {
                            copyMemeToCache(memeInfo, resource)
                        }
                        // A null file means no external folder was available, and the meme is
                        // silently not sent.
                        if (file != null) {
                            val isGif = memeInfo.format == "GIF" || memeInfo.format == "gif"
                            shareMemeToApp(context, file, isGif)
                        }
                    }
                    // Returning false lets Glide still deliver the result to the target created by
                    // submit().
                    return false
                }

                // On failure, nothing is sent and no message is shown.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean = false
            }).submit()
    }
}
