package com.pridador.smartkeyboard.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Screenshots from MediaStore: images whose name or folder says "screenshot", newest first. */
object ScreenshotUtils {

    fun getContentUri(): Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * The newest screenshot among the newest [count] images, or null. [report] receives how many
     * images were looked at and whether a screenshot was found.
     */
    suspend fun getLatestScreenshot(context: Context, count: Int, report: MutableMap<String, Any>): Uri? {
        val images = queryImages(context, count)
        val found = images.firstOrNull { it.second }?.first
        report["checked"] = images.size
        report["found"] = found != null
        return found
    }

    /** Up to [limit] screenshots, newest first. */
    suspend fun getScreenshots(context: Context, limit: Int): List<Uri> =
        queryImages(context, limit * 5).filter { it.second }.map { it.first }.take(limit)

    private suspend fun queryImages(context: Context, count: Int): List<Pair<Uri, Boolean>> =
        withContext(Dispatchers.IO) {
            val result = mutableListOf<Pair<Uri, Boolean>>()
            val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)
            try {
                context.contentResolver.query(
                    getContentUri(), projection, null, null,
                    "${MediaStore.Images.Media.DATE_ADDED} DESC"
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                    val dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    while (cursor.moveToNext() && result.size < count) {
                        val name = (if (nameColumn >= 0) cursor.getString(nameColumn) else null).orEmpty() + " " +
                            (if (dataColumn >= 0) cursor.getString(dataColumn) else null).orEmpty()
                        val uri = ContentUris.withAppendedId(getContentUri(), cursor.getLong(idColumn))
                        result.add(uri to name.contains("screenshot", ignoreCase = true))
                    }
                }
            } catch (e: SecurityException) {
                // Without the album permission nothing can be read.
            }
            result
        }
}
