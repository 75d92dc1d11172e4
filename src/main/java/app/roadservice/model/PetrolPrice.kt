/*
 * A Serializable value pairing an integer prize with a FuelType2.
 */
package app.roadservice.model

import java.io.Serializable

data class PetrolPrice(
  val prize: Int,
  val fuelType: FuelType2,
) : Serializable {
  /**
   * Log output labels the value PetrolPriceProto, not PetrolPrice.
   */
  override fun toString(): String = "PetrolPriceProto(prize=$prize, fuelType=$fuelType)"
}
