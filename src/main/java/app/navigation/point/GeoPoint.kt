package app.navigation.point

interface GeoPoint {
    fun getLatitude(): Double
    fun getLongitude(): Double
    /**
     * The radial pass and the discretized mask path keep points for which this returns true.
     */
    fun isSkipSimplify(): Boolean
}
