/*
 * Three view sizes, which Gson writes by their constant names by default.
 */
package app.backup.model2

enum class ViewSize {
    SMALL,
    DEFAULT,
    LARGE
}
