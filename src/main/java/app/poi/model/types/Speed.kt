/*
 * Holds a single integer speed value, with no units or checks in this class.
 */
package app.poi.model.types

class Speed(val speed: Int)
