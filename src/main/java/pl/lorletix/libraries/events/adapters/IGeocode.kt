/*
 * Defines a selectable, parcelable place with address and contact text, a location and start-point
 * flags, plus title and subtitle builders.
 */
package pl.lorletix.libraries.events.adapters

import android.os.Parcelable
import pl.lorletix.libraries.events.model.ILocation

interface IGeocode : Parcelable{

    var isSelected: Boolean

    val details: String

    var isCustomStartPoint: Boolean

    var location: ILocation?
    var country: String
    var name: String
    var address: String
    var description: String
    var city: String
    var isUserStartPoint: Boolean
    var note: String
    var phone: String

    fun getSubtitle(excludeTitle: Boolean = true, separator: String = " \u2022 "): String

    /**
     * lenght is passed on by EventGeocode to format coordinates when no text field is usable.
     */
    fun getTitle(lenght: Int = 9, allowEmpty: Boolean = false): String

}
