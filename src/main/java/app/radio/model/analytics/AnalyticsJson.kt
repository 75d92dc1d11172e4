/*
 * Builds a new Gson on each call and turns RadioParamAnalytics into JSON, writing null fields as
 * explicit nulls.
 */
package app.radio.model.analytics

import com.google.gson.GsonBuilder

import pl.lorletix.libraries.radio.data.model.analytics.RadioParamAnalytics

fun RadioParamAnalytics.toJson(): String {
    return GsonBuilder().serializeNulls().create().toJson(this)
}
