/*
 * Adds platform checks; because android is fixed at ANDROID, isAndroid is always true and isIos
 * always false.
 */
package app.geo.util

val Platform2.Companion.isAndroid: Boolean
    get() = android == Platform2.ANDROID

val Platform2.Companion.isIos: Boolean
    get() = android == Platform2.IOS
