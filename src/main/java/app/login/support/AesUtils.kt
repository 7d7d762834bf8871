/*
 * Encrypts a phone number's UTF-8 bytes with AES under the configured key string and returns
 * single-line Base64; any failure, such as a key of invalid length, is printed and gives null.
 */
package app.login.support

import android.util.Base64
import com.callaren.phonelogin.PhoneLoginHelper
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesUtils {
    fun encrypt(phoneNum: String): String? {
        return try {
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(PhoneLoginHelper.params.aesKey.toByteArray(), "AES"))
            Base64.encodeToString(cipher.doFinal(phoneNum.toByteArray(Charset.forName("UTF-8"))), Base64.NO_WRAP)
        } catch (e: Exception) {
            println("Error encode: $e")
            null
        }
    }
}
