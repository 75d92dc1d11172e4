package pl.lorletix.libraries.actions.huawei

/**
 * Checks the Huawei store for a newer version of the app.
 */
interface UpdateChecker {
    fun checkForUpdates()
}
