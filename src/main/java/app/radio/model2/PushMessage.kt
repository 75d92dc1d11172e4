/*
 * Gson model of an incoming push payload: a title, a text and optional display data such as
 * images, actions, priority and a silent-hour range. It carries the deprecation marker.
 */
package app.radio.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Deprecated(message = "NewPushMessage")
class PushMessage(
    @Expose
    @SerializedName("categoryId")
    private val _categoryId: Int?,
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("text")
    val text: String,
    @Expose
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @Expose
    @SerializedName("appView")
    val appView: Int? = null,
    @Expose
    @SerializedName("extra")
    val extra: String? = null,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @Expose
    @SerializedName("actions")
    val actions: List<RadioItem>? = null,
    @Expose
    @SerializedName("longerText")
    val longerText: String? = null,
    @Expose
    @SerializedName("priority")
    val priority: Priority? = null,
    @Expose
    @SerializedName("silentHourFrom")
    val silentHourFrom: Int? = null,
    @Expose
    @SerializedName("silentHourTo")
    val silentHourTo: Int? = null
) {

    /**
     * A missing categoryId in the JSON reads as 0, so callers always get a non-null Int.
     */
    val categoryId: Int
        get() = _categoryId ?: 0
}
