/*
 * Stand-in for the app backend, which is not part of this code base: it replaces the host behind
 * com.pridador.smartkeyboard.net.ApiService and AskAiGenerationClient (the app's default base URL
 * is https://api.example/). It serves the same paths from 127.0.0.1 and computes every answer from
 * the request; the language-model answers (polish, reply, ask-AI stream) are plain text
 * transformations of the text sent. State (uploads, feedback, reports, sessions) is kept in memory.
 * The same server carries the pay SDK's billing stand-in (PayBackend, under /api/) and the phone-login
 * SDK's sign-in stand-in (LoginBackend, under /login/).
 *
 * Start: StubBackend().start() in a test, then point ApiClient.baseUrl at url; or run main()
 * (optional argument: the port, default a free one), which prints the base URL.
 */
package com.pridador.smartkeyboard.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.callaren.phonelogin.stub.LoginBackend
import com.tools.pay.stub.PayBackend
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StubBackend(private val port: Int = 0) {
    private val gson = Gson()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Config values the app reads; tests may change them before a request. */
    var freeTrialQuota = 3
    var latestVersion = "1.0.1"
    var inReview: Map<String, String> = emptyMap()

    /** Stored reports, in arrival order (also served by GET on the same paths). */
    val feedbacks = CopyOnWriteArrayList<JsonObject>()
    val sceneEvents = CopyOnWriteArrayList<JsonObject>()
    val picks = CopyOnWriteArrayList<JsonObject>()

    private val uploads = LinkedHashMap<String, Meme>() // sha-256 of the image -> meme
    private val polishResults = ConcurrentHashMap<String, List<String>>() // request_id -> texts
    private val sessions = ConcurrentHashMap<String, MutableList<String>>() // ask session -> questions

    /** A meme; its file is served under [FILES] (an upload's own bytes, else drawn on request). */
    class Meme(val id: String, val format: String, val emotion: String, val tags: List<String>, val bytes: ByteArray? = null) {
        val file get() = "$id.$format"
    }

    private val seedMemes: List<Meme> = EMOTIONS.flatMapIndexed { i, emotion ->
        (1..25).map { j ->
            val format = if (j % 2 == 0) "gif" else "jpg"
            Meme("seed-$i-$j", format, emotion, listOf(emotion, "表情$j"))
        }
    }

    /** The pay SDK's and the phone-login SDK's endpoints, served by the same server. */
    val pay = PayBackend()
    val login = LoginBackend()

    /**
     * Only valid after start(); before it the server is null and this throws.
     */
    val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): StubBackend {
        val pool = Executors.newCachedThreadPool()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext(PREFIX) { handle(it) }
            createContext("/$FILES") { memeFile(it) }
            pay.registerOn(this)
            login.register(this)
            login.onSignedIn = pay::bindAccount
            setExecutor(pool)
            start()
        }
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        try {
            try {
                val path = ex.requestURI.path.removePrefix(PREFIX)
                val query = parseQuery(ex.requestURI.rawQuery)
                val body = if (ex.requestMethod == "POST") {
                    JsonParser.parseString(ex.requestBody.readBytes().decodeToString()).asJsonObject
                } else null
                when ("${ex.requestMethod} $path") {
                    "GET config" -> ok(ex, mapOf("config" to config()))
                    "GET models" -> ok(ex, mapOf("items" to MODELS))
                    "GET suggestions" -> ok(ex, suggestions(query["schemas_version"]))
                    "POST chat/completions" -> ok(ex, chatCompletions(body!!))
                    "POST polish/pick" -> pick(ex, body!!)
                    "POST log/event" -> ok(ex, mapOf("stored" to store(sceneEvents, body!!)))
                    "GET log/event" -> ok(ex, sceneEvents)
                    "POST feedback" -> ok(ex, mapOf("stored" to store(feedbacks, body!!)))
                    "GET feedback" -> ok(ex, feedbacks)
                    "GET memes/search" -> ok(ex, searchMemes(query))
                    "GET memes/uploads" -> ok(ex, uploadHistory(query))
                    "POST memes/uploads" -> upload(ex, body!!)
                    "POST ask" -> ask(ex, body!!)
                    else -> fail(ex, 404, "no endpoint ${ex.requestMethod} $path")
                }
            } catch (e: Exception) {
                fail(ex, 400, e.toString())
            }
        } finally {
            ex.close()
        }
    }

    /**
     * Fixed values apart from the quota, the version and in_review, which tests set through the
     * properties above; each listed manufacturer gets the same four page names.
     */
    private fun config() = mapOf(
        "free_trial" to mapOf("suggest" to mapOf("quota" to freeTrialQuota)),
        "settings" to mapOf("translateLabel" to "翻译", "user_popular_count" to 3),
        "devicetype_skupage_config" to MANUFACTURERS.associateWith { listOf("page1", "page2", "page3", "page4") },
        "in_review" to inReview,
        "retention" to true,
        "version" to mapOf(
            "default" to mapOf("updateVersion" to latestVersion, "updateType" to 1),
            "updateContent" to "版本 $latestVersion"
        ),
        "clarity_sample" to 0
    )

    /** Scene menus; the staged auto suggestions come only with schema v2. */
    private fun suggestions(schema: String?) = mapOf(
        "items" to SCENES.entries.mapIndexed { i, (menu, scenes) ->
            mapOf("id" to "m$i", "name" to menu, "items" to scenes.mapIndexed { j, text ->
                // What a scene takes as input; a good-night wish needs none.
                val accept = if (text == "晚安") listOf("text", "none") else listOf("text")
                mapOf("id" to "m$i-$j", "itemText" to text, "accept" to accept, "updateTime" to 0)
            })
        },
        "auto_suggestions" to if (schema == "v2") listOf(
            mapOf("key" to "meet_up", "name" to "约见面", "stage_sequence" to STAGES.mapIndexed { i, (name, desc) ->
                mapOf("id" to "stage-$i", "name" to name, "desc" to desc)
            })
        ) else null
    )

    /** Polish (one item per style, or only the chosen style) or reply to the last user message. */
    private fun chatCompletions(body: JsonObject): Map<String, Any?> {
        // Only the last user message is answered, and its text comes from fixed rules;
        // preferred_model (default the first entry of MODELS) is only echoed in each item and does
        // not change the text.
        val last = body.getAsJsonArray("messages").map { it.asJsonObject }.last { it.str("role") == "user" }
        // An image message is replaced by a description of its format and byte count, e.g. "png
        // image of 68 bytes" for a PNG data URI whose Base64 part decodes to 68 bytes.
        val text = if (last.str("type") == "image") describeImage(last.str("content")!!) else last.str("content")!!
        val style = body.getAsJsonObject("style_option")?.str("label")
        val model = body.str("preferred_model") ?: MODELS[0]["model"]!!
        return if (body.str("action") == "reply") {
            val reply = reply(text)
            result(listOf(reply, warm(reply)), model, STYLES.keys.toList())
        } else {
            polish(text, style, model)
        }
    }

    private fun polish(text: String, style: String?, model: String): Map<String, Any?> {
        val texts = if (style != null && style in STYLES) listOf(STYLES.getValue(style)(text))
        else STYLES.values.map { it(text) }
        return result(texts, model, STYLES.keys.filter { it != style })
    }

    private fun result(texts: List<String>, model: String, styles: List<String>): Map<String, Any?> {
        val requestId = UUID.randomUUID().toString()
        polishResults[requestId] = texts
        return mapOf(
            "items" to texts.mapIndexed { i, t ->
                mapOf("message" to mapOf("content" to t, "role" to "assistant", "type" to "text"),
                    "model" to model, "resp_id" to "$requestId-$i")
            },
            "request_id" to requestId,
            "style_options" to styles.map { mapOf("label" to it) }
        )
    }

    private fun pick(ex: HttpExchange, body: JsonObject) {
        // A pick needs the request_id of an earlier answer from this server run; edited is true
        // when the picked text differs from the stored text at that position.
        val texts = polishResults[body.str("request_id") ?: ""]
        val position = body.get("position").asInt
        when {
            texts == null -> fail(ex, 404, "unknown request_id")
            position !in texts.indices -> fail(ex, 400, "position out of range")
            else -> ok(ex, mapOf("stored" to store(picks, body), "edited" to (texts[position] != body.str("text"))))
        }
    }

    private fun searchMemes(query: Map<String, String>): Map<String, Any?> {
        val q = query["query"].orEmpty().trim()
        val emotion = query["emotion"].orEmpty()
        val all = synchronized(uploads) { uploads.values.reversed() } + seedMemes
        // Tags match by substring either way; uploads carry no tags, so they appear only when the
        // query is empty.
        val matching = if (q.isEmpty()) all else all.filter { m -> m.tags.any { it.contains(q) || q.contains(it) } }
        val emotions = matching.filter { it.emotion.isNotEmpty() }.groupingBy { it.emotion }.eachCount()
        val items = matching.filter { emotion.isEmpty() || it.emotion == emotion }
        return mapOf(
            "items" to page(items, query).map { mapOf("id" to it.id, "url" to fileUrl(it), "format" to it.format) },
            "aggs" to mapOf("emotions" to emotions.map { (key, count) -> mapOf("key" to key, "count" to count) })
        )
    }

    private fun uploadHistory(query: Map<String, String>): Map<String, Any?> {
        val newestFirst = synchronized(uploads) { uploads.values.reversed() }
        return mapOf("items" to page(newestFirst, query).map { mapOf("url" to fileUrl(it)) })
    }

    private fun upload(ex: HttpExchange, body: JsonObject) {
        val data = body.str("data") ?: ""
        val match = DATA_URI.matchEntire(data) ?: return fail(ex, 400, "data is not an image data URI")
        val bytes = Base64.getDecoder().decode(match.groupValues[2])
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        val meme = synchronized(uploads) {
            if (digest in uploads) null
            else {
                val format = match.groupValues[1].replace("jpeg", "jpg")
                val id = digest.take(16)
                Meme(id, format, "", emptyList(), bytes)
                    .also { uploads[digest] = it }
            }
        } ?: return fail(ex, 409, "meme already uploaded")
        ok(ex, mapOf("id" to meme.id, "url" to fileUrl(meme)))
    }

    private fun fileUrl(meme: Meme) = url + FILES + meme.file

    /** A meme's file: an upload's bytes, or a seed meme drawn as a small square of its own colour. */
    private fun memeFile(ex: HttpExchange) {
        try {
            val name = ex.requestURI.path.substringAfterLast('/')
            val meme = (synchronized(uploads) { uploads.values.toList() } + seedMemes).firstOrNull { it.file == name }
                ?: return ex.sendResponseHeaders(404, -1)
            val bytes = meme.bytes ?: ByteArrayOutputStream().also {
                val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
                // The colour comes from the id's hash, so a seed meme always gets the same image.
                image.graphics.apply { color = Color(meme.id.hashCode()); fillRect(0, 0, 16, 16) }
                ImageIO.write(image, if (meme.format == "jpg") "jpeg" else meme.format, it)
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "image/" + meme.format.replace("jpg", "jpeg"))
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    /** A question is answered as an event stream in its session; any other text gets a polish. */
    private fun ask(ex: HttpExchange, body: JsonObject) {
        val text = body.getAsJsonObject("msg").getAsJsonArray("msgContent")
            .joinToString("\n") { it.asJsonObject.str("text").orEmpty() }.trim()
        // Only text ending in an ASCII or full-width question mark is streamed; other text gets
        // the three polish styles as a normal JSON reply.
        if (!text.endsWith("?") && !text.endsWith("？")) {
            val result = polish(text, null, MODELS[0]["model"]!!)
            return ok(ex, mapOf("items" to result["items"], "style_options" to result["style_options"]))
        }
        val requested = body.str("sessionId")
        // An unknown or missing sessionId starts a new session, and the answer is numbered by the
        // questions asked so far in it, e.g. "2. ..." for the second question.
        val sessionId = requested?.takeIf { sessions.containsKey(it) } ?: UUID.randomUUID().toString()
        val questions = sessions.getOrPut(sessionId) { CopyOnWriteArrayList() }.apply { add(text) }
        val answer = "${questions.size}. ${reply(text)}"
        ex.responseHeaders.add("Content-Type", "text/event-stream")
        // A length of 0 makes the JDK server send the body chunked, so each event reaches the
        // client when it is flushed.
        ex.sendResponseHeaders(200, 0)
        val out = ex.responseBody
        fun event(vararg fields: Pair<String, String>) {
            out.write("data: ${gson.toJson(mapOf(*fields))}\n\n".toByteArray())
            out.flush()
        }
        event("status" to "start", "id" to sessionId)
        answer.chunked(4).forEach { event("status" to "delta", "content" to it) }
        event("status" to "completed")
    }

    private fun store(list: MutableList<JsonObject>, body: JsonObject): Int {
        list.add(body)
        return list.size
    }

    private fun <T> page(items: List<T>, query: Map<String, String>): List<T> {
        // Defaults are pn 1 and ps 20; with pn=3 and ps=10 the first 20 items are skipped and the
        // next 10 returned.
        val pn = query["pn"]?.toInt() ?: 1
        val ps = query["ps"]?.toInt() ?: 20
        return items.drop((pn - 1) * ps).take(ps)
    }

    private fun ok(ex: HttpExchange, data: Any?) = send(ex, 200, mapOf("code" to 0, "msg" to "ok", "data" to data))

    private fun fail(ex: HttpExchange, status: Int, msg: String) = send(ex, status, mapOf("code" to status, "msg" to msg))

    private fun send(ex: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    /**
     * A part without '=' becomes a key with an empty value; a later duplicate key replaces an
     * earlier one.
     */
    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate { part ->
            val (k, v) = (part.split("=", limit = 2) + "").take(2).map { URLDecoder.decode(it, "UTF-8") }
            k to v
        }

    companion object {
        const val PREFIX = "/api/v1/keyboard/"
        const val FILES = "memes/files/"
        private val DATA_URI = Regex("data:image/(\\w+);base64,(.+)", RegexOption.DOT_MATCHES_ALL)
        private val EMOTIONS = listOf("开心", "难过", "生气", "惊讶")
        private val MANUFACTURERS = listOf("xiaomi", "huawei", "honor", "oppo", "vivo")
        private val MODELS = listOf(
            mapOf("name" to "DeepSeek", "model" to "deepseek-v3", "icon" to "https://assets.example/keyboard/icons/deepseek.png"),
            mapOf("name" to "Qwen", "model" to "qwen-plus", "icon" to "https://assets.example/keyboard/icons/qwen.png")
        )
        private val SCENES = linkedMapOf(
            "通用" to listOf("日常聊天", "表白", "道歉"),
            "约会" to listOf("邀约", "破冰", "晚安"),
            "职场" to listOf("请假", "汇报")
        )
        private val STAGES = listOf("破冰开场" to "破冰和初步认识", "暧昧升温" to "建立吸引和舒适感", "快速见面" to "推进到线下，升级关系")

        private fun isCjk(text: String) = text.any { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN }

        /** Trimmed, single spaces, first letter capitalised, closed by a full stop. */
        private fun tidy(text: String): String {
            val t = text.trim().replace(Regex("\\s+"), " ").replaceFirstChar { it.uppercaseChar() }
            return if (t.isEmpty() || t.last() in ".!?。！？") t else t + if (isCjk(t)) "。" else "."
        }

        /** Only the first sentence or clause. */
        private fun shorten(text: String): String = tidy(text.trim().split(Regex("(?<=[.!?。！？,，;；])")).first())

        /** The closing mark turned into an exclamation. */
        private fun warm(text: String): String = tidy(text).dropLast(1) + if (isCjk(text)) "！" else "!"

        /** The text mirrored back: first and second person swapped, a question turned into a statement. */
        private fun reply(text: String): String {
            val swapped = text.trim().split(Regex("(?<=\\s)|(?=\\s)")).joinToString("") { w ->
                when (w.lowercase()) { "i" -> "you"; "you" -> "I"; "my" -> "your"; "your" -> "my"; else -> w }
            }.map { c -> when (c) { '我' -> '你'; '你' -> '我'; else -> c } }.joinToString("")
            return tidy(swapped.trimEnd('?', '？'))
        }

        private fun describeImage(dataUri: String): String {
            val match = DATA_URI.matchEntire(dataUri) ?: return "image"
            return "${match.groupValues[1]} image of ${Base64.getDecoder().decode(match.groupValues[2]).size} bytes"
        }

        private val STYLES: Map<String, (String) -> String> = linkedMapOf("正式" to ::tidy, "简短" to ::shorten, "热情" to ::warm)

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = StubBackend(args.firstOrNull()?.toInt() ?: 0).start()
            println("stand-in backend listening at ${backend.url}")
        }
    }
}
