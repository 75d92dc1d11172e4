/*
 * Lets an implementer hand out an Android Activity on request.
 */
package app.map.poi.nearest

import android.app.Activity

interface ActivityProvider {
    fun getActivity(): Activity
}
