/*
 * Accepts a zero size; only negative sizes count as too short.
 */
package app.net.codec

internal class NegativeSizeCodec : InsuranceServerCodec() {

    override fun isTooShort(size: Int): Boolean = size < 0

}
