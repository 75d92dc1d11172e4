/*
 * Names for the statistics table and database, private so only this file sees them.
 */
package app.advert.statistics.db

private const val TABLE_NAME = "AdvertStatistics"
private const val DATABASE_NAME = "AdvertStatisticsRoomDatabase"
