/*
 * Declares a class with no fields; as a plain class, each instance compares by reference.
 */
package app.radio.event

class EmptyRadioEvent
