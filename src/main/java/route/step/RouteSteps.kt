/*
 * Holds an ordered list of step strings as a single object.
 */
package route.step

class RouteSteps(val steps: List<String>)
