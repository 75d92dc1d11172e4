/*
 * Captures the generic type VehicleHistory2 at runtime for Gson.
 */
package offer.model

import com.google.gson.reflect.TypeToken

class CarHistoryTypeCapture : TypeToken<VehicleHistory2>()
