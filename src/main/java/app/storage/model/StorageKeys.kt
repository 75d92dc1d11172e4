/*
 * Constant string keys in a companion object, used as StorageKeys.BEACON_KEY without an instance.
 */
package app.storage.model

class StorageKeys {

    companion object {
        const val BEACON_KEY = "beac"
        const val WIF_KEY = "wif"
        const val P_UUIDS_KEY = "p_uuids"
        const val A_UUIDS_KEY = "a_uuids"
    }
}
