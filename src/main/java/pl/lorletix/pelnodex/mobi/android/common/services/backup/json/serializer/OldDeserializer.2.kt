package pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer

import app.lib.base.events.types.PoiType.PoiKind
import app.lib.base.poi.hud.toDatabaseValue
import app.lib.base.prefs.PoiType
import app.poi.analyzer.thanks.ThanksEntity
import java.util.regex.Pattern
import pl.lorletix.libraries.network.model.TextMessage

private val poiTypeMap = mapOf(
    PoiType.ACCIDENT to PoiKind.Accident.instance,
    PoiType.SPEED_CONTROL to PoiKind.SpeedControl.instance,
    PoiType.INSPECTION to PoiKind.Inspection.instance,
    PoiType.STOPPED_VEHICLE to PoiKind.StoppedVehicle.instance,
    PoiType.DANGER to PoiKind.Danger.instance,
    PoiType.ROADWORKS to PoiKind.Roadworks.instance,
    PoiType.SPEED_CAMERA to PoiKind.SpeedCamera.instance
)

fun TextMessage.toThanks(): ThanksEntity? {
    // Whole-text match of four '#'-separated parts, the second and fourth all digits; "ab
    // cd#3#x#12" gives group 2 "3".
    val thanksPattern = Pattern.compile("^(.*)#(\\d+)#(.*)#(\\d+)$")
    val matcher = thanksPattern.matcher(text)
    if (matcher.find()) {
        val usernameRegex = Regex(" ")
        val usernameWithWhitespace = matcher.group(1)
        // Split on single spaces with trailing empty strings dropped; the first group needs at
        // least two words or the index below throws.
        val username = usernameRegex.split(usernameWithWhitespace, 0).dropLastWhile { it.isEmpty() }
        // The nickname is the second space-separated word of the first group
        val nickname = username.toTypedArray()[1]
        val poiTypeId = matcher.group(2).toInt()
        val poiType = PoiType.valueOf(poiTypeId)
        // getValue throws for any PoiType outside the seven mapped here.
        val poiKind = poiTypeMap.getValue(poiType)
        return ThanksEntity(
            null,
            nickname,
            timestamp,
            poiKind.toDatabaseValue(),
            ""
        )
    }
    // Any text not in the thanks format yields null.
    return null
}
