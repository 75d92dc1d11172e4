package pl.lorletix.pelnodex.mobi.android.common.services.updates

/**
 * What an update does to a pending list: add its items, or clear the list.
 */
object UpdateKind {
    enum class Action { ADD, CLEAR }
}
