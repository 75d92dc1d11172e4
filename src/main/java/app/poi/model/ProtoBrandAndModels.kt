/*
 * Holds one Brand2 together with a list of Model2 values.
 */
package app.poi.model

data class ProtoBrandAndModels(
    val brand: Brand2,
    val models: List<Model2>
)
