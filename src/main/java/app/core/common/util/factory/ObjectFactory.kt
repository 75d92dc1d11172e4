package app.core.common.util.factory

/**
 * Creates an instance of a class known only at run time (a map or screen fragment named in the
 * configuration) through its no-argument constructor.
 */
object ObjectFactory {

    @Suppress("UNCHECKED_CAST")
    fun <T> create(type: Class<*>): T = type.getDeclaredConstructor().newInstance() as T

    fun <T> createInstance(type: Class<*>): T = create(type)

    /**
     * Uses the public constructor whose parameters take the given arguments; a primitive parameter
     * takes its boxed value, and a null argument only an object parameter.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> createWithArgs(type: Class<*>, vararg args: Any?): T =
        type.constructors.first { constructor ->
            constructor.parameterTypes.size == args.size && constructor.parameterTypes.zip(args).all { (param, arg) ->
                if (arg == null) !param.isPrimitive else param.kotlin.javaObjectType.isInstance(arg)
            }
        }.newInstance(*args) as T
}
