/*
 * Carries promo tile flags read by Gson: for each of seven tiles, an enabled Boolean and an Int
 * shimmer value, each taken from the JSON key in its SerializedName.
 */
package x.c.e.b.promotiles

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, so an instance can be stored as a Bundle or Intent extra. Property names differ
 * from the JSON keys, so renaming a property leaves parsing unchanged, while editing a
 * SerializedName value does not.
 */
class PromoTileFlags(
    @Expose @SerializedName("OcAc") val ocAcEnabled: Boolean,
    @Expose @SerializedName("OcAcShimmer") val ocAcShimmer: Int,
    @Expose @SerializedName("Jalmevio") val jalmevioEnabled: Boolean,
    @Expose @SerializedName("JalmevioShimmer") val jalmevioShimmer: Int,
    @Expose @SerializedName("Alnoza") val alnozaEnabled: Boolean,
    @Expose @SerializedName("AlnozaShimmer") val alnozaShimmer: Int,
    @Expose @SerializedName("Shop") val shopEnabled: Boolean,
    @Expose @SerializedName("ShopShimmer") val shopShimmer: Int,
    @Expose @SerializedName("Auto") val autoEnabled: Boolean,
    @Expose @SerializedName("AutoShimmer") val autoShimmer: Int,
    @Expose @SerializedName("Coupons") val couponsEnabled: Boolean,
    @Expose @SerializedName("CouponsShimmer") val couponsShimmer: Int,
    @Expose @SerializedName("Alert") val alertEnabled: Boolean,
    @Expose @SerializedName("AlertShimmer") val alertShimmer: Int
) : Serializable
