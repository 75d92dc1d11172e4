/*
 * Extends the read-only simple location with mutable time, speed, accuracy and provider, makes
 * coordinates and bearing writable, and adds flags for bearing and speed presence and for mock and
 * network origin.
 */
package pl.lorletix.libraries.events.model

interface ILocation : ISimpleLocation {

    var time: Long

    override var latitude: Double

    override var longitude: Double

    override var altitude: Double

    var speed: Float

    override var bearing: Float

    var accuracy: Float

    var provider: String

    fun setBearingAvailable(isAvailable: Boolean)

    fun hasBearing() : Boolean

    fun setSpeedAvailable(isAvailable: Boolean)

    fun hasSpeed() : Boolean

    fun isFromMockProvider(): Boolean

    fun setFromMockProvider(fromMockProvider: Boolean)

    fun isNetworkSourced(): Boolean

    fun setNetworkSourced(networkSourced: Boolean)

    fun copy(): ILocation

}
