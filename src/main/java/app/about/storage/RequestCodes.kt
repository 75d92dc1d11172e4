/*
 * Request code constants; only SECOND_REQUEST, which evaluates to 1010, is public.
 */
package app.about.storage

object RequestCodes {
    private const val FIRST_REQUEST = 1007
    const val SECOND_REQUEST = FIRST_REQUEST + 3
}
