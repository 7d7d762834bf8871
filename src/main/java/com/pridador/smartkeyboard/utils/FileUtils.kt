/*
 * Manages files under the app's cache directory. getCacheSubDir resolves or creates a named
 * subdirectory, and createCacheFile names a new file in it after the current time in milliseconds.
 * copyUriToCacheFile streams a content URI into such a file. clearCacheDir empties a subdirectory,
 * and decodeBitmap loads an image from a path with a URI fallback.
 */
package com.pridador.smartkeyboard.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.Utils
import com.tools.base.BaseApplication

import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * 文件相关工具类
 */
object FileUtils {
    /**
     * 将URI文件转存到应用缓存目录中
     * @param uri 需要被转存的URI
     * @param cache 缓存子目录，如"img","file"等，分类管理缓存
     */
    fun copyUriToCacheFile(uri: Uri, cache: String): File? {
        var inputStream: InputStream? = null
        var cacheFile: File? = null
        try {
            inputStream = Utils.getApp().getContentResolver().openInputStream(uri)
            // If the subdirectory cannot be made, nothing is written and null is returned; any
            // exception during open or write also yields null, and the finally block closes the
            // stream in every case.
            cacheFile = createCacheFile(cache)
            if (cacheFile != null) FileIOUtils.writeFileFromIS(cacheFile.absolutePath, inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                if (null != inputStream) inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return cacheFile
    }

    /**
     * 获取缓存子目录（不存在则自动创建）
     * @param cache 子目录名称
     */
    fun getCacheSubDir(cache: String): File? {
        val cacheDir = BaseApplication.getAppContext().getCacheDir()//data/data/包名/cache目录
        // Returns null when the cache root is not a directory or the subdirectory cannot be
        // created; an existing subdirectory is reused.
        if (!cacheDir.isDirectory()) return null
        val cacheChildDir = File(cacheDir, cache)
        if (!cacheChildDir.exists() && !cacheChildDir.mkdirs()) return null
        return cacheChildDir
    }

    /**
     * 获取缓存子目录中创建新的缓存文件（目录不存在则自动创建）
     * @param cache 子目录名称
     */
    fun createCacheFile(cache: String): File? {
        val cacheChildDir = getCacheSubDir(cache)
        if (cacheChildDir == null) return null
        // Only the File object is built here; no file exists on disk until something writes to it.
        return File(cacheChildDir, System.currentTimeMillis().toString())
    }

    /**
     * 清空缓存子目录
     * @param cache 子目录名称
     */
    fun clearCacheDir(cache: String) {
        try {
            // getCacheSubDir creates the subdirectory if it is missing, so clearing leaves an
            // empty directory; any exception is swallowed.
            com.blankj.utilcode.util.FileUtils.deleteAllInDir(getCacheSubDir(cache))
        } catch (ignore: Exception) {
        }
    }

    /**
     * 从本地路径或者URI读取图片并返回Bitmap
     * @param path 图片本地存储路径
     * @param uri 本地路径读取失败时，尝试根据URI读取图片
     */
    fun decodeBitmap(path: String, uri: Uri?): Bitmap {
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null && uri != null) {
            val cr = BaseApplication.getAppContext().contentResolver
            // The URI is tried only when decoding the path gives null; use closes the stream, and
            // the !! calls throw if neither source produces a bitmap.
            return cr.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }!!
        }
        return bitmap!!
    }
}
