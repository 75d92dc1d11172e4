/*
 * The two values passed with a CarButton to CarButtonListener.onStateChanged.
 */
package app.solroren.state

enum class CarState {
    AddCar, ChangeCar
}
