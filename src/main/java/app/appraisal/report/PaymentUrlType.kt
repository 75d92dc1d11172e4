/*
 * Hands JsonResponseDeserializer the Gson runtime type for parsing a response into PaymentUrl.
 */
package app.appraisal.report

import app.net.message.JsonResponseDeserializer

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class PaymentUrlType : JsonResponseDeserializer<PaymentUrl>() {
    override fun getType(): Type = object : TypeToken<PaymentUrl>() {}.type
}
