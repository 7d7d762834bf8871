/*
 * Holds the SDK's global state. init stores the host's application, params, protocol and callback,
 * builds the Retrofit client that the login requests use, and registers the auth helper in
 * AppGlobals. oneKeyLogin then swaps in a helper bound to the calling activity and asks it for a
 * token, while smsLogin only opens the note-login screen. Everything lives in one object, so a
 * second init replaces all of it.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import androidx.annotation.StyleRes
import app.login.support.HeaderInterceptor
import app.login.support.LogPrinter
import app.login.support.LoginNavigator
import app.login.support.OneKeyTokenListener
import app.login.support.PreCheckTokenListener
import com.callaren.phonelogin.data.PlCallback
import com.callaren.phonelogin.data.PlParams
import com.callaren.phonelogin.data.ProtocolParams
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tools.base.dialog.LoadingDialog
import loginstate.AppGlobals
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 手机号登录 SDK 入口：init 之后用 oneKeyLogin 发起一键登录（失败时转到短信登录），
 * 或用 smsLogin 直接打开短信登录页；结果通过 mPlCallback 回调给宿主。
 */
object PhoneLoginHelper {
    /** 登录接口的地址，init 之前设置 */
    var baseUrl = "https://api.example/"
    var debug = false

    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    var params = PlParams()
    lateinit var mProtocolParams: ProtocolParams
    var mPlCallback: PlCallback? = null
    /**
     * Null until init; callers use ?., so requests made earlier yield null.
     */
    var mRetrofit: Retrofit? = null

    @StyleRes
    var mPhonePageStyleRes = 0
    @StyleRes
    var mVerifyStyleRes = 0
    @StyleRes
    var mConfirmDialogStyleRes = 0
    @StyleRes
    var mLoginWarnDialogRes = 0

    fun init(
        application: Application,
        params: PlParams,
        protocolParams: ProtocolParams,
        callback: PlCallback?,
        debug: Boolean = false
    ) {
        this.application = application
        this.params = params
        this.debug = debug
        mProtocolParams = protocolParams
        mPlCallback = callback
        val logging = HttpLoggingInterceptor { LogPrinter.logMessage(HttpLoggingInterceptor.Level.BODY, it) }
        // Bodies are logged only in debug; otherwise the interceptor logs nothing.
        logging.level = if (debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // HeaderInterceptor is added first, so the logging interceptor sees the headers it adds.
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(logging)
            .build()
        // baseUrl is read only here, so changing it after init has no effect; Retrofit requires it
        // to end with a slash.
        mRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // 检查一键登录环境，可用时预取号
        val authHelper = PhoneNumberAuthHelper.getInstance(application, PreCheckTokenListener())
        authHelper.setAuthSDKInfo(params.authSdkInfo)
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
        // TokenCheckCoroutine and OneKeyLoginSuccess reach the helper through this field.
        AppGlobals.mPhoneNumberAuthHelper = authHelper
    }

    /** 一键登录：拉起授权页取 token，再到服务端登录；失败或出错时打开短信登录页 */
    fun oneKeyLogin(activity: Activity) {
        AppGlobals.mAuthPageLoadDialog = LoadingDialog(activity).apply { show() }
        // A fresh lookup with a listener for this activity, which replaces the stored helper.
        val authHelper = PhoneNumberAuthHelper.getInstance(application, OneKeyTokenListener(activity))
        AppGlobals.mPhoneNumberAuthHelper = authHelper
        authHelper.getLoginToken(activity, 5000)
    }

    /** 短信验证码登录 */
    fun smsLogin(activity: Activity) = LoginNavigator.startNoteLogin(activity)
}
