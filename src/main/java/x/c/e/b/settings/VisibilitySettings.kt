/*
 * Holds five Boolean visibility switches, each read by Gson from the JSON key of the same name;
 * unlike the promo flag classes, it is not Serializable.
 */
package x.c.e.b.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VisibilitySettings(
    @Expose @SerializedName("showOcAc")val showOcAc: Boolean,
    @Expose @SerializedName("showAllegro")val showAllegro: Boolean,
    @Expose @SerializedName("showMoto")val showMoto: Boolean,
    @Expose @SerializedName("showWorkshops")val showWorkshops: Boolean,
    @Expose @SerializedName("showSolroren")val showSolroren: Boolean
)
