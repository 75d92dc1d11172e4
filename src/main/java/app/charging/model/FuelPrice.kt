/*
 * Holds a fuel price for Gson and Java serialization, storing the source and fuel type as name
 * strings that the getters turn back into enums.
 */
package app.charging.model

import app.roadservice.model.FuelType2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FuelPrice(
    fuelType: FuelType2,
    price: Int,
    dataSource: DataSource = DataSource.USER
) : Serializable {
    @Expose
    @SerializedName("price")
    private var price: Int = price

    @Expose
    @SerializedName("source")
    private val source: String = dataSource.name

    @Expose
    @SerializedName("fuelType")
    private val fuelType: String = fuelType.name

    fun getSource(): DataSource {
        return DataSource.fromName(source)
    }

    fun getFuelType(): FuelType2 {
        return FuelType2.findByName(fuelType)
    }

    fun toGasTypeItem(): GasTypeItem {
        // The price is kept in hundredths, so 459 becomes 4.59f, and the item's flag is set only
        // for the FLOTEX source.
        return GasTypeItem(price / 100f, getFuelType(), getSource() == DataSource.FLOTEX)
    }

    fun getPrice(): Int {
        return price
    }

    fun setPrice(price: Int) {
        this.price = price
    }
}
