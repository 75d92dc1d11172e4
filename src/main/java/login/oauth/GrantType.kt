/*
 * Grant types for the token request, where each value string is passed to OAuth2User as grantType.
 */
package login.oauth

enum class GrantType(val value: String) {
    PASSWORD("password"), GOOGLE("google_token_exchange"),
    FACEBOOK("facebook_token_exchange"), HUAWEI("huawei_token_exchange"),
    APPLE("apple_token_exchange");
}
