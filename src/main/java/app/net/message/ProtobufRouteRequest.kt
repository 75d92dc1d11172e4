package app.net.message

abstract class ProtobufRouteRequest: ProtobufRequest() {
    abstract val routeMap: Map<Int, Class<out ProtobufMessage>>

    abstract val pair: Pair<Int, Int>

    /**
     * first and second mirror pair and are read anew on each access.
     */
    val first: Int
        get() = (pair.first)

    val second: Int
        get() = (pair.second)
}
