/*
 * Declares the driving-state characteristic UUID, visible only within this file.
 */
package app.solnoria.gatt.driving.state

private const val UUID = "27831581-33EE-9B9C-124D-109D6B0C0A91"
