/*
 * Lists four place categories: bar, restaurant, inn and hotel.
 */
package app.charging.model

enum class PlaceType {
    BAR, RESTAURANT, INN, HOTEL
}
