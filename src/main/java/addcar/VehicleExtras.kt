/*
 * Defines the key used to pass a vehicle id as an extra, shared across the addcar package.
 */
package addcar

const val VEHICLE_ID_EXTRA = "extra_vehicle_id"
