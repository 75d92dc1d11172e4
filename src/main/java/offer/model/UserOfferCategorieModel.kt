/*
 * Gson-mapped, serializable offer category: filter field name and value, name, page header and
 * title, and URL order, all nullable.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserOfferCategorieModel (
    @SerializedName("filterFieldName") var filterFieldName: String?,
    @SerializedName("filterFieldValue") var filterFieldValue: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("pageHeader") var pageHeader: String?,
    @SerializedName("pageTitle") var pageTitle: String?,
    @SerializedName("urlOrder") var urlOrder: Int?
) : Serializable
