/*
 * Sends the payment SDK's HTTP calls to its backend through OkHttp and turns the JSON replies into
 * model objects using the shared Gson instance. Most calls are suspend functions: each builds a
 * GET or form POST, enqueues it on the long-timeout client and suspends in
 * suspendCancellableCoroutine until one of the nested Callback classes resumes it. Each callback
 * resumes with null on an I/O failure, a non-2xx status or JSON that cannot be parsed, so callers
 * get null or false instead of an exception. login and logout block on execute() instead. Every
 * URL starts from getBaseUrl, which reads PaySdk.payConfig on each call.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.AliAuthParam
import com.tools.pay.ApiResponse
import com.tools.pay.CodeUtil
import com.tools.pay.Environment
import com.tools.pay.HeaderInterceptor
import com.tools.pay.PayParams
import com.tools.pay.RetryInterceptor
import com.tools.pay.SignResult
import com.tools.pay.SubscribeInfo
import com.tools.pay.UserInfo
import com.tools.pay.GsonHolder
import com.tools.pay.PaySdk
import com.tools.pay.PaySdkPrefs
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.TlsVersion
import okhttp3.internal.EMPTY_REQUEST
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * Holds no per-request state. The only shared state is the two clients below, and each is built
 * once, on first use.
 */
object Request {
    /**
     * Returned by getClient, so every request except logout uses it. Because it is built lazily,
     * the logging interceptor is added only if isDebug is already true at first access; changing
     * the config afterwards does not change this client.
     */
    private val longTimeoutClient by lazy {
        // The first spec allows TLS connections limited to versions 1.2, 1.1 and 1.0 with every
        // enabled cipher suite. The CLEARTEXT spec is what allows plain http URLs, because OkHttp
        // refuses a cleartext URL when the client has no CLEARTEXT spec.
        val spec = arrayOf(
            ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()
                .build(),
            ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        )
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(spec.toList())
            .addInterceptor(RetryInterceptor())
            .addInterceptor(HeaderInterceptor())
            .apply {
                if (PaySdk.payConfig.isDebug) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            .build()
    }

    /**
     * Used only by logout. It has half the timeouts of the other client and no RetryInterceptor;
     * the same first-access rule applies to isDebug.
     */
    private val shortTimeoutClient by lazy {
        val spec = arrayOf(
            ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()
                .build(),
            ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        )
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(spec.toList())
            .addInterceptor(HeaderInterceptor())
            .apply {
                if (PaySdk.payConfig.isDebug) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            .build()
    }

    /**
     * The async calls and login all obtain the long-timeout client here, so they share one
     * connection pool and one interceptor chain.
     */
    fun getClient(): OkHttpClient {
        return longTimeoutClient
    }

    /**
     * Used to send customData as a single form field holding JSON text; for example, mapOf("a" to
     * 1) becomes the string {"a":1}.
     */
    fun toJson(data: Any): String {
        return GsonHolder.gson.toJson(data)
    }

    /**
     * The SANDBOX environment always uses the fixed sandbox host and ignores baseUrl. In any other
     * environment a non-empty configured baseUrl wins, with one trailing slash removed so that
     * appending "/api/..." yields exactly one slash; a value ending in two slashes keeps one of
     * them. A null or empty baseUrl falls back to the default host.
     */
    fun getBaseUrl(): String {
        return when (PaySdk.payConfig.environment) {
            Environment.SANDBOX -> "https://sandbox.api.example"
            else -> {
                if (!PaySdk.payConfig.baseUrl.isNullOrEmpty()) {
                    PaySdk.payConfig.baseUrl?.removeSuffix("/") ?: ""
                } else {
                    "https://api.example"
                }
            }
        }
    }

    /**
     * Resolves to the data field of the reply, or null on a network error, a non-2xx status, a
     * body that cannot be parsed or a reply without data.
     */
    suspend fun getSkuPayment(skuId: String): SignResult? = suspendCancellableCoroutine { continuation ->
        val urlBuilder = "${getBaseUrl()}/api/v1/sku/payment/${skuId}"
        val request = okhttp3.Request.Builder().url(urlBuilder).get().build()

        // Cancelling the calling coroutine does not cancel this OkHttp call. The callback still
        // runs, and its isActive check then drops the result.
        getClient().newCall(request).enqueue(SkuPaymentCallback(continuation))
    }

    suspend fun getAliAuthParam(): AliAuthParam? = suspendCancellableCoroutine { continuation ->
        val urlBuilder = "${getBaseUrl()}/api/v1/user/ali/auth/param"
        val request = okhttp3.Request.Builder().url(urlBuilder).get().build()

        getClient().newCall(request).enqueue(AliAuthParamCallback(continuation))
    }

    suspend fun getSubscribeInfo(payChannel: Int? = null): SubscribeInfo? =
        suspendCancellableCoroutine { continuation ->
            var urlBuilder = "${getBaseUrl()}/api/v1/user/subscribe/info"
            // The query is added only for a non-null channel: payChannel = 3 gives
            // ".../subscribe/info?payChannel=3", and null sends the bare path.
            payChannel?.let {
                urlBuilder += "?payChannel=$payChannel"
            }
            val request = okhttp3.Request.Builder().url(urlBuilder).get().build()

            getClient().newCall(request).enqueue(SubscribeInfoCallback(continuation))
        }

    /**
     * Always sends payType 1. customData travels as one JSON string field, and userName is
     * included only when it is not null, so with both null the form holds just skuId and payType.
     */
    suspend fun pay(
        skuId: String,
        customData: Map<String, Any>? = null,
        userName: String? = null
    ): PayParams? = suspendCancellableCoroutine { continuation ->
        val urlBuilder = "${getBaseUrl()}/api/v1/sku/payment/pay"
        val params = mutableMapOf<String, Any>()
        params["skuId"] = skuId
        params["payType"] = 1
        customData?.let {
            params["customData"] = toJson(it)
        }
        userName?.let {
            params["userName"] = it
        }

        // CodeUtil.toFormBody turns the map into the POST body; how fields are encoded is decided
        // there.
        val formBody = CodeUtil.toFormBody(params)
        val request = okhttp3.Request.Builder().url(urlBuilder).post(formBody).build()

        getClient().newCall(request).enqueue(PayParamsCallback(continuation))
    }

    /** WeChat app-pay order (payType 0) on the same endpoint as pay; channel is sent when known. */
    suspend fun createWxOrder(
        skuId: String?,
        customData: Map<String, Any>? = null,
        channel: String? = null
    ): PayParams? = suspendCancellableCoroutine { continuation ->
        val params = mutableMapOf<String, Any?>("skuId" to skuId, "payType" to 0, "channel" to channel)
        // customData is serialized the same way as in pay; the channel entry stays in the map even
        // when it is null.
        customData?.let {
            params["customData"] = toJson(it)
        }
        // Uses the same URL and the same PayParamsCallback as pay, so the result is likewise the
        // reply's data field or null. How null skuId or channel values appear in the form depends
        // on toFormBody.
        val request = okhttp3.Request.Builder().url("${getBaseUrl()}/api/v1/sku/payment/pay")
            .post(CodeUtil.toFormBody(params)).build()
        getClient().newCall(request).enqueue(PayParamsCallback(continuation))
    }

    /**
     * Posts purchaseData as originalJson and signature as dataSignature. Returns true only when
     * the reply parses and its message reports success; network errors, bad status codes and parse
     * failures all give false rather than an exception.
     */
    suspend fun verifyHuaweiPurchase(
        purchaseData: String,
        signature: String,
        customData: Map<String, Any>? = null
    ): Boolean {
        // Suspends with the whole ApiResponse rather than its data, because success is read from
        // message.
        val result = suspendCancellableCoroutine<ApiResponse<String>?> { continuation ->
            val urlBuilder = "${getBaseUrl()}/api/v1/payment/huawei/verify"
            val params = mutableMapOf<String, Any>()
            params["originalJson"] = purchaseData
            params["dataSignature"] = signature
            customData?.let {
                params["customData"] = toJson(it)
            }

            val formBody = CodeUtil.toFormBody(params)
            val request = okhttp3.Request.Builder().url(urlBuilder).post(formBody).build()
            getClient().newCall(request).enqueue(HuaweiVerifyCallback(continuation))
        }
        return result?.message?.isSuccess ?: false
    }

    /**
     * Follows the same flow as verifyHuaweiPurchase but sends only purchaseToken (plus optional
     * customData). Any failure, or a null message, yields false.
     */
    suspend fun verifyHonorPurchase(
        purchaseToken: String,
        customData: Map<String, Any>? = null
    ): Boolean {
        val result = suspendCancellableCoroutine<ApiResponse<String>?> { continuation ->
            val urlBuilder = "${getBaseUrl()}/api/v1/payment/honor/verify"
            val params = mutableMapOf<String, Any>()
            params["purchaseToken"] = purchaseToken
            customData?.let {
                params["customData"] = toJson(it)
            }

            val formBody = CodeUtil.toFormBody(params)
            val request = okhttp3.Request.Builder().url(urlBuilder).post(formBody).build()
            getClient().newCall(request).enqueue(HonorVerifyCallback(continuation))
        }
        return result?.message?.isSuccess ?: false
    }

    /**
     * Posts name and pwd as form fields and returns true only when the reply's message reports
     * success; a null reply or null message gives false.
     */
    suspend fun audit(name: String, pwd: String): Boolean {
        val result = suspendCancellableCoroutine<ApiResponse<String>?> { continuation ->
            val urlBuilder = "${getBaseUrl()}/api/v1/vip/audit"

            val params = mapOf("name" to name, "pwd" to pwd)
            val formBody = CodeUtil.toFormBody(params)
            val request = okhttp3.Request.Builder().url(urlBuilder).post(formBody).build()

            getClient().newCall(request).enqueue(StringResultCallback(continuation))
        }
        return result?.message?.isSuccess ?: false
    }

    /**
     * Resumes with the whole parsed ApiResponse or null; the verify callbacks further down follow
     * the same shape.
     */
    internal class StringResultCallback(private val continuation: CancellableContinuation<ApiResponse<String>?>) :
        Callback {
        /**
         * Unlike the data callbacks, it resumes without printing the exception.
         */
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive)
                continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            // On a 2xx status, body.string() reads the whole body and closes it, so only the
            // non-2xx branch needs an explicit close.
            val res = if (response.isSuccessful) {
                val json = response.body?.string()

                try {
                    val gsonType = object : TypeToken<ApiResponse<String>>() {}.type
                    // Gson returns null for empty input, so an empty body resumes with null
                    // instead of throwing.
                    GsonHolder.gson.fromJson<ApiResponse<String>>(json ?: "", gsonType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                response.close()
                null
            }

            // isActive is false once the coroutine has been cancelled or already resumed; the
            // check keeps this callback from resuming it again.
            if (continuation.isActive)
                continuation.resume(res)
        }
    }

    /**
     * Unlike the other data callbacks, it has no empty-body check and relies on Gson returning
     * null for "" to produce a null result.
     */
    internal class SkuPaymentCallback(private val continuation: CancellableContinuation<SignResult?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive)
                continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val data = if (response.isSuccessful) {
                val json = response.body?.string() ?: ""

                try {
                    val gsonType = object : TypeToken<ApiResponse<SignResult>>() {}.type
                    GsonHolder.gson.fromJson<ApiResponse<SignResult>>(json ?: "", gsonType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }?.let {
                    it.data
                }
            } else {
                response.close()
                null
            }

            if (continuation.isActive)
                continuation.resume(data)
        }
    }

    /**
     * An empty body short-circuits to null before Gson is called; otherwise it unwraps data the
     * same way as SkuPaymentCallback.
     */
    internal class AliAuthParamCallback(private val continuation: CancellableContinuation<AliAuthParam?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive)
                continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val data = if (response.isSuccessful) {
                val json = response.body?.string() ?: ""

                // The try/catch and its ?.let form the if branch as a single expression, and the
                // else below pairs with this if, not with the try.
                if (json.isNotEmpty()) try {
                    val gsonType = object : TypeToken<ApiResponse<AliAuthParam>>() {}.type
                    GsonHolder.gson.fromJson<ApiResponse<AliAuthParam>>(json ?: "", gsonType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }?.let {
                    it.data
                } else {
                    null
                }
            } else {
                response.close()
                null
            }

            if (continuation.isActive)
                continuation.resume(data)
        }

    }

    /**
     * Shared by pay and createWxOrder. It skips empty bodies, parses ApiResponse<PayParams> and
     * resumes with its data or null.
     */
    internal class PayParamsCallback(private val continuation: CancellableContinuation<PayParams?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive)
                continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val data = if (response.isSuccessful) {
                val json = response.body?.string() ?: ""

                if (json.isNotEmpty()) try {
                    val gsonType = object : TypeToken<ApiResponse<PayParams>>() {}.type
                    GsonHolder.gson.fromJson<ApiResponse<PayParams>>(json ?: "", gsonType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }?.let {
                    it.data
                } else {
                    null
                }
            } else {
                response.close()
                null
            }

            if (continuation.isActive)
                continuation.resume(data)
        }
    }

    /**
     * Backs getSubscribeInfo with the same empty-body check and data unwrapping as
     * PayParamsCallback.
     */
    internal class SubscribeInfoCallback(private val continuation: CancellableContinuation<SubscribeInfo?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive)
                continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val data = if (response.isSuccessful) {
                val json = response.body?.string() ?: ""

                if (json.isNotEmpty()) try {
                    val gsonType = object : TypeToken<ApiResponse<SubscribeInfo>>() {}.type
                    GsonHolder.gson.fromJson<ApiResponse<SubscribeInfo>>(json ?: "", gsonType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }?.let {
                    it.data
                } else {
                    null
                }
            } else {
                response.close()
                null
            }

            if (continuation.isActive)
                continuation.resume(data)
        }
    }

    /**
     * Blocks the calling thread until the call completes, so it must run off the Android main
     * thread, where the platform rejects network access. Sends an empty POST with the header
     * Register: true, and returns false for any exception, including I/O and parse errors.
     */
    fun login(): Boolean {
        val urlBuilder = "${getBaseUrl()}/api/v2/user/login"

        val request = okhttp3.Request.Builder()
            .url(urlBuilder)
            .header("Register", "true")
            .post(EMPTY_REQUEST)
            .build()

        return try {
            val response = getClient().newCall(request).execute()
            // A non-2xx status is mapped to "", which Gson parses to null, so the result becomes
            // false without an exception.
            val json = if (response.isSuccessful) {
                response.body?.string() ?: ""
            } else {
                response.close()
                ""
            }
            val res = GsonHolder.gson.fromJson<ApiResponse<UserInfo>>(
                json,
                object : TypeToken<ApiResponse<UserInfo>>() {}.type
            )

            (res != null && res.isSuccess()).apply {
                // The preference is written only on success: data.isNewUser == true stores true,
                // while false, a null flag or null data all store false.
                if (this) {
                    PaySdkPrefs.isNewUser = res?.data?.isNewUser?.equals(true) ?: false
                }
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Also blocks the calling thread, but uses the short-timeout client and reads the reply with
     * org.json instead of Gson.
     */
    fun logout(): Boolean {
        val urlBuilder = "${getBaseUrl()}/api/v1/user/logout"

        val request = okhttp3.Request.Builder()
            .url(urlBuilder)
            .get()
            .build()

        return try {
            val response = shortTimeoutClient.newCall(request).execute()
            val json = if (response.isSuccessful) {
                response.body?.string() ?: ""
            } else {
                response.close()
                ""
            }

            // optInt returns 0 when code is missing, so only an explicit 200 gives true; for
            // example, a message code of 401 gives false. A non-2xx reply yields "", which makes
            // the JSONObject constructor throw, and the catch below turns that into false.
            JSONObject(json).optJSONObject("message")?.optInt("code")?.let {
                it == 200
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Handles responses exactly as StringResultCallback does: it resumes with the whole
     * ApiResponse or null, and verifyHuaweiPurchase reads message.isSuccess from it.
     */
    internal class HuaweiVerifyCallback(private val continuation: CancellableContinuation<ApiResponse<String>?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive)
                continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val res = if (response.isSuccessful) {
                val json = response.body?.string()

                try {
                    val gsonType = object : TypeToken<ApiResponse<String>>() {}.type
                    GsonHolder.gson.fromJson<ApiResponse<String>>(json ?: "", gsonType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                response.close()
                null
            }

            if (continuation.isActive)
                continuation.resume(res)
        }
    }

    /**
     * Same handling as HuaweiVerifyCallback, used by verifyHonorPurchase; failures resume with
     * null without printing the exception.
     */
    internal class HonorVerifyCallback(private val continuation: CancellableContinuation<ApiResponse<String>?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive)
                continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val data = if (response.isSuccessful) {
                val json = response.body?.string()

                try {
                    val gsonType = object : TypeToken<ApiResponse<String>>() {}.type
                    GsonHolder.gson.fromJson<ApiResponse<String>>(json ?: "", gsonType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                response.close()
                null
            }

            if (continuation.isActive)
                continuation.resume(data)
        }
    }
}
