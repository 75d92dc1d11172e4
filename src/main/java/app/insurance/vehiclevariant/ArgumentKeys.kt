/*
 * Holds the argument Bundle key for the fragment's vehicle id.
 */
package app.insurance.vehiclevariant

internal const val VEHICLE_ID_KEY = "YuVehicleChooseVariantFragment.VEHICLE_ID"
