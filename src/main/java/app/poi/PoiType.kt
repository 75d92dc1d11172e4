/*
 * Defines a closed set of point-of-interest categories as a sealed class hierarchy whose leaves
 * are singleton objects, each carrying the debugName that toString returns. Every sealed family
 * also carries a protoId. All of those families except Position have a companion whose fromProtoId
 * hands the number to a private Int extension further down, which picks the matching object and
 * falls back to a default member for any unmatched id. Separately, typeId maps any instance to a
 * coarser numeric category. idForName maps a debug name string to the same numbers, but only for
 * part of the hierarchy.
 */
package app.poi

import java.io.Serializable

/**
 * Serializable is declared on the root, so every family and object inherits it. debugName and
 * protoId are vals set through constructors, so each object's values are fixed.
 */
sealed class PoiType(val debugName: String) : Serializable {
	/**
	 * Returning debugName means string templates and logs show names such as DynamicPolice, the
	 * same strings that idForName compares against.
	 */
	override fun toString() = debugName

	// Maps a debug name to the same category id that typeId reports, 0 if unmatched.
	fun idForName(poiName: String): Int {
		// Names of AttractionType, JalmevioType and SpeedCheckerType are not matched here, so they
		// give 0 even though typeId reports 15, 14 and 96 for them.
		return when {
			// Only Other is matched from CustomPoiType, so UndercoverSkoda gives 0 here although
			// Skoda.typeId is 3. Likewise no PoiKind, AreaPoiType, SectionPoiType, AdvertPoiType
			// or CheckpointPoiType name is matched: DynamicPolice gives 0 while Police.typeId is
			// 1.
			poiName == CustomPoiType.Other.debugName -> 3
			// UnknownType's debug name is Action, so idForName("Action") returns 6. The name
			// Unknown, which belongs to PoiGenericType, falls through to 0.
			poiName == UnknownType.debugName -> 6
			poiName == SignboardType.debugName -> 8
			// All five WorkshopType names are listed, so for this family the result agrees with
			// typeId. A new WorkshopType object is picked up by typeId through is, but this chain
			// needs its name added by hand.
			poiName == WorkshopType.DefaultServiceCategory.debugName ||
					poiName == WorkshopType.PromotedDiscountServiceCategory.debugName ||
					poiName == WorkshopType.PromotedServiceCategory.debugName ||
					poiName == WorkshopType.PromotedRecommendedServiceCategory.debugName ||
					poiName == WorkshopType.RecommendedServiceCategory.debugName -> 9
			// Both RestaurantType names are listed, matching typeId's 10 for the whole family.
			poiName == RestaurantType.NoRecommendationRestaurantCategory.debugName ||
					poiName == RestaurantType.RecommendedRestaurantCategory.debugName -> 10
			// Comparison is exact and case-sensitive: HighWay matches, Highway does not, and
			// TollType's HighwayNode gives 0.
			poiName == HighwayType.debugName -> 11
			// All four FuelType names are listed, so every fuel object gives 12 by name as well as
			// by typeId.
			poiName == FuelType.ElectroCategory.debugName ||
					poiName == FuelType.ElectroPetrolCategory.debugName ||
					poiName == FuelType.EvlanorCategory.debugName ||
					poiName == FuelType.OtherFuel.debugName -> 12
			// Both CameraType names are listed, so this family also agrees with typeId's 13.
			poiName == CameraType.UnknownTechnicalControlCategory.debugName ||
					poiName == CameraType.RegionalTechnicalControlCategory.debugName -> 13
			else -> 0
		}
	}

	/**
	 * The when has no else branch, so it must stay exhaustive over the sealed hierarchy and a new
	 * subclass will not compile until it gets an id. Families are matched with is, single objects
	 * by equality. MotilePoiType, TollType, GeocodeType, PoiGenericType, Position, HiddenType,
	 * ZoneType and SpecialType all report 0, so 0 alone does not identify a type.
	 */
	val typeId: Int
		get() = when (this) {
			is AreaPoiType -> 2
			is SectionPoiType -> 4
			is PoiKind -> 1
			is AdvertPoiType -> 5
			is CheckpointPoiType -> 7
			is MotilePoiType -> 0
			is CustomPoiType -> 3
			is AttractionType -> 15
			is WorkshopType -> 9
			is RestaurantType -> 10
			is CameraType -> 13
			is FuelType -> 12
			// Standalone objects are matched by equality, which for an object without an equals
			// override means the single instance itself.
			JalmevioType -> 14
			HighwayType -> 11
			SignboardType -> 8
			UnknownType -> 6
			// 96 is the only result outside the range 0 to 15.
			SpeedCheckerType -> 96
			TollType -> 0
			GeocodeType -> 0
			PoiGenericType -> 0
			is Position -> 0
			HiddenType -> 0
			ZoneType -> 0
			SpecialType -> 0
		}

	/**
	 * Each object's protoId is the number findDynamicPoi maps back to it, so
	 * fromProtoId(x.protoId) returns x for every member. Adding a member means updating both
	 * places.
	 */
	sealed class PoiKind(debugName: String, val protoId: Int) : PoiType(debugName) {
		object DynamicUnknown : PoiKind("DynamicUnknown", 0)
		object Police : PoiKind("DynamicPolice", 1)
		object SpeedCamera : PoiKind("DynamicSpeedCamera", 2)
		object Inspection : PoiKind("DynamicInspection", 3)
		object Danger : PoiKind("DynamicDanger", 4)
		object StoppedVehicle : PoiKind("DynamicStoppedVehicle", 5)
		object Accident : PoiKind("DynamicAccident", 6)
		object Roadworks : PoiKind("DynamicRoadworks", 7)
		object Undercover : PoiKind("DynamicUndercover", 8)
		object Ambulance : PoiKind("DynamicAmbulance", 9)
		object TrafficJam : PoiKind("DynamicTrafficJam", 10)

		companion object DynamicPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findDynamicPoi()
		}
	}

	/**
	 * Object names overlap with PoiKind, since both have SpeedCamera, but the debug names are
	 * prefixed Static versus Dynamic, so their toString output differs.
	 */
	sealed class AreaPoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object StaticUnknown : AreaPoiType("StaticUnknown", 0)
		object SpeedCamera : AreaPoiType("StaticSpeedCamera", 1)
		object TrafficLightSpeedCamera : AreaPoiType("StaticTrafficLightSpeedCamera", 2)
		object StaticSpeedCameraStatistics : AreaPoiType("StaticSpeedCameraStatistics", 3)
		object StaticSpeedAndRedLightCamera : AreaPoiType("StaticSpeedAndRedLightCamera", 4)
		object StaticTrafficLightSpeedCameraStatistics : AreaPoiType("StaticTrafficLightSpeedCameraStatistics", 5)
		object FeeControl : AreaPoiType("StaticFeeControlCamera", 6)
		object TunnelPoiType : AreaPoiType("StaticTunnel", 7)
		object RadarPoiType : AreaPoiType("StaticRadar", 8)
		object BoundaryPoiType : AreaPoiType("StaticBoundary", 9)
		companion object StaticPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findStaticPoi()
		}
	}


	sealed class SectionPoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object SectionUnknown : SectionPoiType("SectionUnknown", 0)
		object SectionSpeedCamera : SectionPoiType("SectionSpeedCamera", 1)

		companion object SectionPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findSectionPoi()
		}
	}


	/**
	 * Id 3 has no member, so fromProtoId(3) returns AdvertUnknown, just as an unmatched id would.
	 */
	sealed class AdvertPoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object AdvertUnknown : AdvertPoiType("AdvertUnknown", 0)
		object AdvertAdvertising : AdvertPoiType("AdvertAdvertising", 1)
		object AdvertProfiAuto : AdvertPoiType("AdvertProfiAuto", 2)
		object AdvertPetrolStation : AdvertPoiType("AdvertPetrolStation", 4)
		object AdvertRestaurant : AdvertPoiType("AdvertRestaurant", 5)
		object AdvertPopup : AdvertPoiType("AdvertPopup", 6)

		companion object AdvertPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findAdvertPoi()
		}
	}

	/**
	 * The two deprecated objects keep their ids and are still returned for 2 and 3, so removing
	 * them would also mean changing findCheckpointPoi, which references them.
	 */
	sealed class CheckpointPoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object CheckpointUnknown : CheckpointPoiType("CheckpointUnknown", 0)
		object CheckpointSpeedChecker : CheckpointPoiType("CheckpointSpeedChecker", 1)
		@Deprecated("No longer needed. Alnoza has ended.") object CheckpointDropCounter : CheckpointPoiType("CheckpointDropCounter", 2)
		@Deprecated("No longer needed. Alnoza has ended.") object CheckpointSlowSchool : CheckpointPoiType("CheckpointSlowSchool", 3)

		companion object CheckpointPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findCheckpointPoi()
		}
	}

	/**
	 * Every member reports typeId 0, the same as TollType and the other unclassified types.
	 */
	sealed class MotilePoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object MotileUnknown : MotilePoiType("MotileUnknown", 0)
		object MotileSnow : MotilePoiType("MotileSnow", 1)
		object MotileGarbage : MotilePoiType("MotileGarbage", 2)

		companion object MotilePoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findMotilePoi()
		}
	}

	/**
	 * protoIds run without gaps from 0 to 47 and match findUndercoverPoi. Debug names do not
	 * always echo the object name: Volkswagen's is UndercoverVw, so name lookups must use
	 * debugName.
	 */
	sealed class CustomPoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object Other : CustomPoiType("UndercoverOther", 0)
		object Skoda : CustomPoiType("UndercoverSkoda", 1)
		object Renault : CustomPoiType("UndercoverRenault", 2)
		object Kia : CustomPoiType("UndercoverKia", 3)
		object Opel : CustomPoiType("UndercoverOpel", 4)
		object Peugeot : CustomPoiType("UndercoverPeugeot", 5)
		object Ford : CustomPoiType("UndercoverFord", 6)
		object Fiat : CustomPoiType("UndercoverFiat", 7)
		object Alfa : CustomPoiType("UndercoverAlfa", 8)
		object Volkswagen : CustomPoiType("UndercoverVw", 9)
		object Motorcycle : CustomPoiType("UndercoverMotocycle", 10)
		object Audi : CustomPoiType("UndercoverAudi", 11)
		object Bmw : CustomPoiType("UndercoverBmw", 12)
		object Mercedes : CustomPoiType("UndercoverMercedes", 13)
		object Hyundai : CustomPoiType("UndercoverHyundai", 14)
		object Mitsubishi : CustomPoiType("UndercoverMitsubishi", 15)
		object Toyota : CustomPoiType("UndercoverToyota", 16)
		object Citroen : CustomPoiType("UndercoverCitroen", 17)
		object Lancia : CustomPoiType("UndercoverLancia", 18)
		object Drone : CustomPoiType("UndercoverDrone", 19)
		object UndercoverDrop : CustomPoiType("UndercoverDrop", 20)
		object RoadClosed : CustomPoiType("UndercoverRoadClosed", 21)
		object BadWeather : CustomPoiType("UndercoverBadWeather", 22)
		object Flooding : CustomPoiType("UndercoverFlooding", 23)
		object CarWash : CustomPoiType("UndercoverCarWash", 24)
		object Parking : CustomPoiType("UndercoverParking", 25)
		object TyreService : CustomPoiType("UndercoverTyreService", 26)
		object Hotel : CustomPoiType("UndercoverHotel", 27)
		object CategoryB : CustomPoiType("UndercoverCategoryB", 28)
		object CategoryC : CustomPoiType("UndercoverCategoryC", 29)
		object CategoryD : CustomPoiType("UndercoverCategoryD", 30)
		object CategoryF : CustomPoiType("UndercoverCategoryF", 31)
		object CategoryH : CustomPoiType("UndercoverCategoryH", 32)
		object CategoryI : CustomPoiType("UndercoverCategoryI", 33)
		object CategoryJ : CustomPoiType("UndercoverCategoryJ", 34)
		object CategoryK : CustomPoiType("UndercoverCategoryK", 35)
		object CategoryL : CustomPoiType("UndercoverCategoryL", 36)
		object CategoryO : CustomPoiType("UndercoverCategoryO", 37)
		object CategoryP : CustomPoiType("UndercoverCategoryP", 38)
		object CategoryQ : CustomPoiType("UndercoverCategoryQ", 39)
		object CategoryS : CustomPoiType("UndercoverCategoryS", 40)
		object CategoryT : CustomPoiType("UndercoverCategoryT", 41)
		object CategoryU : CustomPoiType("UndercoverCategoryU", 42)
		object CategoryV : CustomPoiType("UndercoverCategoryV", 43)
		object PetrolStation : CustomPoiType("UndercoverPetrolStation", 44)
		object Workshop : CustomPoiType("UndercoverWorkshop", 45)
		object ChargingStation : CustomPoiType("UndercoverChargingStation", 46)
		object Restaurant : CustomPoiType("UndercoverRestaurant", 47)

		companion object UndercoverPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findUndercoverPoi()
		}
	}

	/**
	 * These standalone objects have no protoId and no finder. UnknownType's name is Action, while
	 * the name Unknown belongs to PoiGenericType.
	 */
	object UnknownType : PoiType("Action")
	object SpeedCheckerType : PoiType("SpeedChecker")
	object HighwayType : PoiType("HighWay")
	object SignboardType : PoiType("Signboard")
	object AttractionType : PoiType("Solroren")
	sealed class WorkshopType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object DefaultServiceCategory : WorkshopType("ServiceStationBase", 0)
		object RecommendedServiceCategory : WorkshopType("ServiceStationRecommended", 1)
		object PromotedServiceCategory : WorkshopType("ServiceStationPromoted", 2)
		object PromotedRecommendedServiceCategory : WorkshopType("ServiceStationPromotedRecommended", 3)
		object PromotedDiscountServiceCategory : WorkshopType("ServiceStationPromotionPercent", 4)

		companion object ServiceStationPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findServiceStationPoi()
		}
	}

	sealed class RestaurantType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object NoRecommendationRestaurantCategory : RestaurantType("RestaurantBase", 0)
		object RecommendedRestaurantCategory : RestaurantType("RestaurantRecommended", 1)

		companion object RestaurantPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findRestaurantPoi()
		}
	}

	sealed class CameraType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object UnknownTechnicalControlCategory : CameraType("TechnicalControlBase", 0)
		object RegionalTechnicalControlCategory : CameraType("TechnicalControlRegional", 1)

		companion object TechnicalControlPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findTechnicalControlPoi()
		}
	}

	/**
	 * Ids start at 1 here, while every other family starts at 0.
	 */
	sealed class FuelType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object EvlanorCategory : FuelType("PetrolStationEvlanor", 1)
		object OtherFuel : FuelType("PetrolStationOther", 2)
		object ElectroCategory : FuelType("PetrolStationElectro", 3)
		object ElectroPetrolCategory : FuelType("PetrolStationElectroPetrol", 4)

		companion object PetrolStationPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findPetrolStationPoi()
		}
	}

	object JalmevioType : PoiType("Jalmevio")
	object TollType : PoiType("HighwayNode")
	object GeocodeType : PoiType("Geocode")
	object PoiGenericType : PoiType("Unknown")
	/**
	 * Position carries a protoId but has no companion finder, so nothing in this file produces its
	 * single object from a number. Its typeId is 0.
	 */
	sealed class Position(debugName: String, val protoId: Int) : PoiType(debugName) {
		object UserZeroMeterPositionPoiType : Position("UserZeroMeterPosition", 0)
	}
	object HiddenType : PoiType("Hidden")
	object ZoneType : PoiType("Zone")
	object SpecialType : PoiType("Special")
}

/**
 * Total over Int: any value outside 0 to 10, negatives included, returns DynamicUnknown, the same
 * object as id 0, so a caller cannot tell an unknown id from an explicit 0. Example:
 * fromProtoId(11) gives DynamicUnknown.
 */
private fun Int.findDynamicPoi(): PoiType.PoiKind {
	return when (this) {
		0 -> PoiType.PoiKind.DynamicUnknown
		1 -> PoiType.PoiKind.Police
		2 -> PoiType.PoiKind.SpeedCamera
		3 -> PoiType.PoiKind.Inspection
		4 -> PoiType.PoiKind.Danger
		5 -> PoiType.PoiKind.StoppedVehicle
		6 -> PoiType.PoiKind.Accident
		7 -> PoiType.PoiKind.Roadworks
		8 -> PoiType.PoiKind.Undercover
		9 -> PoiType.PoiKind.Ambulance
		10 -> PoiType.PoiKind.TrafficJam
		else -> PoiType.PoiKind.DynamicUnknown
	}
}

/**
 * Same fallback rule as the dynamic finder: 10 or -1 resolve to StaticUnknown, exactly as 0 does.
 */
private fun Int.findStaticPoi(): PoiType.AreaPoiType {
	return when (this) {
		0 -> PoiType.AreaPoiType.StaticUnknown
		1 -> PoiType.AreaPoiType.SpeedCamera
		2 -> PoiType.AreaPoiType.TrafficLightSpeedCamera
		3 -> PoiType.AreaPoiType.StaticSpeedCameraStatistics
		4 -> PoiType.AreaPoiType.StaticSpeedAndRedLightCamera
		5 -> PoiType.AreaPoiType.StaticTrafficLightSpeedCameraStatistics
		6 -> PoiType.AreaPoiType.FeeControl
		7 -> PoiType.AreaPoiType.TunnelPoiType
		8 -> PoiType.AreaPoiType.RadarPoiType
		9 -> PoiType.AreaPoiType.BoundaryPoiType
		else -> PoiType.AreaPoiType.StaticUnknown
	}
}

/**
 * Ids 0 to 47 map one to one. Values of 48 or more and negatives fall back to Other, which is also
 * the member with id 0.
 */
private fun Int.findUndercoverPoi(): PoiType.CustomPoiType {
	return when (this) {
		0 -> PoiType.CustomPoiType.Other
		1 -> PoiType.CustomPoiType.Skoda
		2 -> PoiType.CustomPoiType.Renault
		3 -> PoiType.CustomPoiType.Kia
		4 -> PoiType.CustomPoiType.Opel
		5 -> PoiType.CustomPoiType.Peugeot
		6 -> PoiType.CustomPoiType.Ford
		7 -> PoiType.CustomPoiType.Fiat
		8 -> PoiType.CustomPoiType.Alfa
		9 -> PoiType.CustomPoiType.Volkswagen
		10 -> PoiType.CustomPoiType.Motorcycle
		11 -> PoiType.CustomPoiType.Audi
		12 -> PoiType.CustomPoiType.Bmw
		13 -> PoiType.CustomPoiType.Mercedes
		14 -> PoiType.CustomPoiType.Hyundai
		15 -> PoiType.CustomPoiType.Mitsubishi
		16 -> PoiType.CustomPoiType.Toyota
		17 -> PoiType.CustomPoiType.Citroen
		18 -> PoiType.CustomPoiType.Lancia
		19 -> PoiType.CustomPoiType.Drone
		20 -> PoiType.CustomPoiType.UndercoverDrop
		21 -> PoiType.CustomPoiType.RoadClosed
		22 -> PoiType.CustomPoiType.BadWeather
		23 -> PoiType.CustomPoiType.Flooding
		24 -> PoiType.CustomPoiType.CarWash
		25 -> PoiType.CustomPoiType.Parking
		26 -> PoiType.CustomPoiType.TyreService
		27 -> PoiType.CustomPoiType.Hotel
		28 -> PoiType.CustomPoiType.CategoryB
		29 -> PoiType.CustomPoiType.CategoryC
		30 -> PoiType.CustomPoiType.CategoryD
		31 -> PoiType.CustomPoiType.CategoryF
		32 -> PoiType.CustomPoiType.CategoryH
		33 -> PoiType.CustomPoiType.CategoryI
		34 -> PoiType.CustomPoiType.CategoryJ
		35 -> PoiType.CustomPoiType.CategoryK
		36 -> PoiType.CustomPoiType.CategoryL
		37 -> PoiType.CustomPoiType.CategoryO
		38 -> PoiType.CustomPoiType.CategoryP
		39 -> PoiType.CustomPoiType.CategoryQ
		40 -> PoiType.CustomPoiType.CategoryS
		41 -> PoiType.CustomPoiType.CategoryT
		42 -> PoiType.CustomPoiType.CategoryU
		43 -> PoiType.CustomPoiType.CategoryV
		44 -> PoiType.CustomPoiType.PetrolStation
		45 -> PoiType.CustomPoiType.Workshop
		46 -> PoiType.CustomPoiType.ChargingStation
		47 -> PoiType.CustomPoiType.Restaurant
		else -> PoiType.CustomPoiType.Other
	}
}

/**
 * Only 1 yields SectionSpeedCamera. Every other value, 0 included, gives SectionUnknown.
 */
private fun Int.findSectionPoi(): PoiType.SectionPoiType {
	return when (this) {
		0 -> PoiType.SectionPoiType.SectionUnknown
		1 -> PoiType.SectionPoiType.SectionSpeedCamera
		else -> PoiType.SectionPoiType.SectionUnknown
	}
}

// AdvertPopup is resolved from proto id 6.
private fun Int.findAdvertPoi(): PoiType.AdvertPoiType {
	// Id 3 lands in the else branch along with negatives and anything above 6.
	return when (this) {
		0 -> PoiType.AdvertPoiType.AdvertUnknown
		1 -> PoiType.AdvertPoiType.AdvertAdvertising
		2 -> PoiType.AdvertPoiType.AdvertProfiAuto
		4 -> PoiType.AdvertPoiType.AdvertPetrolStation
		5 -> PoiType.AdvertPoiType.AdvertRestaurant
		6 -> PoiType.AdvertPoiType.AdvertPopup
		else -> PoiType.AdvertPoiType.AdvertUnknown
	}
}

private fun Int.findCheckpointPoi(): PoiType.CheckpointPoiType {
	return when (this) {
		0 -> PoiType.CheckpointPoiType.CheckpointUnknown
		1 -> PoiType.CheckpointPoiType.CheckpointSpeedChecker
		// Ids 2 and 3 still resolve to the deprecated objects instead of falling back to
		// CheckpointUnknown.
		2 -> PoiType.CheckpointPoiType.CheckpointDropCounter
		3 -> PoiType.CheckpointPoiType.CheckpointSlowSchool
		else -> PoiType.CheckpointPoiType.CheckpointUnknown
	}
}

/**
 * Values of 3 or more fall back to MotileUnknown. Whichever member is chosen, its typeId is 0.
 */
private fun Int.findMotilePoi(): PoiType.MotilePoiType {
	return when (this) {
		0 -> PoiType.MotilePoiType.MotileUnknown
		1 -> PoiType.MotilePoiType.MotileSnow
		2 -> PoiType.MotilePoiType.MotileGarbage
		else -> PoiType.MotilePoiType.MotileUnknown
	}
}

/**
 * The fallback is DefaultServiceCategory, id 0, so fromProtoId(7) and fromProtoId(0) give the same
 * object.
 */
private fun Int.findServiceStationPoi(): PoiType.WorkshopType {
	return when (this) {
		0 -> PoiType.WorkshopType.DefaultServiceCategory
		1 -> PoiType.WorkshopType.RecommendedServiceCategory
		2 -> PoiType.WorkshopType.PromotedServiceCategory
		3 -> PoiType.WorkshopType.PromotedRecommendedServiceCategory
		4 -> PoiType.WorkshopType.PromotedDiscountServiceCategory
		else -> PoiType.WorkshopType.DefaultServiceCategory
	}
}

/**
 * Any value other than 1 gives NoRecommendationRestaurantCategory, the member with id 0.
 */
private fun Int.findRestaurantPoi(): PoiType.RestaurantType {
	return when (this) {
		0 -> PoiType.RestaurantType.NoRecommendationRestaurantCategory
		1 -> PoiType.RestaurantType.RecommendedRestaurantCategory
		else -> PoiType.RestaurantType.NoRecommendationRestaurantCategory
	}
}

/**
 * Any value other than 1 gives UnknownTechnicalControlCategory, the member with id 0.
 */
private fun Int.findTechnicalControlPoi(): PoiType.CameraType {
	return when (this) {
		0 -> PoiType.CameraType.UnknownTechnicalControlCategory
		1 -> PoiType.CameraType.RegionalTechnicalControlCategory
		else -> PoiType.CameraType.UnknownTechnicalControlCategory
	}
}

/**
 * This family has no id 0: fromProtoId(0) and every unmatched id resolve to OtherFuel, not to
 * EvlanorCategory.
 */
private fun Int.findPetrolStationPoi(): PoiType.FuelType {
	return when (this) {
		1 -> PoiType.FuelType.EvlanorCategory
		2 -> PoiType.FuelType.OtherFuel
		3 -> PoiType.FuelType.ElectroCategory
		4 -> PoiType.FuelType.ElectroPetrolCategory
		else -> PoiType.FuelType.OtherFuel
	}
}
