package app.model.promo.capping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IdList(
        ids: Array<Int>
) {

    /**
     * Nullable; readers treat null as empty, and addId creates the list when it is missing.
     */
    @SerializedName("ids")
    @Expose
    private var ids: MutableList<Int>? = ids.toMutableList()

    fun containsId(id: Int) = this.ids.orEmpty().contains(id)

    // Returns the result of add(), or Unit when the list had to be created
    fun addId(id: Int) = this.ids?.add(id) ?: let { this.ids = mutableListOf(id) }

    override fun toString() = ids.orEmpty().joinToString()
}
