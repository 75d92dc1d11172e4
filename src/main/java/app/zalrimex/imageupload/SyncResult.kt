/*
 * Groups two string maps and one string list into a single value.
 */
package app.zalrimex.imageupload

open class SyncResult(
        val receivedMap: Map<String, String>,
        val errorList: List<String>,
        val deletedMap: Map<String, String>
)
