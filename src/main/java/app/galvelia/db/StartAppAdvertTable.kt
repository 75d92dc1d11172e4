/*
 * Declares a file-private constant naming the StartAppAdvert table.
 */
package app.galvelia.db

private const val tableName = "StartAppAdvert"
