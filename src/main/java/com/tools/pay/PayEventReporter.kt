package com.tools.pay

/** Pay events go to the SDK log. */
object PayEventReporter {
    fun report(name: String, params: Map<String, String>? = null) {
        PayLogger.log("event $name ${params ?: ""}")
    }
}
