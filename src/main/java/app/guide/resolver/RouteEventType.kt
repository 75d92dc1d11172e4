/*
 * Kinds of route request, each carrying a lowercase name as its sourceName.
 */
package app.guide.resolver

enum class RouteEventType(val sourceName: String) {

    NEW_ROUTE("new_route"), UPDATE_ROUTE("update_route"), OFF_ROUTE("off_route");

}
