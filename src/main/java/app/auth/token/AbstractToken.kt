package app.auth.token

import androidx.annotation.CallSuper
import app.config.build.UserAccountStore
import login.oauth.LoginResponseModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.lorletix.libraries.login.auth.jwt.Tokens

abstract class AbstractToken {

	private val mutex by lazy { Mutex() }
	private var expiresAt = 0L
	private var token = ""

	abstract val cacheName: String
	abstract val cacheKey: String

	abstract suspend fun fetch(): LoginResponseModel?

	suspend fun get(): String? {
		// The lock makes concurrent callers wait here, so only one of them runs fetch while
		// the token is invalid.
		mutex.withLock {
			if (isValid()) {
				return token
			}

			val loginResponseModel = fetch()

			return if (loginResponseModel != null) {
				Tokens.setTokens(loginResponseModel)
				// Returns whatever the token field holds after Tokens.setTokens has run. It is not
				// read from loginResponseModel.
				token
			} else {
				null
			}
		}
	}

	@CallSuper
	open fun store(value: String, expiresInSeconds: Long) {
		this.token = value
		// expiry is kept 10 seconds earlier than the given lifetime
		this.expiresAt = System.currentTimeMillis() + expiresInSeconds * 1000 - 10000
		UserAccountStore.saveToken(cacheKey, expiresAt, cacheName, value)
	}

	/**
	 * Clears token and expires date.
	 */
	fun clear() {
		this.token = ""
		// An expiry of 0 makes isValid false for any real clock. The empty token is also written
		// to the store.
		this.expiresAt = 0L
		UserAccountStore.saveToken(cacheKey, expiresAt, cacheName, this.token)
	}

	/**
	 * Returns true while token is not expired.
	 */
	fun isValid(): Boolean {
		val currentTime = System.currentTimeMillis()
		return currentTime < expiresAt
	}

	/**
	 * Get cached token data
	 */
	fun refresh() {
		// Replaces the in-memory pair with the stored one: first is the token, second the expiry
		// in epoch milliseconds.
		val token = UserAccountStore.getStoredToken(cacheName, cacheKey)
		this.token = token.first
		this.expiresAt = token.second
	}
}
