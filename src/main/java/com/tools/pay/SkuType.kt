package com.tools.pay

/** The registered pay handlers by channel id. */
object SkuType {
    val handlers = mutableMapOf<Int, PayHandler?>()
}
