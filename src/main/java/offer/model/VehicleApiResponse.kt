/*
 * Carries a vehicle lookup result from JSON: brand, model, generation and version identifiers, a
 * main tag, the input phrase and an empty flag. Every field is nullable and defaults to null, so
 * any key missing from the JSON stays null and readers must check each one.
 */
package offer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VehicleApiResponse(@SerializedName("brand")
                              var brand: Identifier? = null,
                              @SerializedName("model")
                              var model: Identifier? = null,
                              @SerializedName("generation")
                              var generation: Identifier? = null,
                              @SerializedName("version")
                              var version: Identifier? = null,
                              @SerializedName("mainTag")
                              var mainTag: Int? = null,
                              @SerializedName("inputPhrase")
                              var inputPhrase: String? = null,
                              @SerializedName("empty")
                              var empty: Boolean? = null) : Serializable
