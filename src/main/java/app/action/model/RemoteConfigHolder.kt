/*
 * Declares an empty class with no members and a default constructor.
 */
package app.action.model

class RemoteConfigHolder
