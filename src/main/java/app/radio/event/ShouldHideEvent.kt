/*
 * Plain class with one Boolean; instances compare by reference, not by value.
 */
package app.radio.event

class ShouldHideEvent(val shouldHide: Boolean)
