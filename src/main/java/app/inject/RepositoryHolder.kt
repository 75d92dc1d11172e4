/*
 * Holds a LogRepository that Koin resolves lazily on first access.
 */
package app.inject

import app.data.repository.LogRepository
import org.koin.java.KoinJavaComponent.inject

class RepositoryHolder {
    private val repository: LogRepository by inject<LogRepository>(LogRepository::class.java)
}
