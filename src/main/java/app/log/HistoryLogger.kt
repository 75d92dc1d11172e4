/*
 * Implements the AltBeacon Logger interface by sending each call to android.util.Log and keeping
 * an in-memory, timestamped history of messages that start with "API". Every level method first
 * passes the raw message to recordApiMessage, then formats it with formatMessage before logging.
 * Callers read the history through getMessages on the shared instance and reset it with clear.
 */
package app.log

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.MissingFormatArgumentException
import org.altbeacon.beacon.logging.Logger

class HistoryLogger : Logger {
    /**
     * History in insertion order; it only shrinks when clear() is called.
     */
    private var messages = ArrayList<String>()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

    private fun recordApiMessage(message: String?) {
        // Matches only messages beginning with "API": "API scan started" is kept, "Scan API" is
        // not, and a null message yields null rather than 0.
        if (message?.indexOf("API") == 0) {
            val date = dateFormat.format(Date())
            messages.add("$date $message")
        }
    }

    override fun i(tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        Log.i(tag, formatMessage(message, *args))
    }

    override fun v(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        Log.v(tag, formatMessage(message, *args), t)
    }

    override fun w(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        Log.w(tag, formatMessage(message, *args), t)
    }

    override fun d(tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        Log.d(tag, formatMessage(message, *args))
    }

    override fun e(tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        Log.e(tag, formatMessage(message, *args))
    }

    override fun w(tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        Log.w(tag, formatMessage(message, *args))
    }

    override fun d(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        Log.d(tag, formatMessage(message, *args), t)
    }

    override fun e(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        Log.e(tag, formatMessage(message, *args), t)
    }

    override fun v(tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        Log.v(tag, formatMessage(message, *args))
    }

    override fun i(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
        recordApiMessage(message)
        Log.i(tag, formatMessage(message, *args), t)
    }

    fun clear() {
        messages.clear()
    }

    // 将入参转换成日志字符串
    fun formatMessage(message: String?, vararg args: Any?): String {
        return try {
            // With no arguments the message is returned untouched, so a literal % is never parsed
            // as a format specifier.
            if (args.isEmpty() || message == null) {
                // 没有格式化参数时返回原文
                message!!
            } else {
                java.lang.String.format(
                    message,
                    *args
                )
            }
        } catch (e: MissingFormatArgumentException) {
            message!!
        }
    }

    // 获取消息记录
    fun getMessages(): Array<String> {
        // Returns a snapshot array, so callers cannot alter the stored history.
        return messages.toTypedArray()
    }

    companion object {
        /**
         * Exposes the shared logger to Java as a static HistoryLogger.getInstance().
         */
        @JvmStatic
        val instance = HistoryLogger()
    }
}
