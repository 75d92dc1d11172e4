package app.login4

import app.user.User2

data class LoginResult2(val status2: LoginError, val user2: User2? = null) {
    /**
     * Shorthand for a successful result that carries the logged-in user.
     */
    constructor(user: User2) : this(LoginError.OK, user)

    override fun toString(): String {
        return "LoginResult(status=$status2, user=$user2)"
    }
}
