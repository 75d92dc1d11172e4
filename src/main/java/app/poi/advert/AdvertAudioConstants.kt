/*
 * File-private constants: a log tag and a zero default priority.
 */
package app.poi.advert

private const val TAG = "AdvertAudio"
private const val DEFAULT_PRIORITY = 0
