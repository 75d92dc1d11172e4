/*
 * Lists traffic levels as plain names, UNKNOWN first, then LOW up to SEVERE.
 */
package app.route.model

enum class TrafficLevel {
    UNKNOWN,
    LOW,
    MODERATE,
    HEAVY,
    SEVERE,
}
