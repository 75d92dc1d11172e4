package app.drive.mode

/**
 * Drive mode.
 */
enum class DriveMode(val value: Int) {

    /**
     * Day.
     */
    DAY(0),

    /**
     * Night.
     */
    NIGHT(1);

    /**
     * Any value other than 0 maps to NIGHT, and true maps to DAY.
     */
    companion object {

        /**
         * Get drive mode.
         */
        fun fromInt(value: Int) = if (value == 0) DAY else NIGHT

        /**
         * Get drive mode.
         */
        fun fromBoolean(value: Boolean) = if (value) DAY else NIGHT
    }
}
