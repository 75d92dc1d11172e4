/*
 * Describes one vehicle generation from JSON, with its id, name and list of AppVersion entries.
 */
package offer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VehicleGeneration(@SerializedName("generationId")
                        val generationId: Int,
                        @SerializedName("generationName")
                        val generationName: String,
                        @SerializedName("versions")
                        val versions: ArrayList<AppVersion>) : Serializable {
      /**
       * Shows the generation name whenever the object is displayed as text.
       */
      override fun toString(): String = generationName
}
