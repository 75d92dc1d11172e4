package app.form.validation2

/**
 * What a form field holds; FieldValidator checks each kind by its own rule. Only the street prefix and the apartment
 * number may stay empty.
 */
enum class FieldType(val optional: Boolean = false) {
    CAR_BRAND, CAR_MODEL, CAR_REG_NUMBER, CAR_FUEL_TYPE, CAR_ENGINE_CAPACITY, CAR_WEIGHT, CAR_TOTAL_WEIGHT, CAR_VIN,
    CAR_PROD_YEAR, CAR_NUM_SEATS, CAR_ENGINE_POWER,
    PERSON_NAME, PERSON_SURNAME, PERSON_PESEL,
    ADDRESS_POSTAL_CODE, ADDRESS_CITY, ADDRESS_STREET_PREFIX(true), ADDRESS_STREET, ADDRESS_HOUSE_NUM,
    ADDRESS_APARTMENT_NUM(true),
    DATE, NODE
}
