/*
 * get() turns a stored null into an empty string for bound readers.
 */
package com.tools.base.databind

import androidx.databinding.ObservableField

/** 非空字符串的 ObservableField，可在布局中双向绑定 */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String = super.get() ?: ""
}
