/*
 * Pairs a LoginSocialStatus with an optional user; passing only a user sets status OK.
 */
package app.login4

import app.user.User2

data class LoginSocialModel(val status: LoginSocialStatus, val user: User2? = null) {
    constructor(user: User2) : this(LoginSocialStatus.OK, user)
    override fun toString(): String {
        return "LoginSocialModel(status=$status, user=$user)"
    }

}
