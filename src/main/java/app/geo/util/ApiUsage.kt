/*
 * Source-only marker naming the Platform2 values that use a class, field, function or constructor.
 */
package app.geo.util

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR
)
@Retention(AnnotationRetention.SOURCE)
annotation class ApiUsage(
    val usedBy: Platform2,
    vararg val alsoUsedBy: Platform2
)
