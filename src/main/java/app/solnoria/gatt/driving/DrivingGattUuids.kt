/*
 * Declares the driving service UUID, visible only within this file.
 */
package app.solnoria.gatt.driving

private const val UUID = "27831580-33EE-9B9C-124D-109D6B0C0A91"
