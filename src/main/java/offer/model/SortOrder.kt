/*
 * Pairs each sort choice with a direction and a field name, and NONE leaves both empty.
 */
package offer.model

enum class SortOrder (val order: String, val orderBy: String){
    NONE("",""),
    PRICE_ASC ("ASC","price"),
    PRICE_DESC ("DESC","price"),
    MILEAGE_ASC("ASC","mileage"),
    MILEAGE_DESC ("DESC","mileage")
}
