/*
 * Declares blocking geocode storage operations for worker threads. It also offers coroutine
 * wrappers that move each call onto Dispatchers.IO with withContext and hand it to the blocking
 * form. Vararg and array variants convert with asList and reuse the list operations. Implementers
 * therefore provide the list methods, deleteItem, contains and replaceAllAsync.
 */
package app.geocode.db

import androidx.annotation.WorkerThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lorletix.libraries.geocode.WaypointsGeocode

interface GeocodeManager {
	@WorkerThread
	fun getAll(): List<WaypointsGeocode>

	@WorkerThread
	fun getWhere(name: String): List<WaypointsGeocode>

	@WorkerThread
	fun insertAll(items: List<WaypointsGeocode>)

	@WorkerThread
	fun replaceAll(items: List<WaypointsGeocode>)

	@WorkerThread
	fun deleteAll(items: List<WaypointsGeocode>)

	/**
	 * asList wraps the vararg array as a list view rather than building a new list.
	 */
	@WorkerThread
	fun insertVarargs(vararg items: WaypointsGeocode) = insertAll(items.asList())

	@WorkerThread
	fun replaceVarargs(vararg items: WaypointsGeocode) = replaceAll(items.asList())

	@WorkerThread
	fun deleteItem(item: WaypointsGeocode)

	@WorkerThread
	fun contains(item: WaypointsGeocode): Boolean

	suspend fun getAllAsync(): List<WaypointsGeocode> = withContext(Dispatchers.IO) { getAll() }

	suspend fun getWhereAsync(name: String): List<WaypointsGeocode> = withContext(Dispatchers.IO) { getWhere(name) }

	suspend fun insertAllAsync(items: List<WaypointsGeocode>) {
		withContext(Dispatchers.IO) { insertAll(items) }
	}

	/**
	 * Unlike its siblings this has no default body, so each implementer picks the thread, and
	 * replaceVarargsAsync inherits that choice.
	 */
	suspend fun replaceAllAsync(items: List<WaypointsGeocode>)

	suspend fun deleteAllAsync(items: List<WaypointsGeocode>) {
		withContext(Dispatchers.IO) { deleteAll(items) }
	}

	suspend fun insertVarargsAsync(items: Array<WaypointsGeocode>) = insertAllAsync(items.asList())

	suspend fun replaceVarargsAsync(items: Array<WaypointsGeocode>) = replaceAllAsync(items.asList())

	/**
	 * Removes through deleteItem on Dispatchers.IO, so matching follows the implementer's
	 * deleteItem.
	 */
	suspend fun deleteByCoordsAsync(item: WaypointsGeocode) {
		withContext(Dispatchers.IO) { deleteItem(item) }
	}

	suspend fun deleteAllVarargsAsync(items: Array<WaypointsGeocode>) = deleteAllAsync(items.asList())

	suspend fun existsAsync(item: WaypointsGeocode): Boolean = withContext(Dispatchers.IO) { contains(item) }
}
