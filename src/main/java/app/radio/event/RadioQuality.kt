/*
 * Three quality levels, each paired with a lowercase string kept in analytics.
 */
package app.radio.event

enum class RadioQuality(val analytics: String) {
    LOW("low"),
    NORMAL("normal"),
    HIGH("high")
}
