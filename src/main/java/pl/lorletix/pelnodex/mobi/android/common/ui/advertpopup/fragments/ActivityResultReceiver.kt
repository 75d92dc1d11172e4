package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments

import android.content.Intent

/**
 * A pop-up fragment that wants the activity results its host receives.
 */
interface ActivityResultReceiver {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
