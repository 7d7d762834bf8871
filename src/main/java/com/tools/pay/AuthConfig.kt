package com.tools.pay

/**
 * Parameters of a third-party login. value is the WeChat appId for channel 0 and the starting
 * Activity for channel 1.
 */
class AuthConfig(private val value: Any? = null, private val halfScreenAuth: Boolean? = null) {
    fun value(): Any? = value

    fun halfScreenAuth(): Boolean? = halfScreenAuth
}
