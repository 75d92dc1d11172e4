/*
 * Contract through which registration reports its single RegisterModel result.
 */
package app.auth.register

interface RegisterCallback {

    fun onResult(model: RegisterModel)
}
