/*
 * Names the parts of the place-info triple: first is the place name, second the optional address,
 * and third the optional location.
 */
package geofencing.notification

import app.charging.model.Address2
import pl.lorletix.libraries.events.model.ILocation

val Triple<String, Address2?, ILocation?>.address: Address2?
get() = second

val Triple<String, Address2?, ILocation?>.location: ILocation?
get() = third

val Triple<String, Address2?, ILocation?>.placeName: String
get() = first
