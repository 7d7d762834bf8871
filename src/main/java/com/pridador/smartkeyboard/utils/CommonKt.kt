/*
 * Holds global free-trial settings and extension helpers for SkuItem. The price getters convert
 * fen amounts to yuan strings. When type is 5 and Huawei.isAvailable() they take the amount from
 * the platform helper instead of the item's own fields. A set of getters parses optional fields
 * out of the JSON in extra and returns null, 0 or an empty value on missing keys or bad JSON.
 * Free-trial gating shares MMKvUtils counters: callers ask checkFreeTrial first and call
 * incrementFreeTrialCount after a use. The remaining functions reach string resources, system
 * services and a transparent message activity through a context.
 */
package com.pridador.smartkeyboard.utils

import android.content.ClipboardManager
import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.milavia.report.sdk.FunReportSdk
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.ui.activity.home.TransparentActivity
import com.tools.base.BaseApplication
import com.tools.base.ext.fenToYuan
import com.tools.pay.SkuItem
import com.tools.pay.platform.Huawei
import com.tools.pay.platform.huaweiOriginPrice
import com.tools.pay.platform.huaweiPrice
import com.tools.pay.platform.huaweiSubscribePrice

/**
 * Base number of free trials for non-VIP users. checkFreeTrial adds the stored ad-trial count to
 * it, so with the default 3 and no ad trials, checks are refused once three uses are recorded.
 */
@JvmField
var freeTrialLimit = 3
/**
 * Only read and written through the getter and setter below; checkFreeTrial takes its ad allowance
 * from the stored FreeAdTrialCount value instead.
 */
@JvmField
var adTrialBonus = 0
@JvmField
val currencySymbol = "¥"

fun setFreeTrialLimit(limit: Int) {
    freeTrialLimit = limit
}

fun setAdTrialBonus(bonus: Int) {
    adTrialBonus = bonus
}

fun SkuItem.getPriceYuan(): String {
    // Type 5 with Huawei.isAvailable() takes the amount from huaweiPrice, and every other case
    // uses the price field; fenToYuan turns the fen amount into a yuan string.
    return if (type == 5 && Huawei.isAvailable()) {
        huaweiPrice(this).fenToYuan
    } else {
        price.fenToYuan
    }
}

fun SkuItem.getOriginPriceYuan(): String {
    return if (type == 5 && Huawei.isAvailable()) {
        huaweiOriginPrice(this).fenToYuan
    } else {
        originPrice.fenToYuan
    }
}

fun SkuItem.getSubscribePriceYuan(): String {
    return if (type == 5 && Huawei.isAvailable()) {
        huaweiSubscribePrice(this).fenToYuan
    } else {
        // Outside the type-5 branch this returns the plain price field, the same value as
        // getPriceYuan.
        price.fenToYuan
    }
}

// 从extra字段获取badge
fun SkuItem.getSkuBadge(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        // There is no has() check here, so a missing sku_badge throws JSONException, which the
        // catch turns into null just like unparseable JSON.
        return obj.getString("sku_badge")
    } catch (e: Exception) {}
    return null
}

// 从extra字段获取倒计时，返回0表示无
fun SkuItem.getSkuCountdown(): Int {
    if (extra.isNullOrEmpty()) return 0
    try {
        val obj = org.json.JSONObject(extra!!)
        // Returns 0 for an empty extra, a missing key, or a value getInt cannot read as an int, so
        // callers treat 0 as no countdown.
        return if (obj.has("sku_countdown")) obj.getInt("sku_countdown") else 0
    } catch (e: Exception) {}
    return 0
}

// 从extra字段获取A区活动信息，返回null表示无
fun SkuItem.getDiscountInfoA(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        // Like each extra getter below, this parses extra anew on every call and maps empty input,
        // a missing key or bad JSON to null.
        return if (obj.has("discount_info_a")) obj.getString("discount_info_a") else null
    } catch (e: Exception) {}
    return null
}

// 从extra字段获取B区活动文案，返回null表示无
fun SkuItem.getDiscountInfoB(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        return if (obj.has("discount_info_b")) obj.getString("discount_info_b") else null
    } catch (e: Exception) {}
    return null
}

// 从extra字段获取B区背景色，可为null
fun SkuItem.getDiscountInfoBColor(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        return if (obj.has("discount_info_b_color")) obj.getString("discount_info_b_color") else null
    } catch (e: Exception) {}
    return null
}

// 从extra字段获取B区文字颜色，可为null
fun SkuItem.getDiscountInfoBTextColor(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        return if (obj.has("discount_info_b_textcolor")) obj.getString("discount_info_b_textcolor") else null
    } catch (e: Exception) {}
    return null
}

// 从extra字段获取B区样式类型，可为null
fun SkuItem.getDiscountInfoStyle(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        return if (obj.has("discount_info_style")) obj.getString("discount_info_style") else null
    } catch (e: Exception) {}
    return null
}

// 从extra字段获取续费文案，可为null
fun SkuItem.getRenewalInfo(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        return if (obj.has("renewal_info")) obj.getString("renewal_info") else null
    } catch (e: Exception) {}
    return null
}

// 从extra字段获取折扣文案，可为null
fun SkuItem.getDiscountText(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        return if (obj.has("discount_text")) obj.getString("discount_text") else null
    } catch (e: Exception) {}
    return null
}

fun SkuItem.getSubscribeBtnText(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        return if (obj.has("subscribe_btn_text")) obj.getString("subscribe_btn_text") else null
    } catch (e: Exception) {}
    return null
}

/**
 * Returns true when a trial may be used and passes true to the callback only when it is refused; a
 * VIP always gets true and a false callback.
 */
fun checkFreeTrial(isVipCallback: ((Boolean) -> Unit)?): Boolean {
    // 已经是VIP 可试用
    if (Data.isVip) {
        isVipCallback?.invoke(false)
        return true
    }
    val trialCount = MMKvUtils.getInt("FreeTrialCount", 0)
    val adTrialCount = MMKvUtils.getInt("FreeAdTrialCount", 0)
    // The allowance is freeTrialLimit plus FreeAdTrialCount: with limit 3 and 2 ad trials,
    // trialCount 4 passes and trialCount 5 is refused.
    if (trialCount >= (freeTrialLimit + adTrialCount)) {
        isVipCallback?.invoke(true)
        return false
    } else {
        isVipCallback?.invoke(false)
        return true
    }
}

fun SkuItem.getTitle(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        return if (obj.has("title")) obj.getString("title") else null
    } catch (e: Exception) {}
    return null
}

fun SkuItem.getSubtitle(): String? {
    if (extra.isNullOrEmpty()) return null
    try {
        val obj = org.json.JSONObject(extra!!)
        return if (obj.has("subtitle")) obj.getString("subtitle") else null
    } catch (e: Exception) {}
    return null
}

internal fun isHuaweiPayEnabled(): Boolean {
    return false
}

internal fun isOverseasBuild(): Boolean {
    return false
}

internal fun isFunReportReady(): Boolean  {
    return FunReportSdk.getInstance().isReady()
}

fun SkuItem.isSubscription(): Boolean {
    // Only chargeType 2 counts as a subscription.
    return chargeType == 2
}

fun SkuItem.getOriginPrice(): Long {
    // Reads originPrice from the extra JSON, not the originPrice field used by getOriginPriceYuan;
    // 0 means absent or unreadable.
    if (extra.isNullOrEmpty()) return 0
    try {
        val obj = org.json.JSONObject(extra!!)
        return if (obj.has("originPrice")) obj.getLong("originPrice") else 0
    } catch (e: Exception) {}
    return 0
}

internal fun SkuItem.getPeriodUnitText(): String{
    // Periods 0, 1, 2, 4 and 5 map to string resources; any other value, 3 included, gives an
    // empty string.
    return when (period) {
        0 -> getStringByRes(R.string.year)
        1 -> getStringByRes(R.string.season)
        2 -> getStringByRes(R.string.month)
        4 -> getStringByRes(R.string.life)
        5 -> getStringByRes(R.string.week)
        else -> ""
    }
}



fun incrementFreeTrialCount() {
    // VIP uses are not counted; for others this read-then-write adds one to the same
    // FreeTrialCount key that checkFreeTrial compares.
    if (!Data.isVip) {
        val trialCount = MMKvUtils.getInt("FreeTrialCount", 0)
        MMKvUtils.putInt("FreeTrialCount", trialCount + 1)
    }
}

fun getStringByRes(stringRes : Int) :String{
    return BaseApplication.getAppContext().getString(stringRes)
}
// 按分向下取整，最少1分
fun roundPriceToCent(value: Double): Double {
    // Floors to whole cents, then raises anything below one cent to 0.01: 12.349 becomes 12.34,
    // and 0.004 or any negative value becomes 0.01.
    val rounded = Math.floor(value * 100) / 100.0
    return if (rounded < 0.01) 0.01 else rounded
}

fun getFreeTrialLimit(): Int{
    return freeTrialLimit
}

fun getCurrencySymbol(): String{
    return currencySymbol
}

fun getAdTrialBonus(): Int{
    return adTrialBonus
}

fun showTransparentMessage(context: Context, msg: String) {
    TransparentActivity.start(context, msg, true)
}

fun getInputMethodManager(context: Context): InputMethodManager =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun clipboardManager(context: Context): ClipboardManager =
    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
