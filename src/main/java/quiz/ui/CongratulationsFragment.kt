/*
 * Shows the closing screen after a perfect score by reusing the welcome layout with its texts
 * replaced, and lets the user share a certificate image. Tapping the share card logs an analytics
 * event and asks the storage permission helper whether permissions are in place. If they are, the
 * certificate drawable is saved to the device's image store through MediaStore, and the returned
 * content URI is passed to ShareUtils. Permission results that reach this fragment are forwarded
 * to the same helper, whose callback runs the same save-and-share step.
 */
package quiz.ui

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.addcar.AnalyticsEvent
import app.config.share.ShareUtils
import app.permission.ui.PermissionRequester

import java.io.ByteArrayOutputStream

import pl.lorletix.pelnodex.mobi.android.dashboard.R

class CongratulationsFragment : BaseQuizFragment() {

    /**
     * Created on first use, so the click handler and the permission-result forwarding work with
     * one shared helper instance.
     */
    private val shareHelper by lazy { PermissionRequester.storageRequest() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_alko_quiz_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is null only on a fresh creation, so recreating the screen does not
        // log the view again.
        if (savedInstanceState == null) {
            AnalyticsEvent.newBuilder(1).param("current_screen", 304).send()
        }
        requireView().findViewById<TextView>(R.id.titleText).text = "Gratulacje!\nRozwiązałeś quiz na 100% \n"
        requireView().findViewById<TextView>(R.id.subtitleText).text = "Pokazałeś, że myślisz trzeźwo i otrzymujesz od nas certyfikat odpowiedzialnego kierowcy."
        requireView().findViewById<TextView>(R.id.beginText).text = "Podziel się z innymi"
        requireView().findViewById<CardView>(R.id.beginButton).setOnClickListener(this::onShareClicked)
    }

    private fun onShareClicked(view: View) {
        AnalyticsEvent.newBuilder(2).param("clicked_view", 1).param("current_screen", 304).send()
        // When checkPermissions returns true the certificate is shared at once; otherwise sharing
        // happens only if the helper later invokes the callback registered below.
        if (shareHelper.checkPermissions(activity)) {
            saveAndShareCertificate()
        }
        shareHelper.setCallback { saveAndShareCertificate() }
    }

    // Saves the certificate image to the gallery and shares it.
    private fun saveAndShareCertificate() {
        val certificates = BitmapFactory.decodeResource(resources, R.drawable.certyfiakat_akcja_mysl_trzezwo)
        val bytes = ByteArrayOutputStream()
        certificates.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage returns null when the image cannot be stored, and the early return then
        // skips parsing and sharing.
        val path = MediaStore.Images.Media.insertImage(activity?.getContentResolver(), certificates, "certyfiakat_akcja_mysl_trzezwo", null) ?: return
        val uri = Uri.parse(path)
        ShareUtils.shareUri(context!!, "Certyfikat odpowiedzialnego kierowcy.", uri)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the outcome to the helper so it can decide whether to run the callback set in
        // onShareClicked.
        shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds an android.resource URI from a resource id, for example
     * package/drawable/certyfiakat_akcja_mysl_trzezwo after the scheme for the certificate
     * drawable.
     */
    fun getResourceUri(context: Context, resID: Int): Uri {
        return Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.resources.getResourcePackageName(resID) + '/' +
                        context.resources.getResourceTypeName(resID) + '/' +
                        context.resources.getResourceEntryName(resID))
    }
}
