/*
 * Turns an undercover poi into display text and speech text. The city, road name and road number
 * are read once, and empty values become null. The road number yields a mark only when at least
 * one of the two names is missing. description joins the names with the mark according to its
 * color, ttsText reads at most two parts, and the duration comes from remote config.
 */
package app.poi.model.types

import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.config.model.DurationConfig
import app.poi.alerts.RoadType
import app.poi.model2.TypedPoi
import app.poi2.UndercoverPoi
import pl.lorletix.libraries.utils.kotlin.nullIfEmpty

class  RoadPoiInform(poi: UndercoverPoi) : TypedPoi<UndercoverPoi>(poi)
{
    var text : String = ""
    val location = poi.location

    private val primaryName   = poi.cityName.nullIfEmpty()
    private val secondaryName = poi.roadName.nullIfEmpty()
    private val roadNumber    = poi.roadNumber.nullIfEmpty()
    private val roadType      = poi.roadType

    val description : Pair<String, RoadMark?>
        get() {
            val roadMark = roadMark
            val descriptionElements = listOfNotNull(primaryName, secondaryName)
            // With an uncolored mark, the symbol is appended as plain text. A colored mark is
            // drawn separately, so any non-blank names get a trailing " • " placed before it.
            val description = when {
                roadMark == null -> descriptionElements.joinToString(" • ")
                roadMark.color == RoadMark.Color2.NONE -> (descriptionElements + roadMark.roadSymbol).joinToString(" • ")
                else -> descriptionElements.joinToString(" • ").takeIf { it.isNotBlank() }?.let { "$it • " }.orEmpty()
            }
            return Pair(description, roadMark)
        }

    /** Returns text that should be read be TTS. Null if no text should be read. */
    val ttsText : String? get() {
        val roadSymbol = roadNumber?.let { "${roadType.ttsPrefix} $it" }
        // take(2) drops the road symbol when both names exist, and a blank result becomes null.
        return listOfNotNull(primaryName, secondaryName, roadSymbol).take(2).joinToString().takeIf { it.isNotBlank() }
    }

    val roadMark : RoadMark? get() {
        val roadSymbol = roadNumber?.let { "${roadType.namePrefix}$it" } ?: return null

        // When both names are present no mark is shown, and description falls back to the names
        // alone.
        if (listOfNotNull(primaryName, secondaryName).size == 2)
            return null

        val color = when (roadType) {
            RoadType.A -> RoadMark.Color2.RED
            RoadType.S -> RoadMark.Color2.RED
            RoadType.DK -> RoadMark.Color2.RED
            RoadType.DW -> RoadMark.Color2.YELLOW
            RoadType.DG -> RoadMark.Color2.NONE
            RoadType.DP -> RoadMark.Color2.NONE
            RoadType.UNKNOWN_ROAD_TYPE -> return null
        }

        return RoadMark(color, roadSymbol)
    }

    override fun getDuration() = RemoteConfigRegistry.getSelectedPrefs().getObject(
        FeatureConfig.ADVERT_DURATION,
        DurationConfig::class.java
    ).undercoverDuration
}
