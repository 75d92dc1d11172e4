/*
 * Empty open base type that every analytics parameter class here extends.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep

@Keep
open class RadioParamAnalytics {
}
