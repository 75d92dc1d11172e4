/*
 * Lists the map icons as drawable resource ids and maps pois onto them. fromPoi reads a Poi's
 * PoiType and runs it through an ordered chain of type checks. fromRoutePoi works from a route
 * poi's own category and its recommendation list. Both return null when nothing matches. Texture,
 * terrain and several marker entries, such as ROAD, GRASS, VIEW_FINDER and SELECTED_POI, are not
 * produced by either lookup.
 */
package app.navigation.poi.category

import app.poi.PoiType
import app.poi.model.PromotionType
import pl.lorletix.libraries.network.model.navi.PoiOnRoute
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

/**
 * resId is the drawable reference for the icon and is the only value each entry carries.
 */
enum class PoiCategory(val resId: Int) {

    SPEED_CAMERA(R.drawable.v_speed_camera_new),
    TRAFFIC_LIGHT_SPEED_CAMERA(R.drawable.v_traffic_light_speed_camera_new),
    POLICE(R.drawable.v_police),
    UNDERCOVER(R.drawable.v_undercover),
    DANGER(R.drawable.v_danger_2),
    ACCIDENT(R.drawable.v_accident),
    INSPECTION(R.drawable.v_inspection),
    STOPPED_VEHICLE(R.drawable.v_stopped_vehicle),
    ROADWORKS(R.drawable.v_roadworks),
    BLACK_SPOT(R.drawable.v_black_spot),
    FREQUENTLY_NOTIFIED_POLICE(R.drawable.v_frequently_notified_police),
    RAILWAY_CROSSING(R.drawable.v_railway_crossing),
    ROAD(R.drawable.texture_road),
    ROAD_2(R.drawable.texture_road_2),
    ROAD_3(R.drawable.texture_road_3),
    ROAD_CONNECTOR(R.drawable.texture_road_connector),
    ROAD_CONNECTOR_2(R.drawable.texture_road_connector_2),
    ROAD_CONNECTOR_3(R.drawable.texture_road_connector_3),
    VIEW_FINDER(R.drawable.view_finder),
    GRASS(R.drawable.grass),
    WATER(R.drawable.water),
    GROUND(R.drawable.ground),
    ACTION_SCHOOL(R.drawable.v_action_school),
    ACTION_ACCIDENT(R.drawable.v_action_accident),
    REDBULL(R.drawable.v_redbull),
    SECTION_POI(R.drawable.v_section_speed_camera_new),
    STATISTICS_SPEED_CAMERA(R.drawable.v_statisctics_speed_camera),

    PROFI_AUTO(R.drawable.ic_poi_profi_auto),
    FEE_CONTROL(R.drawable.ic_fee_control_map),

    RESTAURANT(R.drawable.v_poi_restaurant),
    RESTAURANT_RECOMMENDED(R.drawable.v_poi_restaurant_recommended),
    WORKSHOP(R.drawable.v_poi_workshop),
    WORKSHOP_RECOMMENDED(R.drawable.v_poi_workshop_recommended),
    WORKSHOP_PROMOTED(R.drawable.v_poi_workshop_promoted),
    WORKSHOP_PROMOTED_RECOMMENDED(R.drawable.v_poi_workshop_promoted_recommended),
    WORKSHOP_PROMOTION_5_10_PERCENT(R.drawable.y_poi_workshop_promotion),

    SELECTED_POI(R.drawable.v_selected_poi_new),

    SANDBLASTER(R.drawable.ic_sandblaster),

    PETROL_STATION(R.drawable.v_poi_gas_station),
    PETROL_STATION_EVLANOR(R.drawable.v_poi_evlanor),
    PETROL_STATION_ELECTRO(R.drawable.v_poi_electro_station),
    PETROL_STATION_ELECTRO_PETROL(R.drawable.v_poi_petrol_electro_petrol),

    SOLROREN(R.drawable.v_solroren_poi),

    HIGHWAY_NODE(R.drawable.ic_highway_node)

    /**
     * The semicolon ends the constant list so the companion object can follow.
     */
    ;

    companion object {

        /**
         * Checks run top to bottom and the first true one returns, so order matters only when a
         * type satisfies more than one check. Every test uses is, so subclasses of the named types
         * match too; for example, any subclass of PoiType.CameraType lands on WORKSHOP.
         */
        private fun fromPoiType(poiType: PoiType): PoiCategory? {
            when {
                poiType is PoiType.AreaPoiType.SpeedCamera -> return SPEED_CAMERA
                poiType is PoiType.AreaPoiType.TrafficLightSpeedCamera -> return TRAFFIC_LIGHT_SPEED_CAMERA
                // The static statistics variants of both camera kinds share
                // STATISTICS_SPEED_CAMERA.
                poiType is PoiType.AreaPoiType.StaticSpeedCameraStatistics -> return STATISTICS_SPEED_CAMERA
                // A combined speed and red-light camera uses the same icon as a traffic-light
                // speed camera.
                poiType is PoiType.AreaPoiType.StaticSpeedAndRedLightCamera -> return TRAFFIC_LIGHT_SPEED_CAMERA
                poiType is PoiType.AreaPoiType.StaticTrafficLightSpeedCameraStatistics -> return STATISTICS_SPEED_CAMERA
                // PoiKind.SpeedCamera is a separate type from AreaPoiType.SpeedCamera but yields
                // the same icon.
                poiType is PoiType.PoiKind.SpeedCamera -> return SPEED_CAMERA
                poiType is PoiType.PoiKind.Police -> return POLICE
                poiType is PoiType.PoiKind.Danger -> return DANGER
                poiType is PoiType.PoiKind.Accident -> return ACCIDENT
                poiType is PoiType.PoiKind.StoppedVehicle -> return STOPPED_VEHICLE
                poiType is PoiType.PoiKind.Roadworks -> return ROADWORKS
                poiType is PoiType.PoiKind.Inspection -> return INSPECTION
                poiType is PoiType.SectionPoiType -> return SECTION_POI
                // Any CustomPoiType is drawn with the UNDERCOVER icon.
                poiType is PoiType.CustomPoiType -> return UNDERCOVER
                poiType is PoiType.AdvertPoiType.AdvertProfiAuto -> return PROFI_AUTO
                poiType is PoiType.AreaPoiType.FeeControl -> return FEE_CONTROL
                poiType is PoiType.AdvertPoiType.AdvertRestaurant -> return RESTAURANT
                poiType is PoiType.RestaurantType.NoRecommendationRestaurantCategory -> return RESTAURANT
                poiType is PoiType.RestaurantType.RecommendedRestaurantCategory -> return RESTAURANT_RECOMMENDED
                // Default service workshops and any CameraType both resolve to WORKSHOP;
                // MapAdvertGenericPoi reports DefaultServiceCategory and so ends here.
                poiType is PoiType.WorkshopType.DefaultServiceCategory || poiType is PoiType.CameraType -> return WORKSHOP
                poiType is PoiType.WorkshopType.RecommendedServiceCategory -> return WORKSHOP_RECOMMENDED
                poiType is PoiType.WorkshopType.PromotedServiceCategory -> return WORKSHOP_PROMOTED
                poiType is PoiType.WorkshopType.PromotedRecommendedServiceCategory -> return WORKSHOP_PROMOTED_RECOMMENDED
                poiType is PoiType.WorkshopType.PromotedDiscountServiceCategory -> return WORKSHOP_PROMOTION_5_10_PERCENT
                poiType is PoiType.MotilePoiType.MotileSnow -> return SANDBLASTER
                poiType is PoiType.AdvertPoiType.AdvertPetrolStation -> return PETROL_STATION
                poiType is PoiType.FuelType.EvlanorCategory -> return PETROL_STATION_EVLANOR
                poiType is PoiType.FuelType.ElectroCategory -> return PETROL_STATION_ELECTRO
                poiType is PoiType.FuelType.ElectroPetrolCategory -> return PETROL_STATION_ELECTRO_PETROL
                // OtherFuel shares the generic PETROL_STATION icon with advert petrol stations;
                // CoordinatePoi always reports this type.
                poiType is PoiType.FuelType.OtherFuel -> return PETROL_STATION
                poiType is PoiType.AttractionType -> return SOLROREN
                poiType is PoiType.TollType -> return HIGHWAY_NODE
            }
            // Reached when no branch matched, such as for a PoiType outside the listed groups.
            return null
        }

        /**
         * Public entry point for Poi objects: it reads the type once and delegates, so a null
         * result means the poi's type has no icon here.
         */
        fun fromPoi(poi: app.events2.Poi): PoiCategory? {
            val poiType = poi.poiType
            return fromPoiType(poiType)
        }

        /**
         * The when subject is the route model's PoiCategory, a separate type with the same simple
         * name, which is why the constants are fully qualified. Only four of its values are
         * mapped, and any other returns null.
         */
        fun fromRoutePoi(poi: PoiOnRoute) : PoiCategory? {
            return when(poi.poiType) {
                app.route.model.PoiCategory.RESTAURANT -> {
                    // A restaurant counts as recommended only when its promotions include
                    // PELNODEX_RECOMMENDATION; other promotion types are ignored.
                    if (poi.recommendationType.contains(PromotionType.PELNODEX_RECOMMENDATION)) RESTAURANT_RECOMMENDED else RESTAURANT
                }
                // Petrol and electro stations get no recommendation check, unlike restaurants.
                app.route.model.PoiCategory.PETROL_STATION -> PETROL_STATION
                app.route.model.PoiCategory.ELECTRO_STATION -> PETROL_STATION_ELECTRO
                app.route.model.PoiCategory.ELECTRO_PETROL_STATION -> PETROL_STATION_ELECTRO_PETROL
                else -> null
            }
        }
    }
}
