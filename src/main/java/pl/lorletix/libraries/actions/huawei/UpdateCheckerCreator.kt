package pl.lorletix.libraries.actions.huawei

import android.app.Activity

/**
 * Made by the Huawei update module, which is looked up by class name and may be absent from the build.
 */
interface UpdateCheckerCreator {
    fun create(activity: Activity): UpdateChecker
}
