/*
 * Sends HTTP logging messages to Logger. At BODY level, the message is logged only when
 * Logger.debugEnabled is set, and JSON is re-indented first. Other levels are logged unchanged in
 * one call.
 */
package app.login.support

import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object LogPrinter {
    /**
     * 打印日志
     */
    @JvmStatic
    fun logMessage(level: HttpLoggingInterceptor.Level, message: String) {
        when (level) {
            HttpLoggingInterceptor.Level.BODY -> {
                var msg = message
                if (Logger.debugEnabled) {
                    try {
                        // 若是 Json 数据，则进行格式化
                        msg = when {
                            // Parsing failures leave msg as the raw text. For example, {"a":1}
                            // becomes three lines at an indent of 4: "{", then "    "a": 1", then
                            // "}".
                            msg.startsWith("{") -> JSONObject(msg).toString(4)
                            msg.startsWith("[") -> JSONArray(msg).toString(4)
                            else -> msg
                        }
                    } catch (ignore: JSONException) {
                        // 若解析失败，则不进行格式化
                    }

                    // The separator is used as a regex, and trailing empty pieces are dropped, so
                    // each remaining line goes to a separate logInfo call.
                    msg.split((Logger.lineSeparator ?: "\n").toRegex())
                        .dropLastWhile { line -> line.isEmpty() }
                        .forEach { line -> Logger.logInfo(line) }
                }
            }
            else -> Logger.logInfo(message)
        }
        
    }
}
