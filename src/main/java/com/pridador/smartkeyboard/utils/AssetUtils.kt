/*
 * Copies a tree of bundled assets onto disk by recursion: each call lists one asset path and
 * either copies it as a file or descends into each child.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import java.io.File

object AssetUtils {

    /**
     * 把 assets/[assetDir]/[subPath] 下的文件（含子目录）复制到 [destDir] 的同名相对路径下。
     * overwrite 为 false 时已存在的文件保持不变。复制完成后才返回，出错时抛出异常。
     */
    fun copyAssets(context: Context, assetDir: String, subPath: String, destDir: String, overwrite: Boolean) {
        val assetPath = if (subPath.isEmpty()) assetDir else "$assetDir/$subPath"
        val children = context.assets.list(assetPath) ?: emptyArray()
        // An empty listing is taken as a file; e.g. assetDir "dict" with subPath "en/a.txt" writes
        // destDir/en/a.txt, so assetDir itself is not repeated under destDir.
        if (children.isEmpty()) {
            // 没有子项的路径是文件
            val target = File(destDir, subPath)
            if (target.exists() && !overwrite) return
            target.parentFile?.mkdirs()
            context.assets.open(assetPath).use { input -> target.outputStream().use { input.copyTo(it) } }
            return
        }
        for (child in children) {
            copyAssets(context, assetDir, if (subPath.isEmpty()) child else "$subPath/$child", destDir, overwrite)
        }
    }
}
