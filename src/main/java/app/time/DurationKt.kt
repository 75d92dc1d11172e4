package app.time

/**
 * Länge in Tagen
 */
public fun Int.days(): TimeValue = this.toLong().days()

/**
 * Each unit multiplies down to the next smaller one until nanoseconds. For example, 2 days becomes
 * 48 h, then 2880 min, then 172800 s, and so on. Long multiplication wraps silently beyond about
 * 292 years of nanoseconds.
 */
public fun Long.days(): TimeValue = (this * 24L).hours()

/**
 * Länge in Stunden
 */
public fun Int.hours(): TimeValue = this.toLong().hours()

public fun Long.hours(): TimeValue = (this * 60L).minutes()

/**
 * Länge in Mikrosemkunden
 */
public fun Int.microseconds(): TimeValue = this.toLong().microseconds()

public fun Long.microseconds(): TimeValue = (this * 1000L).nanoseconds()

/**
 * Länge in Millisekunden
 */
public fun Int.milliseconds(): TimeValue = this.toLong().milliseconds()

public fun Long.milliseconds(): TimeValue = (this * 1000L).microseconds()

/**
 * Länge in Minuten
 */
public fun Int.minutes(): TimeValue = this.toLong().minutes()

public fun Long.minutes(): TimeValue = (this * 60L).seconds()

/**
 * Länge in Nanosekunden
 */
public fun Int.nanoseconds(): TimeValue = this.toLong().nanoseconds()

/**
 * Base case: the value is stored unchanged as nanoseconds.
 */
public fun Long.nanoseconds(): TimeValue = TimeValue(this)

/**
 * Länge in Sekunden
 */
public fun Int.seconds(): TimeValue = this.toLong().seconds()

public fun Long.seconds(): TimeValue = (this * 1000L).milliseconds()

/**
 * Länge in Wochen
 */
public fun Int.weeks(): TimeValue = this.toLong().weeks()

public fun Long.weeks(): TimeValue = (this * 7L).days()
