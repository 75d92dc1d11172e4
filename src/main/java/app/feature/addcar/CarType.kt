package app.feature.addcar

enum class CarType(val value: Int) {
    PELNODEX_CAR_TYPE(0),
    INSURANCE_CAR_TYPE(1);

    companion object {
        /**
         * An unknown value falls back to PELNODEX_CAR_TYPE instead of throwing.
         */
        fun fromValue(value: Int): CarType {
            for (carType in values()) {
                if (carType.value == value) {
                    return carType
                }
            }
            return PELNODEX_CAR_TYPE
        }
    }
}
