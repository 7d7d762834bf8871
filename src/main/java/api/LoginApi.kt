/*
 * Declares the Retrofit calls for the SMS and one-key login flows. Each is a suspending POST that
 * sends appId, appSecret, os and version as query parameters and the request bean as the body, and
 * returns the parsed result bean.
 */
package api

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** 登录服务端接口：发送验证码、校验验证码登录、一键登录 */
interface LoginApi {
    /**
     * The callers shown pass os and version explicitly, with the same values as these defaults;
     * only code 200 in the result counts as sent.
     */
    @POST("login/sendCode")
    suspend fun sendVerifyCode(
        @Query("appId") appId: String,
        @Query("appSecret") appSecret: String,
        @Query("os") os: String = "android",
        @Query("version") version: Int = 8,
        @Body body: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean

    @POST("login/checkCode")
    suspend fun checkVerifyCode(
        @Query("appId") appId: String,
        @Query("appSecret") appSecret: String,
        @Query("os") os: String = "android",
        @Query("version") version: Int = 8,
        @Body body: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean

    @POST("login/oneKey")
    suspend fun oneKeyLogin(
        @Query("appId") appId: String,
        @Query("appSecret") appSecret: String,
        @Query("os") os: String = "android",
        @Query("version") version: Int = 8,
        @Body body: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean
}
