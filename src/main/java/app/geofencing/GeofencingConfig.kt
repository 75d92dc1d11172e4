/*
 * Holds the geofencing settings that Gson reads from JSON, where only the fields marked Expose are
 * used. It meets the Availability contract by reporting the private isAvailable flag.
 */
package app.geofencing

import app.action.model.Availability
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeofencingConfig(
        @Expose
        @SerializedName("isAvailable")
        private val available: Boolean,

        @Expose
        @SerializedName("cooldownTime")
        val cooldownTime: Long,

        @Expose
        @SerializedName("poiCooldownTime")
        val poiCooldownTime: Long,

        @Expose
        @SerializedName("notificationDelay")
        val notificationDelay: Long,

        @Expose
        @SerializedName("maxPushPerPoi")
        val maxPushPerPoi: Int
): Availability {
        /**
         * The JSON key isAvailable lands in the private available property, and this getter
         * publishes it under the interface name.
         */
        override val isAvailable: Boolean get() {
                return available
        }
}
