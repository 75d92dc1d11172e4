package app.core.libraries.time

import app.device.Clock2

/**
 * Current server time in milliseconds: the device clock corrected by the offset the server
 * reported.
 */
val serverTime: Long
    get() = Clock2.getServerTime()
