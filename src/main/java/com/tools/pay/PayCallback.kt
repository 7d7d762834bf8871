package com.tools.pay

/** Result of one payment. Codes: -1 failed, -2 cancelled, -3 no order, -4 signing failed, -10 app not installed, -99 unsupported. */
interface PayCallback {
    fun onSuccess()

    fun onFail(code: Int, msg: String? = null)
}
