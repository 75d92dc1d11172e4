/*
 * Declares a class with no constructor parameters, body or members.
 */
package app.events2

class EventsHolder2
