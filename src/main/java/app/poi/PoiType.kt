package app.poi

import java.io.Serializable

/**
 * Each family keeps its own protoId space and the same numbers recur across families, so a protoId
 * only has meaning together with its family. toString returns debugName, which is also the key
 * idForName matches on, so renaming a debugName changes that lookup.
 */
sealed class PoiType(val debugName: String) : Serializable {
	override fun toString() = debugName

	// Maps a debug name to the same category id that typeId reports, 0 if unmatched.
	fun idForName(poiName: String): Int {
		// Names of AttractionType, JalmevioType and SpeedCheckerType are not matched here, so they
		// give 0 even though typeId reports 15, 14 and 96 for them.
		return when {
			// Only the UndercoverOther name is matched; the other CustomPoiType names give 0 here
			// while their typeId is 3.
			poiName == CustomPoiType.UndercoverOther.debugName -> 3
			// UnknownType's debug name is "Action", so "Action" yields 6, whereas "Unknown" is
			// PoiGenericType's name and yields 0.
			poiName == UnknownType.debugName -> 6
			poiName == SignboardType.debugName -> 8
			poiName == WorkshopType.DefaultServiceCategory.debugName ||
					poiName == WorkshopType.PromotedDiscountServiceCategory.debugName ||
					poiName == WorkshopType.PromotedServiceCategory.debugName ||
					poiName == WorkshopType.PromotedRecommendedServiceCategory.debugName ||
					poiName == WorkshopType.RecommendedServiceCategory.debugName -> 9
			poiName == RestaurantType.NoRecommendationRestaurantCategory.debugName ||
					poiName == RestaurantType.RecommendedRestaurantCategory.debugName -> 10
			poiName == HighwayType.debugName -> 11
			poiName == FuelType.ElectroCategory.debugName ||
					poiName == FuelType.ElectroPetrolCategory.debugName ||
					poiName == FuelType.EvlanorCategory.debugName ||
					poiName == FuelType.OtherFuel.debugName -> 12
			poiName == CameraType.UnknownTechnicalControlCategory.debugName ||
					poiName == CameraType.RegionalTechnicalControlCategory.debugName -> 13
			else -> 0
		}
	}

	/**
	 * The when has no else branch, so it must stay exhaustive over the sealed hierarchy and a new
	 * subclass will not compile until it gets an id. Families are matched with is, single objects
	 * by equality. MotilePoiType, TollType, GeocodeType and PoiGenericType all report 0, so 0
	 * alone does not identify a type.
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
			JalmevioType -> 14
			HighwayType -> 11
			SignboardType -> 8
			UnknownType -> 6
			// 96 lies outside the 0 to 15 range used by every other branch.
			SpeedCheckerType -> 96
			TollType -> 0
			GeocodeType -> 0
			PoiGenericType -> 0
		}

	/**
	 * protoId values within a family must stay unique and in step with the matching finder at the
	 * bottom of the file, which maps each id back to its object.
	 */
	sealed class PoiKind(debugName: String, val protoId: Int) : PoiType(debugName) {
		object DynamicUnknown : PoiKind("DynamicUnknown", 0)
		object DynamicPolice : PoiKind("DynamicPolice", 1)
		object DynamicSpeedCamera : PoiKind("DynamicSpeedCamera", 2)
		object DynamicInspection : PoiKind("DynamicInspection", 3)
		object DynamicDanger : PoiKind("DynamicDanger", 4)
		object DynamicStoppedVehicle : PoiKind("DynamicStoppedVehicle", 5)
		object DynamicAccident : PoiKind("DynamicAccident", 6)
		object DynamicRoadworks : PoiKind("DynamicRoadworks", 7)
		object DynamicUndercover : PoiKind("DynamicUndercover", 8)

		companion object DynamicPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findDynamicPoi()
		}
	}

	sealed class AreaPoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object StaticUnknown : AreaPoiType("StaticUnknown", 0)
		object StaticSpeedCamera : AreaPoiType("StaticSpeedCamera", 1)
		object StaticTrafficLightSpeedCamera : AreaPoiType("StaticTrafficLightSpeedCamera", 2)
		object StaticSpeedCameraStatistics : AreaPoiType("StaticSpeedCameraStatistics", 3)
		object StaticSpeedAndRedLightCamera : AreaPoiType("StaticSpeedAndRedLightCamera", 4)
		object StaticTrafficLightSpeedCameraStatistics : AreaPoiType("StaticTrafficLightSpeedCameraStatistics", 5)
		object StaticFeeControlCamera : AreaPoiType("StaticFeeControlCamera", 6)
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


	sealed class AdvertPoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object AdvertUnknown : AdvertPoiType("AdvertUnknown", 0)
		object AdvertAdvertising : AdvertPoiType("AdvertAdvertising", 1)
		object AdvertProfiAuto : AdvertPoiType("AdvertProfiAuto", 2)
		/**
		 * protoId 3 is unused in this family, so fromProtoId(3) resolves to AdvertUnknown.
		 */
		object AdvertPetrolStation : AdvertPoiType("AdvertPetrolStation", 4)
		object AdvertRestaurant : AdvertPoiType("AdvertRestaurant", 5)
		object AdvertPopup : AdvertPoiType("AdvertPopup", 6)

		companion object AdvertPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findAdvertPoi()
		}
	}

	sealed class CheckpointPoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object CheckpointUnknown : CheckpointPoiType("CheckpointUnknown", 0)
		object CheckpointSpeedChecker : CheckpointPoiType("CheckpointSpeedChecker", 1)
		/**
		 * Still decodable: fromProtoId(2) and fromProtoId(3) return these deprecated objects.
		 */
		@Deprecated("No longer needed. Alnoza has ended.") object CheckpointDropCounter : CheckpointPoiType("CheckpointDropCounter", 2)
		@Deprecated("No longer needed. Alnoza has ended.") object CheckpointSlowSchool : CheckpointPoiType("CheckpointSlowSchool", 3)

		companion object CheckpointPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findCheckpointPoi()
		}
	}

	sealed class MotilePoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object MotileUnknown : MotilePoiType("MotileUnknown", 0)
		object MotileSnow : MotilePoiType("MotileSnow", 1)
		object MotileGarbage : MotilePoiType("MotileGarbage", 2)

		companion object MotilePoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findMotilePoi()
		}
	}

	sealed class CustomPoiType(debugName: String, val protoId: Int) : PoiType(debugName) {
		object UndercoverOther : CustomPoiType("UndercoverOther", 0)
		object UndercoverSkoda : CustomPoiType("UndercoverSkoda", 1)
		object UndercoverRenault : CustomPoiType("UndercoverRenault", 2)
		object UndercoverKia : CustomPoiType("UndercoverKia", 3)
		object UndercoverOpel : CustomPoiType("UndercoverOpel", 4)
		object UndercoverPeugeot : CustomPoiType("UndercoverPeugeot", 5)
		object UndercoverFord : CustomPoiType("UndercoverFord", 6)
		object UndercoverFiat : CustomPoiType("UndercoverFiat", 7)
		object UndercoverAlfa : CustomPoiType("UndercoverAlfa", 8)
		object UndercoverVw : CustomPoiType("UndercoverVw", 9)
		object UndercoverMotocycle : CustomPoiType("UndercoverMotocycle", 10)
		object UndercoverAudi : CustomPoiType("UndercoverAudi", 11)
		object UndercoverBmw : CustomPoiType("UndercoverBmw", 12)
		object UndercoverMercedes : CustomPoiType("UndercoverMercedes", 13)
		object UndercoverHyundai : CustomPoiType("UndercoverHyundai", 14)
		object UndercoverMitsubishi : CustomPoiType("UndercoverMitsubishi", 15)
		object UndercoverToyota : CustomPoiType("UndercoverToyota", 16)
		object UndercoverCitroen : CustomPoiType("UndercoverCitroen", 17)
		object UndercoverLancia : CustomPoiType("UndercoverLancia", 18)
		object UndercoverDrone : CustomPoiType("UndercoverDrone", 19)
		object UndercoverDrop : CustomPoiType("UndercoverDrop", 20)

		companion object UndercoverPoiFinder {
			@JvmStatic
			fun fromProtoId(protoId: Int) = protoId.findUndercoverPoi()
		}
	}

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
}

/**
 * The else branch returns the same object as id 0, so any out-of-range value, negatives included,
 * is indistinguishable from 0 after decoding. The other finders below follow the same rule with
 * their own fallback.
 */
private fun Int.findDynamicPoi(): PoiType.PoiKind {
	return when (this) {
		0 -> PoiType.PoiKind.DynamicUnknown
		1 -> PoiType.PoiKind.DynamicPolice
		2 -> PoiType.PoiKind.DynamicSpeedCamera
		3 -> PoiType.PoiKind.DynamicInspection
		4 -> PoiType.PoiKind.DynamicDanger
		5 -> PoiType.PoiKind.DynamicStoppedVehicle
		6 -> PoiType.PoiKind.DynamicAccident
		7 -> PoiType.PoiKind.DynamicRoadworks
		8 -> PoiType.PoiKind.DynamicUndercover
		else -> PoiType.PoiKind.DynamicUnknown
	}
}

private fun Int.findStaticPoi(): PoiType.AreaPoiType {
	return when (this) {
		0 -> PoiType.AreaPoiType.StaticUnknown
		1 -> PoiType.AreaPoiType.StaticSpeedCamera
		2 -> PoiType.AreaPoiType.StaticTrafficLightSpeedCamera
		3 -> PoiType.AreaPoiType.StaticSpeedCameraStatistics
		4 -> PoiType.AreaPoiType.StaticSpeedAndRedLightCamera
		5 -> PoiType.AreaPoiType.StaticTrafficLightSpeedCameraStatistics
		6 -> PoiType.AreaPoiType.StaticFeeControlCamera
		else -> PoiType.AreaPoiType.StaticUnknown
	}
}

private fun Int.findUndercoverPoi(): PoiType.CustomPoiType {
	return when (this) {
		0 -> PoiType.CustomPoiType.UndercoverOther
		1 -> PoiType.CustomPoiType.UndercoverSkoda
		2 -> PoiType.CustomPoiType.UndercoverRenault
		3 -> PoiType.CustomPoiType.UndercoverKia
		4 -> PoiType.CustomPoiType.UndercoverOpel
		5 -> PoiType.CustomPoiType.UndercoverPeugeot
		6 -> PoiType.CustomPoiType.UndercoverFord
		7 -> PoiType.CustomPoiType.UndercoverFiat
		8 -> PoiType.CustomPoiType.UndercoverAlfa
		9 -> PoiType.CustomPoiType.UndercoverVw
		10 -> PoiType.CustomPoiType.UndercoverMotocycle
		11 -> PoiType.CustomPoiType.UndercoverAudi
		12 -> PoiType.CustomPoiType.UndercoverBmw
		13 -> PoiType.CustomPoiType.UndercoverMercedes
		14 -> PoiType.CustomPoiType.UndercoverHyundai
		15 -> PoiType.CustomPoiType.UndercoverMitsubishi
		16 -> PoiType.CustomPoiType.UndercoverToyota
		17 -> PoiType.CustomPoiType.UndercoverCitroen
		18 -> PoiType.CustomPoiType.UndercoverLancia
		19 -> PoiType.CustomPoiType.UndercoverDrone
		20 -> PoiType.CustomPoiType.UndercoverDrop
		else -> PoiType.CustomPoiType.UndercoverOther
	}
}

private fun Int.findSectionPoi(): PoiType.SectionPoiType {
	return when (this) {
		0 -> PoiType.SectionPoiType.SectionUnknown
		1 -> PoiType.SectionPoiType.SectionSpeedCamera
		else -> PoiType.SectionPoiType.SectionUnknown
	}
}

// AdvertPopup is never resolved from a proto id.
private fun Int.findAdvertPoi(): PoiType.AdvertPoiType {
	return when (this) {
		0 -> PoiType.AdvertPoiType.AdvertUnknown
		1 -> PoiType.AdvertPoiType.AdvertAdvertising
		2 -> PoiType.AdvertPoiType.AdvertProfiAuto
		4 -> PoiType.AdvertPoiType.AdvertPetrolStation
		5 -> PoiType.AdvertPoiType.AdvertRestaurant
		else -> PoiType.AdvertPoiType.AdvertUnknown
	}
}

private fun Int.findCheckpointPoi(): PoiType.CheckpointPoiType {
	return when (this) {
		0 -> PoiType.CheckpointPoiType.CheckpointUnknown
		1 -> PoiType.CheckpointPoiType.CheckpointSpeedChecker
		2 -> PoiType.CheckpointPoiType.CheckpointDropCounter
		3 -> PoiType.CheckpointPoiType.CheckpointSlowSchool
		else -> PoiType.CheckpointPoiType.CheckpointUnknown
	}
}

private fun Int.findMotilePoi(): PoiType.MotilePoiType {
	return when (this) {
		0 -> PoiType.MotilePoiType.MotileUnknown
		1 -> PoiType.MotilePoiType.MotileSnow
		2 -> PoiType.MotilePoiType.MotileGarbage
		else -> PoiType.MotilePoiType.MotileUnknown
	}
}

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

private fun Int.findRestaurantPoi(): PoiType.RestaurantType {
	return when (this) {
		0 -> PoiType.RestaurantType.NoRecommendationRestaurantCategory
		1 -> PoiType.RestaurantType.RecommendedRestaurantCategory
		else -> PoiType.RestaurantType.NoRecommendationRestaurantCategory
	}
}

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
