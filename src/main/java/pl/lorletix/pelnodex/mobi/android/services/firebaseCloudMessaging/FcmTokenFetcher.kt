package pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging

import androidx.annotation.Keep

import app.token.fetch.TokenFetcher

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout

@Keep
class FcmTokenFetcher : TokenFetcher {
    /**
     * Any failure, including the 5 second timeout, returns null instead of throwing, unless the caller
     * is cancelled.
     */
    override suspend fun fetchToken(): String? = try {
        withTimeout(5000) {
            FirebaseMessaging.getInstance().token.await()
        }
    } catch (t: Throwable) {
        currentCoroutineContext().ensureActive()
        null
    }
}
