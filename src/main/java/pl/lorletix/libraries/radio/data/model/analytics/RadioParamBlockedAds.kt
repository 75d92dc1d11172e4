/*
 * Analytics parameter holding a single Long poi_id, kept through code shrinking by @Keep.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep

@Keep
data class RadioParamBlockedAds(val poi_id: Long) : RadioParamAnalytics()
