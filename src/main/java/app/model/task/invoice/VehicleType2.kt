/*
 * Lists the vehicle kinds, with UNKNOWN_TYPE first at ordinal zero.
 */
package app.model.task.invoice

enum class VehicleType2 {
    UNKNOWN_TYPE,
    CAR,
    TRUCK,
    BUS,
    TRACTOR,
    MOTORCYCLE,
    MOPED,
    SEMI_TRAILER,
    TRAILER,
    TROLLEYBUS
}
