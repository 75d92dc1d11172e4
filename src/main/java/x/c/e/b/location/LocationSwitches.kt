package x.c.e.b.location

/**
 * Turns the Google and Huawei location providers on or off in the location configuration
 */
internal interface LocationSwitches {

    /**
     * Each location feature calls only its own method from applyConfig.
     */
    fun enableGoogleLocation(enable: Boolean)
    fun enableHuaweiLocation(enable: Boolean)
}
