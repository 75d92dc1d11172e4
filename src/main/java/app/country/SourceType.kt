/*
 * Wraps an integer source type, with TYPE_A and TYPE_B as the defined values.
 */
package app.country

internal class SourceType(@param:SourceType.SourceTypeAnnotation val type: Int) {

    val typeCode: Int
        get() = type

    @Retention(AnnotationRetention.SOURCE)
    annotation class SourceTypeAnnotation

    companion object {
        const val TYPE_A = 0
        const val TYPE_B = 1
    }
}
