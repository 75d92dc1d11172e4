/*
 * Holds one dashboard toolbar shortcut as a Gson-mapped, serializable value whose one-letter JSON
 * keys fill position, icon and an optional link that defaults to null.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DashboardToolbarShortcuts(

    @SerializedName("p") var position: Int,
    @SerializedName("i") var icon: String?,
    @SerializedName("l") var link: String? = null

) : Serializable {
    /**
     * Wraps icon and link in single quotes, so a null value prints as the text null inside the
     * quotes.
     */
    override fun toString(): String {
        return "DashboardToolbarShortcuts{" +
                "position=" + position +
                ", icon='" + icon + '\''.toString() +
                ", link='" + link + '\''.toString() +
                '}'.toString()
    }

}
