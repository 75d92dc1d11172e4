/*
 * Empty class with no fields or members, so its instances carry no data.
 */
package app.backup.model2

class PlaceholderModel {
}
