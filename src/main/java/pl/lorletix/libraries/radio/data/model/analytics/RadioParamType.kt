/*
 * Analytics parameter carrying a single required Int type, with no default.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep

@Keep
data class RadioParamType(val type: Int) : RadioParamAnalytics()
