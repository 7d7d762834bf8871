package com.tools.pay

data class UserInfo(
    val userId: String = "",
    val accountId: String? = null,
    /** The bound third-party account; blank while the user is anonymous. */
    val account: String? = null,
    val vipStatus: Int = 0,
    val isLifetimeVip: Boolean = false,
    val expireDate: String? = null,
    var isNewUser: Boolean? = null,
    val avatarUrl: String? = null,
    val mobile: String? = null,
    val openId: String? = null,
    val channel: String? = null,
    val defaultChannel: String? = null,
) {
    /** Follows vipStatus, so the copy(vipStatus = 1) made right after a payment counts as VIP. */
    val isVip: Boolean
        get() = vipStatus == 1

    /** Whole days from now to expireDate (yyyy-MM-dd); 0 when it is missing or past. */
    fun remainingDays(): Int = expireDate?.let { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(it, java.text.ParsePosition(0)) }
        ?.let { ((it.time - System.currentTimeMillis()) / 86_400_000L).toInt().coerceAtLeast(0) } ?: 0
}

data class SkuItem(
    val skuId: String = "",
    val name: String? = null,
    /** The pay channel whose handler PaySdk.pay uses. */
    val type: Int = 0,
    /** Channels 10 and 12: how the order is opened; 1 is the Alipay app. */
    val subChannel: Int? = null,
    val price: Long = 0,
    val originPrice: Long = 0,
    val chargeType: Int = 0,
    val period: Int = 0,
    val extra: String? = null,
) {
    /** Days of the period code (0 year, 1 quarter, 2 month, 5 week); 0 for lifetime and others. */
    fun days(): Int = when (period) { 0 -> 365; 1 -> 90; 2 -> 30; 5 -> 7; else -> 0 }

    /** The billing server sends no trial length, so no sku is a trial. */
    fun trialDays(): Int = 0

    fun isTrial(): Boolean = trialDays() > 0

    /** The billing server sends no transaction id with a sku. */
    fun transactionId(): String? = null
}

data class RefundRecord(
    val type: Int = 0,
    val validDays: Int = 0,
    val tradeNo: String? = null,
    val orderId: String? = null,
    val subTitle: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val name: String? = null,
    val payChannel: String? = null,
    val payTime: String? = null,
    val order: String? = null,
    val refundStatus: Int = 0,
    val refundFlag: Int = 0,
)

class PkgConfig(private val available: Boolean = false, val agreementDefaultChecked: Boolean = false) {
    fun isAvailable(): Boolean = available
}

/** A channel's auto-renew subscription. */
class SubscribeInfo(val payChannel: Int? = null, val subscribed: Boolean = false)

class SignInfo(private val status: Int = 0) {
    fun isActive(): Boolean = status == 1
}

class SignResult(private val signStatus: Int = 0) {
    fun hasSigned(): Boolean = signStatus == 1
}

/** Server order of the H5 (payUrl) and QR (qrCode) channels. */
class OrderInfo(val payUrl: String? = null, val qrCode: String? = null)

/** App-pay order: the WeChat PayReq fields, or the Alipay order string in orderInfo. */
class PayParams(
    val appId: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val packageValue: String? = null,
    val nonceStr: String? = null,
    val timeStamp: String? = null,
    val sign: String? = null,
    val signId: String? = null,
    val miniProgramUserName: String? = null,
    val miniProgramPath: String? = null,
    val orderInfo: String? = null,
    private val needSign: Boolean = false,
) {
    fun needSign(): Boolean = needSign
}

class AliAuthParam(private val authInfo: String? = null) {
    fun authInfo(): String? = authInfo
}

class BlackAreaResult(val belongBlackArea: Boolean? = null)
