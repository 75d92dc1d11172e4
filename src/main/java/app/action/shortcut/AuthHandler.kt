package app.action.shortcut

import android.app.Activity
import android.net.Uri
import app.action.DeepLinkHandler
import app.action2.FeaturesProvider

class AuthHandler(private val uri: Uri) : DeepLinkHandler {
    override fun start(activity: Activity) {
        // A missing token is passed on as an empty string, so buildResetPasswordIntent never receives null.
        val token = uri.getQueryParameter("token") ?: ""
        activity.startActivity(
                FeaturesProvider.analyticsFeature.buildResetPasswordIntent(activity, token)
        )
    }
}
