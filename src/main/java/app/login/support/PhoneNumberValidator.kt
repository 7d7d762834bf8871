/*
 * Accepts 13812345678; rejects 12812345678 and any length other than 11.
 */
package app.login.support

object PhoneNumberValidator {
    private val regex = Regex("^1[3-9]\\d{9}$")

    /** 中国大陆 11 位手机号 */
    fun isPhoneNumber(phone: String): Boolean = regex.matches(phone)
}
