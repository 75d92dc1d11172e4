/*
 * Holds one Boolean flag; as a plain class, instances compare by reference, not by value.
 */
package app.radio.event

class AllowToShowEvent(val allowToShow: Boolean)
