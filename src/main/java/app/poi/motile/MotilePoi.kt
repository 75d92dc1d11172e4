/*
 * Models a road hazard point as a PoiStatus and RoutePoi, with the interface's general properties
 * backed by hazard fields: name is the id string, priority the hazard type, count the course and
 * duration the update time. The Factory builds points from protocol messages and gives each string
 * key a numeric id kept in a map shared by all calls. Moving points are then passed to
 * MotilePoiUpdater. filterNearby drops inactive points and near-duplicates from a list.
 */
package app.poi.motile

import app.geo.toPelnodexLocation
import app.poi.PoiType
import app.poi.RoutePoi
import app.poi.model.ProtoMotilePoi
import app.poi.model.RoadHazardType
import poi.status.PoiStatus

/**
 * Clase que reprezenta punkty zagrożeń na drodze dla modułu Motile
 *
 * @property idStr          Indentyfikator zagrożenia.
 * @property speed          Prędkość z jaką MotilePoi poruszał się w chwili zgłoszeniu
 * @property highwayPoiType Typ zagrożenia
 * @property updateTime     Czas ostatniej aktualizacji
 * @property poiCoarse      Kurs z jakim poruszało się zgłoszenie
 * @property radius         Rzeczywisty promień zgłoszenia
 * @property isWorking      MotilePoi jest zgłoszeniem aktywnym
 *
 */

data class MotilePoi(private val idStr: String = "",
                     override val speed: Int = 0,
                     private val highwayPoiType: Int = RoadHazardType.NONE.value,
                     private var updateTime: Long = 0L,
                     private val poiCoarse: Int = 0,
                     override val radius: Int = 0,
                     private val isWorking: Boolean = false) : PoiStatus(), RoutePoi
{
    init
    {
        // priority returns highwayPoiType, so the type comes from the hazard code. The copy
        // constructor and createFromProto set poiType again afterwards.
        poiType = PoiType.MotilePoiType.fromProtoId(priority)
    }

    override val name: String
        get() = idStr

    override val priority: Int
        get() = highwayPoiType

    override val isActive: Boolean
        get() = isWorking

    override val count: Int
        get() = poiCoarse

    override val duration: Long
        get() = updateTime

    // Rebuilds the fields through the RoutePoi getters, then copies location, id, type, distance
    // and course, which the primary constructor does not take.
    constructor(motilePoi: RoutePoi) :
            this(motilePoi.name,
                    motilePoi.speed,
                    motilePoi.priority,
                    motilePoi.duration,
                    motilePoi.count,
                    motilePoi.radius,
                    motilePoi.isActive) {

        setLocation(motilePoi.location)
        id = motilePoi.id
        poiType = motilePoi.poiType
        setDistance(motilePoi.distance)
        setCourse(motilePoi.course)
    }

    // Writes updateTime, so duration returns the new expiry from now on.
    override fun setExpiry(expiry: Long)
    {
        updateTime = expiry
    }

    companion object Factory
    {
        //powiązanie klucza motile'a z id aplikacji
        private val idsByKey = hashMapOf<String, Long>()

        fun createFromProto(protoMotilePoi: ProtoMotilePoi): RoutePoi
        {
            //tworzymy MotilePoi'ie z protokołu
            val poi = MotilePoi(speed = protoMotilePoi.speed,
                    idStr = protoMotilePoi.id,
                    highwayPoiType = protoMotilePoi.highwayPoiType.value,
                    poiCoarse = protoMotilePoi.course,
                    radius = protoMotilePoi.radius,
                    isWorking = protoMotilePoi.working,
                    updateTime = protoMotilePoi.updateTime)
            poi.id = assignId(protoMotilePoi.id)
            poi.setLocation(protoMotilePoi.coordinates.toPelnodexLocation())
            poi.poiType = PoiType.MotilePoiType.fromProtoId(protoMotilePoi.highwayPoiType.value)
            // Runs last, on the fully filled point, and only when it moves.
            if (protoMotilePoi.speed > 0)
                MotilePoiUpdater().updatePosition(poi)
            return poi
        }

        // A known key gets back its stored id. A new key gets the highest stored id plus one,
        // starting at 0. For example, keys "a", "b", "a" yield 0, 1, 0. Entries are never removed.
        fun assignId(id: String): Long {
            val current = idsByKey[id]
            return current ?: ((idsByKey.values.maxOrNull() ?: -1L) + 1L).also { idsByKey[id] = it }
        }

        // Each active point not yet marked marks every other point within 100 m whose count
        // (course) is within ±15 of its own. Example: A has course 90 and B has course 100, 50 m
        // apart. A comes first, so B is marked and skipped. The result keeps the unmarked active
        // points in their input order.
        fun filterNearby(pois: ArrayList<RoutePoi>): List<RoutePoi> {
            val idsToRemove = mutableListOf<Long>()

            for (p1 in pois) {
                if (!p1.isActive || idsToRemove.contains(p1.id)) continue
                for (p2 in pois.filter { it.id != p1.id }) {
                    if (p1.location.distanceInMeters(p2.location) <= 100 && p2.count-15 <= p1.count && p1.count <= p2.count+15) {
                        idsToRemove.add(p2.id)
                    }
                }
            }
            return pois.filter { !idsToRemove.contains(it.id) && it.isActive }
        }
    }
}
