package app.net.message

abstract class ProtobufRouteRequest: ProtobufRequest() {
    abstract fun getRouteMap(): Map<Int, Class<out ProtobufMessage>>

    abstract fun getPair(): Pair<Int, Int>

    /**
     * group and code mirror pair and are read anew on each access.
     */
    val group: Int
        get() = (getPair().first)

    val code: Int
        get() = (getPair().second)

    // The header is the one of the route's group.
    fun getHeaderSource(): Int = group
}
