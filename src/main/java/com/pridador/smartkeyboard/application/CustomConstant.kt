/*
 * Holds the Rime data directory path, resolved from app-specific external storage.
 */
package com.pridador.smartkeyboard.application

object CustomConstant {
    // 使用外部存储的Rime目录
    val rimeDir = ImeApplication.getAppContext().getExternalFilesDir("rime").toString()
}
