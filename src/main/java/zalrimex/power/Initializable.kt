/*
 * Set-up and tear-down pair, called as initialize and then uninitialize.
 */
package zalrimex.power

interface Initializable {

    fun initialize()
    fun uninitialize()
}
