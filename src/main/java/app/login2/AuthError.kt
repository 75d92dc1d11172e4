/*
 * Failure reasons that social login implementations pass to onFailToken, including user
 * cancellation.
 */
package app.login2

public enum class AuthError {
    NETWORK_ERROR,
    API_CONNECTION_FAIL,
    REGISTER_TOKEN_EMPTY,
    DEVELOPER_ERROR,
    ERROR_NEED_LOG_OUT,
    UNDEFINED_ERROR,
    NO_PERMISSION,
    NEW_USER_ERROR,
    FACEBOOK_GRAPH_PROBLEM,
    CANCELLED
}
