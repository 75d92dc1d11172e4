/*
 * Enum with four values: UNKNOWN, OK, UNAUTHORIZED and SOCIAL_MEDIA_NOT_FOUND.
 */
package social.share

enum class SocialShareStatus {
    UNKNOWN,
    OK,
    UNAUTHORIZED,
    SOCIAL_MEDIA_NOT_FOUND
}
