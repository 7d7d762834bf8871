/*
 * Wraps one SharedPreferences file named "mmkv" behind typed getters and setters; Builder.build
 * must run before any of them, or the lateinit prefs throws.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 全局键值存储，由 Application 通过 [Builder] 初始化一次；以 SharedPreferences 保存。
 */
object MMKvUtils {

    private lateinit var prefs: SharedPreferences

    class Builder {
        private var context: Context? = null

        fun setContext(context: Context): Builder = apply { this.context = context }

        fun build() {
            // Throws NullPointerException if setContext was not called first.
            prefs = context!!.getSharedPreferences("mmkv", Context.MODE_PRIVATE)
        }
    }

    /**
     * Each getter returns the default for an absent key; reading a key stored as another type
     * throws ClassCastException.
     */
    fun getString(key: String, defaultValue: String = ""): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long = 0L): Long = prefs.getLong(key, defaultValue)

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()
}
