/*
 * Reflection helpers that check whether classes can be loaded and that read the type arguments of
 * generic superclasses. findFirstLoadableClass tries the names in list order and returns the first
 * class that loads, or null if none does.
 */
package app.util

import java.lang.reflect.ParameterizedType

fun forName(className: String) =
    try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

fun <T> forNameOrNull(className: String): Class<out T>? =
    try {
        // The cast is unchecked, so a class that does not match T is not caught here.
        @Suppress("UNCHECKED_CAST")
        Class.forName(className) as Class<out T>
    } catch (noClassError: ClassNotFoundException) {
        null
    }

fun <T> List<String>.findFirstLoadableClass(): Class<out T>? =
    firstNonNullResult { forNameOrNull<T>(it) }

fun <T, R> List<T>.firstNonNullResult(transform: (T) -> R?): R? {
    for (value in this) {
        val result = transform(value)
        if (result != null) {
            return result
        }
    }
    return null
}

fun Class<*>.getSuperTypeArguments(): List<Class<*>> {
    return collectSuperTypeArguments(this)
}

// Collects the class type arguments of every parameterized superclass up the hierarchy
private fun collectSuperTypeArguments(clazz: Class<*>, list: MutableList<Class<*>> = ArrayList()): List<Class<*>> {
    val genericSuperclass = clazz.genericSuperclass
    if (genericSuperclass != null && genericSuperclass is ParameterizedType) {
        // Only arguments that are plain classes are kept. Type variables, wildcards and
        // parameterized arguments such as List<String> are dropped. The walk goes up to Object, so
        // closer superclasses contribute their arguments first.
        list.addAll(genericSuperclass.actualTypeArguments.mapNotNull { it as? Class<*> })
    }
    val superclass = clazz.superclass
    if (superclass != null) {
        return collectSuperTypeArguments(superclass, list)
    }
    return list
}
