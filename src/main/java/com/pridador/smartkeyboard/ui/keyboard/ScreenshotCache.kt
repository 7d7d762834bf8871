/*
 * Clears the "screenshot" cache directory through FileUtils.
 */
package com.pridador.smartkeyboard.ui.keyboard

import com.pridador.smartkeyboard.utils.FileUtils

fun clearScreenshotCache() {
    FileUtils.clearCacheDir("screenshot")
}
