/*
 * Hashes content with MD5 and lowercases the uppercase hex that EncryptUtils returns.
 */
package app.login.support

import com.blankj.utilcode.util.EncryptUtils

object SignUtils {
    /** 请求签名：小写 MD5 */
    fun sign(content: String): String = EncryptUtils.encryptMD5ToString(content).lowercase()
}
