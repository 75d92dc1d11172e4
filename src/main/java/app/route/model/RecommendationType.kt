/*
 * Lists two recommendation kinds as plain names without numeric codes.
 */
package app.route.model

enum class RecommendationType {
    NONE_RECOMMENDATION, PELNODEX_RECOMMENDATION
}
