/*
 * Reports a login outcome as a success flag plus optional user info.
 */
package com.tools.pay

interface LoginCallback {
    fun onResult(success: Boolean, userInfo: UserInfo?)
}
