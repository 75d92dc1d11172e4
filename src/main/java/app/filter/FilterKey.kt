/*
 * Lists the filters the criteria can set, each with the parameter name used in request pairs.
 * Criteria build their getParams pairs from paramName. The range criteria report a FROM constant
 * as their key and can also emit the matching TO name.
 */
package app.filter

enum class FilterKey(val paramName: String) {
    BRAND_NAME("brandName"),
    BRAND("brandId"),
    MODEL_NAME("modelName"),
    MODEL("modelId"),
    BRAND_MODEL_ID("brandModelId"),
    FUEL_TYPE("fuelType"),
    BODY_TYPE("bodyType"),
    PRICE_FROM("priceFrom"),
    PRICE_TO("priceTo"),
    MILEAGE_FROM("mileageFrom"),
    MILEAGE_TO("mileageTo"),
    CAPACITY_FROM("engineCapacityFrom"),
    CAPACITY_TO("engineCapacityTo"),
    YEAR_FROM("yearFrom"),
    YEAR_TO("yearTo"),
    POWER_FROM("enginePowerFrom"),
    POWER_TO("enginePowerTo"),
    NO_ACCIDENT("noAccident"),
    FIRST_OWNER("firstOwner"),
    OC_VALID("insuranceActive"),
    DAMAGED("damage"),
    DOMESTIC("domestic"),
    GEARBOX_TYPE("transmissionType"),
    AIR_CONDITIONING("airConditioning"),

    BRAND_NEW("brandNew"),
    HAS_HISTORY("hasHistory"),

    FV("fv"),

    /**
     * These constants end in NAME, but their parameter names are ids. DistrictFilterCriterion
     * sends numeric voivodeship and district ids under them.
     */
    VOIVODESHIP_NAME("voivodeshipId"),
    DISTRICT_NAME("districtId"),

    OFFER_TYPES("offerTypes"),

    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    RANGE("range"),

    HASHED_ID("hashed_id"),

    TAGS("tags"),

    DEALER("dealerId")
}
