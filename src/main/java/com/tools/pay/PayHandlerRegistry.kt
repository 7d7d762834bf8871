package com.tools.pay

/** The registered pay handlers by channel id. */
object PayHandlerRegistry {
    val handlers = mutableMapOf<Int, PayHandler?>()
}
