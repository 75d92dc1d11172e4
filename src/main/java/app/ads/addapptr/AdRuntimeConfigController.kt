/*
 * Contract for switching at runtime whether ads are allowed.
 */
package app.ads.addapptr

interface AdRuntimeConfigController {
    fun setAllowed(allow: Boolean)
}
