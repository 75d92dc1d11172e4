/*
 * Pairs a LoginError status with an optional user; passing only a user sets status OK.
 */
package app.login4

import app.user.User2

data class LoginResult2(val status: LoginError, val user: User2? = null) {
    constructor(user: User2) : this(LoginError.OK, user)

    override fun toString(): String {
        return "LoginResult(status=$status, user=$user)"
    }
}
