/*
 * Wraps Google Sign-In for one Callback. A single client, requesting email and an ID token for the
 * server client id, is built lazily once Google Play services are available. Interactive sign-in
 * is launched from an Activity, and its result must be read by that Activity in onActivityResult
 * through getSignedInAccountFromIntent, matching REQUEST_CODE_SIGN_IN. Silent sign-in reports
 * through the Callback instead. Start, silent sign-in and sign-out do nothing when Play services
 * are unavailable.
 */
package app.auth.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task
import pl.lorletix.libraries.googlelogin.R

class GoogleSignInHelper(context: Context, callback: Callback) : GoogleApiClient.OnConnectionFailedListener {

    interface Callback {
        fun onSignedIn(idToken: String, email: String)
        fun onError(statusCode: Int)
        fun onConnectionFailed()
    }

    /**
     * Null until Play services are available; created once by getGoogleSignInClient and reused
     * afterwards.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    val callback = callback

    init {
        // If Play services are unavailable now, the client stays null and each later call repeats
        // the check.
        getGoogleSignInClient(context)
    }

    companion object {
        /**
         * Passed to startActivityForResult so the host Activity can recognise the sign-in result.
         */
        const val REQUEST_CODE_SIGN_IN = 6613
    }

    /**
     * The ID token is requested for the server client id in resources, so the token is issued for
     * that backend.
     */
    private fun buildSignInOptions(context: Context): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(context.getString(R.string.google_server_client_id))
            .build()
    }

    // Creates the client only once, and only when Google Play services are available.
    fun getGoogleSignInClient(context: Context): GoogleSignInClient? {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.applicationContext) ==
            ConnectionResult.SUCCESS) {
            if (googleSignInClient == null) {
                googleSignInClient = GoogleSignIn.getClient(context.applicationContext,
                    buildSignInOptions(context.applicationContext))
            }
        }
        // Null only when no client was ever built; once built, it is returned even if a later
        // availability check fails.
        return googleSignInClient
    }

    /**
     * Returns the cached account without starting sign-in, or null when no one is signed in.
     */
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? {
        return GoogleSignIn.getLastSignedInAccount(context.applicationContext)
    }

    /**
     * getResult throws ApiException carrying the status code when interactive sign-in failed or
     * was cancelled.
     */
    @Throws(ApiException::class)
    fun getSignedInAccountFromIntent(data: Intent): GoogleSignInAccount? {
        return GoogleSignIn.getSignedInAccountFromIntent(data)
            .getResult(ApiException::class.java)
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    fun startSignIn(context: Context) {
        if (getGoogleSignInClient(context) != null) {
            val signInIntent = getGoogleSignInClient(context)!!.getSignInIntent()
            (context as Activity).startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN)
        }
    }

    fun signOut(context: Context) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.applicationContext) ==
            ConnectionResult.SUCCESS) {
            // The availability check above guarantees a non-null client here, so the !! cannot
            // fail.
            getGoogleSignInClient(context)!!.signOut()
        }
    }

    fun silentSignIn(context: Context) {
        if (getGoogleSignInClient(context) != null) {
            val pendingResult: Task<GoogleSignInAccount> = getGoogleSignInClient(context)!!.silentSignIn()
            // Silent sign-in can finish at once when a valid cached sign-in exists; that immediate
            // success is handled here. Blank token or email gives -1. The listener below checks
            // only for null and reports 4.
            if (pendingResult.isSuccessful) {
                val account = pendingResult.getResult()!!
                val idToken = account.idToken
                val email = account.email
                if (idToken.isNullOrBlank() || email.isNullOrBlank()) {
                    callback.onError(-1)
                } else {
                    callback.onSignedIn(idToken, email)
                }
            } else {
                // Silent sign-in is still pending; report the result once it completes.
                pendingResult.addOnCompleteListener {
                    // isSuccessful is also false for a task that has already failed. A listener
                    // added to a completed task still runs, so that failure is thrown by getResult
                    // here.
                    try {
                        val account = it.getResult(ApiException::class.java)!!
                        val idToken = account.idToken
                        val email = account.email
                        if (idToken != null && email != null) {
                            callback.onSignedIn(idToken, email)
                        } else {
                            callback.onError(4)
                        }
                    } catch (e: ApiException) {
                        // The ApiException status code indicates the detailed failure reason.
                        e.printStackTrace()
                        callback.onError(e.statusCode)
                    }
                }
            }
        }
    }

    /**
     * Forwards connection failures to the callback without the ConnectionResult details.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        callback.onConnectionFailed()
    }
}
