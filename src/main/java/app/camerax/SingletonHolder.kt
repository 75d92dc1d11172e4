/*
 * Declares an empty singleton object with no members.
 */
package app.camerax

object SingletonHolder
