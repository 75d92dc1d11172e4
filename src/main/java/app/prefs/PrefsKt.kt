/*
 * Reads, writes and updates typed preference values through AppPreferencesHolder.appPreferences,
 * which must be assigned before any of these functions runs. Each function asks the key which
 * storage type it uses and routes to the matching get or put method of that store. A key that
 * reports no type throws IllegalArgumentException. The read functions are inline with a reified T,
 * so object values are loaded by T's class and the result is cast to T. The update functions read
 * the current value, pass it to the updater and store the result through the matching set
 * function.
 */
@file:JvmName("PrefsKt")

package app.prefs

/**
 * The cast to reified T is checked at run time, so asking for the wrong type throws
 * ClassCastException; for example, getPrivatePref<String> on a boolean key fails this way.
 */
inline fun <reified T : Any> getPrivatePref(prefType: ServerEndpoint): T {
	val prefs = AppPreferencesHolder.appPreferences
	return when {
		prefType.isBoolUsed() -> prefs.getBooleanPref(prefType)
		prefType.isFloatUsed() -> prefs.getFloatPref(prefType)
		prefType.isIntUsed() -> prefs.getIntPref(prefType)
		prefType.isLongUsed() -> prefs.getLongPref(prefType)
		prefType.isStringUsed() -> prefs.getStringPref(prefType)
		prefType.isObjectUsed() -> prefs.getObjectPref(prefType, T::class.java)
		else -> throw IllegalArgumentException("PrefPrivateType has no Type")
	} as T
}

/**
 * The default is cast to the key's storage type before any read, so a default of 5 (an Int) for a
 * long key throws ClassCastException. For object keys only T's class is passed, not the default.
 */
inline fun <reified T : Any> getPrivatePrefOrDefault(prefType: ServerEndpoint, default: T): T {
	val prefs = AppPreferencesHolder.appPreferences
	return when {
		prefType.isBoolUsed() -> prefs.getBooleanPref(prefType, default as Boolean)
		prefType.isFloatUsed() -> prefs.getFloatPref(prefType, default as Float)
		prefType.isIntUsed() -> prefs.getIntPref(prefType, default as Int)
		prefType.isLongUsed() -> prefs.getLongPref(prefType, default as Long)
		prefType.isStringUsed() -> prefs.getStringPref(prefType, default as String)
		prefType.isObjectUsed() -> prefs.getObjectPref(prefType, T::class.java)
		else -> throw IllegalArgumentException("PrefPrivateType has no Type")
	} as T
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> getPref(prefType: PreferenceKey2): T {
	val prefs = AppPreferencesHolder.appPreferences
	// The checks run in this order and the first one that matches wins, so a key reporting several
	// types is handled as the earliest of them.
	return when {
		prefType.isBoolUsed() -> prefs.getBooleanPref(prefType)
		prefType.isFloatUsed() -> prefs.getFloatPref(prefType)
		prefType.isIntUsed() -> prefs.getIntPref(prefType)
		prefType.isLongUsed() -> prefs.getLongPref(prefType)
		prefType.isStringUsed() -> prefs.getStringPref(prefType)
		prefType.isObjectUsed() -> prefs.getObjectPref(prefType, T::class.java)
		else -> throw IllegalArgumentException("PrefType has no Type")
	} as T
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> getPrefOrDefault(prefType: PreferenceKey2, default: T): T {
	val prefs = AppPreferencesHolder.appPreferences
	return when {
		// Passing a wrong-typed default throws ClassCastException here, as in
		// getPrivatePrefOrDefault.
		prefType.isBoolUsed() -> prefs.getBooleanPref(prefType, default as Boolean)
		prefType.isFloatUsed() -> prefs.getFloatPref(prefType, default as Float)
		prefType.isIntUsed() -> prefs.getIntPref(prefType, default as Int)
		prefType.isLongUsed() -> prefs.getLongPref(prefType, default as Long)
		prefType.isStringUsed() -> prefs.getStringPref(prefType, default as String)
		prefType.isObjectUsed() -> prefs.getObjectPref(prefType, T::class.java)
		else -> throw IllegalArgumentException("PrefType has no Type")
	} as T
}

/**
 * T is not reified here, so the value's type is checked only by the cast to the key's type.
 * Passing Int 3 for a long key throws ClassCastException, because a boxed Integer is not a Long.
 * Object values are passed on uncast.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> setPrivatePref(prefType: ServerEndpoint, value: T) {
	val prefs = AppPreferencesHolder.appPreferences
	when {
		prefType.isBoolUsed() -> prefs.putBooleanPref(prefType, value as Boolean)
		prefType.isFloatUsed() -> prefs.putFloatPref(prefType, value as Float)
		prefType.isIntUsed() -> prefs.putIntPref(prefType, value as Int)
		prefType.isLongUsed() -> prefs.putLongPref(prefType, value as Long)
		prefType.isStringUsed() -> prefs.putStringPref(prefType, value as String)
		prefType.isObjectUsed() -> prefs.putObjectPref(prefType, value)
		else -> throw IllegalArgumentException("PrefPrivateType has no Type")
	}
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> setPref(prefType: PreferenceKey2, value: T) {
	val prefs = AppPreferencesHolder.appPreferences
	when {
		prefType.isBoolUsed() -> prefs.putBooleanPref(prefType, value as Boolean)
		prefType.isFloatUsed() -> prefs.putFloatPref(prefType, value as Float)
		prefType.isIntUsed() -> prefs.putIntPref(prefType, value as Int)
		prefType.isLongUsed() -> prefs.putLongPref(prefType, value as Long)
		prefType.isStringUsed() -> prefs.putStringPref(prefType, value as String)
		prefType.isObjectUsed() -> prefs.putObjectPref(prefType, value)
		else -> throw IllegalArgumentException("PrefType has no Type")
	}
}

/**
 * Both this extension and setPref(PreferenceKey2, T) compile to a static (PreferenceKey2, Object)
 * method in PrefsKt. The separate JVM name keeps their signatures from clashing.
 */
@JvmName("setPrefOn")
fun <T : Any> PreferenceKey2.setPref(value: T) = setPref(this, value)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> updatePrivatePref(prefType: ServerEndpoint, updater: (T) -> T) {
	val prefs = AppPreferencesHolder.appPreferences
	val value = when {
		prefType.isBoolUsed() -> prefs.getBooleanPref(prefType)
		prefType.isFloatUsed() -> prefs.getFloatPref(prefType)
		prefType.isIntUsed() -> prefs.getIntPref(prefType)
		prefType.isLongUsed() -> prefs.getLongPref(prefType)
		prefType.isStringUsed() -> prefs.getStringPref(prefType)
		prefType.isObjectUsed() -> prefs.getObjectPref(prefType, T::class.java)
		else -> throw IllegalArgumentException("PrefPrivateType has no Type")
	}
	// setPrivatePref checks the key's type again on its own, so the updater's result must match
	// the key's storage type.
	return setPrivatePref(prefType, updater(value as T))
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> updatePref(prefType: PreferenceKey2, updater: (T) -> T) {
	val prefs = AppPreferencesHolder.appPreferences
	val value = when {
		prefType.isBoolUsed() -> prefs.getBooleanPref(prefType)
		prefType.isFloatUsed() -> prefs.getFloatPref(prefType)
		prefType.isIntUsed() -> prefs.getIntPref(prefType)
		prefType.isLongUsed() -> prefs.getLongPref(prefType)
		prefType.isStringUsed() -> prefs.getStringPref(prefType)
		prefType.isObjectUsed() -> prefs.getObjectPref(prefType, T::class.java)
		else -> throw IllegalArgumentException("PrefType has no Type")
	}
	// This returns Unit; only the write through setPref has an effect.
	return setPref(prefType, updater(value as T))
}
