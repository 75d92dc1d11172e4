/*
 * Loads default remote-config values from an XML resource into an ordered map when the object is
 * built, then answers typed lookups from that map. The parser walks pull events: a start tag
 * records the current tag name, text inside a key or value tag is held, and the closing entry tag
 * commits the held pair. Each getter finds the feature's remote name in the map and converts the
 * string, throwing IllegalArgumentException when the name is absent; a boolean of type
 * JSON_ON_OFF_CONDITIONS is answered by jsonStateProvider instead.
 */
package pl.lorletix.libraries.remoteconfig

import androidx.annotation.Keep
import app.action.model.FeatureConfig
import pl.lorletix.pelnodex.mobi.android.common.App as App2
import app.remote.config.JsonRemoteConfigBase
import org.xmlpull.v1.XmlPullParser

@Keep
class DefaultRemotePrefs() : JsonRemoteConfigBase() {
	/**
	 * Keeps the order of entries in the XML; a key that appears twice keeps the value of its later
	 * entry.
	 */
	private val defaultValuesMap = LinkedHashMap<String, String>()
	init {
		val xmlParser = App2.getContext().resources.getXml(R.xml.defaults_remote_config)
		var currentTag: String? = null
		var key: String? = null
		var value: String? = null

		try {
		while (true) {
			val eventType = xmlParser.next()

			if (eventType == XmlPullParser.END_DOCUMENT) {
				break
			}

			when (eventType) {
				// currentTag is cleared at every end tag, so whitespace text after a closing tag
				// is never taken as a key or value.
				XmlPullParser.START_TAG -> currentTag = xmlParser.name
				XmlPullParser.TEXT -> {
					if (currentTag == "key") {
						key = xmlParser.text
					} else if (currentTag == "value") {
						value = xmlParser.text
					}
				}
				XmlPullParser.END_TAG -> {
					// An entry lacking a key or value is skipped, and any half-filled pair stays
					// held until the next entry's texts overwrite it.
					if (xmlParser.name == "entry" && key != null && value != null) {
						defaultValuesMap[key] = value
						key = null
						value = null
					}
					currentTag = null
				}
			}
		}
		} finally {
			// Runs even when parsing throws, so the resource parser is released on both paths.
			xmlParser.close()
		}
	}

	/**
	 * Fails fast on a remote name missing from the defaults instead of handing a null to the
	 * conversions.
	 */
	private fun getNonNull(map: Map<String, String?>, key: String): String {
		val value = map[key]
		if (value == null) {
			throw IllegalArgumentException("Value not found for key: $key")
		}
		return value
	}

	override fun getBoolean(remoteConfigType: FeatureConfig) = if (remoteConfigType.type == FeatureConfig.ConfigType.JSON_ON_OFF_CONDITIONS)
			jsonStateProvider.isFeatureEnabled(remoteConfigType)
		else
			getNonNull(defaultValuesMap, remoteConfigType.getRemoteName())!!.toBoolean()

	/**
	 * Text that cannot be parsed as a number makes this and the other numeric getters throw
	 * NumberFormatException.
	 */
	override fun getFloat(remoteConfigType: FeatureConfig) =
		getNonNull(defaultValuesMap, remoteConfigType.getRemoteName())!!.toFloat()

	override fun getInt(remoteConfigType: FeatureConfig) =
		getNonNull(defaultValuesMap, remoteConfigType.getRemoteName())!!.toInt()

	override fun getLong(remoteConfigType: FeatureConfig) =
		getNonNull(defaultValuesMap, remoteConfigType.getRemoteName())!!.toLong()

	override fun getString(remoteConfigType: FeatureConfig) =
		getNonNull(defaultValuesMap, remoteConfigType.getRemoteName())!!
}
