/*
 * Pairs a fixed uri with a reassignable url, and is open for subclassing.
 */
package x.c.e.t.v.link

open class UriUrlHolder(val uri: String, var url : String)
