/*
 * Copies a Brand's id and name into a serializable object that Gson writes under the keys id and
 * name.
 */
package app.workshop.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.lorletix.features.workshopappointment.model.Brand

class CarBrand(brand: Brand): Serializable {
    @SerializedName("id")
    var brandId = brand.brandId
    @SerializedName("name")
    var brandName = brand.brandName
}
