/*
 * Represents a brand, optionally narrowed to one model, as a filter criterion that Gson can fill
 * from the brandName, brandId, modelId and modelName keys. Its single request parameter combines
 * both ids into one string. The model id is omitted when there is no model or when modelId is -2.
 * Equality and hashing both use all four fields, so two filters match only when every field
 * matches.
 */
package offer.model

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BrandsModelFilter : Serializable, FilterCriterion {

    @SerializedName("brandName")
    var brandName: String? = null

    @SerializedName("brandId")
    var brandId: Int? = null

    @SerializedName("modelId")
    var modelId: Int? = null

    @SerializedName("modelName")
    var modelName: String? = ""

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as BrandsModelFilter
        if (modelName != that.modelName) return false
        return if (brandName != that.brandName) false else brandId == that.brandId && modelId == that.modelId
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, so equal filters hash alike. The Int ids contribute
        // their own values, and a null field contributes 0.
        var result = if (modelName != null) modelName.hashCode() else 0
        result = 31 * result + if (brandName != null) brandName.hashCode() else 0
        result = 31 * result + if (brandId != null) brandId!! else 0
        result = 31 * result + if (modelId != null) modelId!! else 0
        return result
    }

    override fun getHumanReadableString(context: Context?): String {
        // The model name is appended only when modelId is set. A null brandName prints as "null",
        // because toString is called on the nullable value.
        return if (modelId != null) {
            brandName.toString() + " " + modelName
        } else {
            brandName.toString()
        }
    }

    override val key: FilterKey
        get() = FilterKey.BRAND_MODEL_ID

    override fun getStringParamValue(): String {
        // For example, brandId 5 with modelId 12 gives "5_12", while modelId null or -2 gives "5".
        // A null brandId gives "null".
        return if (modelId == null || modelId != -2) {
            if (modelId != null) "$brandId" + "_" + modelId else brandId.toString()
        } else {
            "$brandId"
        }
    }

    override fun getParams(): List<Pair<String, String>> {
        // The parameter name here is the enum constant name BRAND_MODEL_ID, not a paramName
        // property as in BodyType.
        return listOf(Pair(FilterKey.BRAND_MODEL_ID.name, getStringParamValue()))
    }
}
