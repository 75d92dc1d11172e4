package app.core.common.util.factory

/**
 * Creates an instance of a class known only at run time (a map or screen fragment named in the
 * configuration) through its no-argument constructor.
 */
object ObjectFactory {

    @Suppress("UNCHECKED_CAST")
    fun <T> create(type: Class<*>): T = type.getDeclaredConstructor().newInstance() as T

    fun <T> createInstance(type: Class<*>): T = create(type)
}
