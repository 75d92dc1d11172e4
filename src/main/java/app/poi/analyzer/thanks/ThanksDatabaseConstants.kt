/*
 * Names Room uses for the thanks database file and table.
 */
package app.poi.analyzer.thanks

internal object ThanksDatabaseConstants {

    const val DATABASE_NAME = "ThanksRoomDatabase"
    const val TABLE_NAME = "Thanks"
}
