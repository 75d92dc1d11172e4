/*
 * Contract through which a nick check reports its single NickModel result.
 */
package app.auth.nick

interface NickCallback {

    fun onResult(model: NickModel)
}
