/*
 * Shows the profile edit screen by inflating its view binding as the content view. It also passes
 * runtime permission results to the avatar dialog fragment, looked up by its tag, before the
 * default handling runs.
 */
package pl.lorletix.features.profile.edit.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.avatar.AddAvatarDialog
import app.profile.databinding.ActivityProfileEditBinding

class ProfileEditActivity : AppCompatActivity() {

    /**
     * Built on first access with no locking, so it must only be read from the main thread.
     */
    private val binding: ActivityProfileEditBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileEditBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The dialog is found by the tag string it must have been added under, and it receives the
        // result before the superclass call.
        val fragment = supportFragmentManager.findFragmentByTag("AddAvatarDialog")
        (fragment as AddAvatarDialog).onPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
