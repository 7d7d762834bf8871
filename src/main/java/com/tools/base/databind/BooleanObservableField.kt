/*
 * get() turns a stored null into false, so readers never see null.
 */
package com.tools.base.databind

import androidx.databinding.ObservableField

/** 非空布尔值的 ObservableField */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    override fun get(): Boolean = super.get() ?: false
}
