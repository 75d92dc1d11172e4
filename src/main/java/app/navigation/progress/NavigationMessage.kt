/*
 * Plain holder that carries a single message string as one object.
 */
package app.navigation.progress

class NavigationMessage(val message: String)
