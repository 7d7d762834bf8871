// Stand-in for the pay SDK's billing and user backend (the pay/user endpoints that
// com.tools.pay.net.Request and PaySdk call). It keeps users, SKUs, orders, subscription records
// and refunds in memory. It never takes payment: orders stay unpaid and new users are not VIP.
// Only test code may mark a user paid (markPaid).
package com.tools.pay.stub

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class PayBackend {
    class User(val userId: String, var account: String? = null, var vipStatus: Int = 0, var expireDate: String? = null)
    class Order(val orderId: String, val userId: String, val skuId: String, val payType: Int, var paid: Boolean = false)
    class Record(
        val userId: String, val type: Int, val tradeNo: String, val name: String,
        var refundStatus: Int = 3, var refundFlag: Int = 1, var autoRenew: Boolean = true,
    )

    private val gson = Gson()
    private var nextId = 1000
    val users = mutableMapOf<String, User>()          // by device token
    val orders = mutableListOf<Order>()
    val records = mutableListOf<Record>()
    private val auditAccounts = mutableMapOf<String, String>()

    /** The SKUs served: one per registered channel (0 WeChat, 1 Alipay, 10 EasyPay, 12 DouGong). */
    val skus = listOf(
        mapOf("skuId" to "vip_month_wx", "name" to "月度会员", "type" to 0, "price" to 1800, "originPrice" to 2500, "chargeType" to 2, "period" to 2),
        mapOf("skuId" to "vip_year_ali", "name" to "年度会员", "type" to 1, "price" to 12800, "originPrice" to 19800, "chargeType" to 2, "period" to 0),
        mapOf("skuId" to "vip_year_h5", "name" to "年度会员", "type" to 10, "subChannel" to 1, "price" to 12800, "originPrice" to 19800, "chargeType" to 1, "period" to 0),
        mapOf("skuId" to "vip_life_qr", "name" to "永久会员", "type" to 12, "subChannel" to 1, "price" to 29800, "originPrice" to 39800, "chargeType" to 1, "period" to 4),
    )

    private var server: HttpServer? = null

    /** Registers the pay/user endpoints on a server shared with other stand-ins. */
    fun registerOn(server: HttpServer) {
        server.createContext("/api/") { exchange -> handle(exchange) }
    }

    /** Starts this stand-in alone on 127.0.0.1 with a free port; returns its base URL. */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        registerOn(s)
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}"
    }

    fun stop() {
        server?.stop(0)
    }

    // ---- test-only controls ----

    /** Marks the user paid for a SKU: VIP, an order record that may be refunded, an auto-renew subscription. */
    @Synchronized
    /** A phone sign-in on the same server binds that account to the user of the token. */
    fun bindAccount(token: String, account: String) {
        users[token]?.account = account
    }

    fun markPaid(userId: String, skuId: String) {
        val user = users.values.first { it.userId == userId }
        val sku = skus.first { it["skuId"] == skuId }
        user.vipStatus = 1
        user.expireDate = "2099-12-31"
        records += Record(userId, sku["type"] as Int, "T${nextId++}", sku["name"] as String)
    }

    @Synchronized
    fun addAuditAccount(name: String, pwd: String) {
        auditAccounts[name] = pwd
    }

    // ---- endpoints ----

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parse(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        // Form fields are read only from non-JSON bodies; the H5, QR and refund paths parse the
        // body as JSON themselves.
        val form = if (exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == true) emptyMap() else parse(body)
        val token = exchange.requestHeaders.getFirst("tk").orEmpty()
        val user = users[token]
        val reply: Any? = when {
            // Users are created only here, keyed by the tk header; a repeat login with the same
            // token returns the same user with isNewUser false.
            path == "/api/v2/user/login" && exchange.requestHeaders.getFirst("Register") == "true" -> {
                val isNew = user == null
                val u = user ?: User("u${nextId++}").also { users[token] = it }
                userJson(u) + ("isNewUser" to isNew)
            }
            path == "/api/v1/user/logout" -> { user?.account = null; true }
            // Every path below needs a tk that has logged in; logout above answers true even
            // without one.
            user == null -> return send(exchange, "H4010", "user not found", null)
            path == "/api/v1/user/info" -> userJson(user)
            path == "/api/v1/user/cancel" -> { users.remove(token); records.removeAll { it.userId == user.userId }; true }
            path == "/api/v1/sku/skuAll" -> skus
            path == "/api/v1/sku/config" -> mapOf("available" to true)
            path == "/api/v1/user/subscribe/record" -> records.filter { it.userId == user.userId }.map { recordJson(it) }
            path == "/api/v1/user/subscribe/info" -> {
                val channel = query["payChannel"]?.toInt()
                mapOf("payChannel" to channel, "subscribed" to records.any { it.userId == user.userId && it.type == channel && it.autoRenew })
            }
            path == "/api/v1/user/sign/info" -> emptyList<Any>()
            // Any other payment path is answered as not signed (signStatus 0).
            path.startsWith("/api/v1/sku/payment/") && path != "/api/v1/sku/payment/pay" && path != "/api/v1/sku/payment/unsubscribe" ->
                mapOf("signStatus" to 0)
            path == "/api/v1/sku/payment/unsubscribe" -> {
                val channel = query["payChannel"]?.toInt()
                val record = records.firstOrNull { it.userId == user.userId && it.type == channel && it.autoRenew }
                    ?: return send(exchange, "H4040", "no auto-renew subscription", false)
                record.autoRenew = false
                true
            }
            path == "/api/v1/sku/payment/pay" -> {
                val payType = form["payType"]?.toInt() ?: 1
                val order = newOrder(user, form["skuId"], payType) ?: return send(exchange, "H4004", "unknown sku", null)
                // payType 0 gets WeChat-shaped placeholder parameters and any other payType an
                // Alipay-shaped order string; the order stays unpaid either way.
                if (payType == 0) {
                    mapOf("appId" to "wx-stand-in", "partnerId" to "stand-in", "prepayId" to order.orderId,
                        "packageValue" to "Sign=WXPay", "nonceStr" to order.orderId, "timeStamp" to "0", "sign" to "unsigned")
                } else {
                    mapOf("orderInfo" to "out_trade_no=${order.orderId}&total_amount=unpaid")
                }
            }
            path == "/api/v1/payment/easy/pay/h5" || path == "/api/v1/payment/dou/gong/pay" -> {
                val json = JsonParser.parseString(body).asJsonObject
                val order = newOrder(user, json.get("skuId")?.asString, json.get("channel")?.asInt ?: 1)
                    ?: return send(exchange, "H4004", "unknown sku", null)
                mapOf("payUrl" to "https://pay.stand-in.invalid/h5?order=${order.orderId}", "qrCode" to "stand-in:${order.orderId}")
            }
            path == "/api/v1/refund/refundAndFeedback" -> {
                val json = JsonParser.parseString(body).asJsonObject
                val record = records.firstOrNull { it.userId == user.userId && it.tradeNo == json.get("payOrderId")?.asString }
                // A refund succeeds once per record: its status goes from 3 to 0, so a second
                // request for the same trade number gets H4003.
                if (record == null || record.refundFlag != 1 || record.refundStatus != 3) {
                    return send(exchange, "H4003", "refund not allowed", null)
                }
                record.refundStatus = 0
                "ok"
            }
            path == "/api/v1/user/auth/login" -> {
                // The auth code is not checked; it only becomes the account name, e.g. wx_abc for
                // payChannel 0 and authCode abc.
                user.account = "${if (form["payChannel"] == "0") "wx" else "ali"}_${form["authCode"]}"
                userJson(user)
            }
            path == "/api/v1/user/ali/auth/param" -> mapOf("authInfo" to "apiname=com.alipay.account.auth&app_id=stand-in&target_id=${user.userId}")
            path == "/api/v1/vip/audit" -> {
                if (form["name"].isNullOrEmpty() || auditAccounts[form["name"]] != form["pwd"]) {
                    return send(exchange, "H4011", "account not found", null)
                }
                "ok"
            }
            else -> return send(exchange, "H4040", "not served", null)
        }
        send(exchange, "200", "success", reply)
    }

    private fun newOrder(user: User, skuId: String?, payType: Int): Order? {
        if (skus.none { it["skuId"] == skuId }) return null
        return Order("O${nextId++}", user.userId, skuId!!, payType).also { orders += it }
    }

    private fun userJson(u: User) = mapOf(
        "userId" to u.userId, "account" to u.account, "vipStatus" to u.vipStatus, "expireDate" to u.expireDate,
    )

    private fun recordJson(r: Record) = mapOf(
        "type" to r.type, "tradeNo" to r.tradeNo, "orderId" to r.tradeNo, "name" to r.name, "order" to r.tradeNo,
        "refundStatus" to r.refundStatus, "refundFlag" to r.refundFlag, "validDays" to 365,
    )

    private fun parse(s: String?): Map<String, String> = s.orEmpty().split("&").filter { "=" in it }.associate {
        val (k, v) = it.split("=", limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun send(exchange: HttpExchange, code: String, msg: String, data: Any?) {
        val bytes = gson.toJson(mapOf("message" to mapOf("code" to code, "msg" to msg), "data" to data)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        // The HTTP status is 200 even for errors; the outcome is carried in message.code.
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
