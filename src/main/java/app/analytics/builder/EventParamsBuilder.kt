/*
 * Gathers analytics parameters for one action id and turns them into a StringListRecord. Callers
 * chain putX or addValue calls, each of which returns the builder. Then toProto stamps the current
 * time and flattens the entries into labels. The typed puts all pass through putString, so every
 * value is sent as text.
 */
package app.analytics.builder

import app.proto.messages2.Messages
import com.google.protobuf.nano.MessageNano
import x.c.e.t.v.message.ProtoMessage

class EventParamsBuilder(val actionId: Int) : ProtoMessage {

    private val pairs: ArrayList<Pair<String, String>> = ArrayList()
    private var plainValues: ArrayList<String> = ArrayList()

    // Key/value pairs take precedence; plain values are only sent when no pair was added
    override fun toProto(): MessageNano = Messages.StringListRecord().apply {
        code = actionId
        timestamp = System.currentTimeMillis()
        // Each pair becomes "key:value", and duplicates stay in insertion order: putInt("count",
        // 3) then putBoolean("ok", true) gives ["count:3", "ok:true"].
        labels = if (pairs.isEmpty()) plainValues.toTypedArray() else pairs.map { it.first + ":" + it.second }.toTypedArray()
    }

    fun addValue(value: String) = apply {
        plainValues.add(value)
    }

    fun putInt(key: String, value: Int) = putString(key, value.toString())

    fun putLong(key: String, value: Long) = putString(key, value.toString())

    fun putString(key: String, value: String) = apply {
        pairs.add(Pair(key, value))
    }

    fun putBoolean(key: String, value: Boolean) = putString(key, if (value) "true" else "false")
}
