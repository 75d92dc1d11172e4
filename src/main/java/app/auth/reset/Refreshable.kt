/*
 * Contract with a single parameterless reset method that implementers must provide.
 */
package app.auth.reset

interface Refreshable {

	fun reset()
}
