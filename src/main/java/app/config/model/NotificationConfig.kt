package app.config.model

import com.google.gson.annotations.SerializedName

/**
 * Definicja notyfikacji do wyświetlenia
 */
class NotificationConfig(
        @SerializedName("additional_distance_m") val additionalDistanceM: Int,
        @SerializedName("additional_speed_kmh") val additionalSpeedKmh: Int,
        @SerializedName("notification_title") val notificationTitle: String,
        @SerializedName("notificaiton_text") val notificationText: String,
        @SerializedName("notification_promo_title") val notificationPromoTitle: String,
        @SerializedName("notificaiton_promo_text") val notificationPromoText: String
)
