/*
 * An about screen that shows the app and system versions and links to rating, donation, licences,
 * privacy policy, terms, reporting and system updates. UpdateAppController is started in onStart
 * and stopped in onStop. It reports back through onUpdateRequired, which marks an update as
 * available and shows the alert views. Only after that does tapping the version row open the
 * store. In a Huawei environment, an update checker is also loaded by class name and asked to
 * check for updates.
 */
package pl.lorletix.features.about

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar

import androidx.appcompat.app.AppCompatActivity

import app.about.storage.UpdateAppController
import app.about.storage.UpdateAppListener
import app.action2.AppIntents
import app.action2.FeaturesProvider
import app.action2.StoreIntents
import x.c.e.b.donate.DonateFeature
import app.util.DownloadCallbacks
import pl.lorletix.libraries.actions.huawei.UpdateChecker
import pl.lorletix.libraries.actions.huawei.UpdateCheckerCreator
import app.device.AppEnvironment
import app.release.AppVersion
import app.log2.AppLogger

import pl.lorletix.libraries.utils.kotlin.setVisible

class AboutProgramActivity : AppCompatActivity(), UpdateAppListener {

    /**
     * Stays false until onUpdateRequired runs, and it gates onAppVersionClicked.
     */
    private var updateAvailable: Boolean = false

    private val lifecycleHelper = UpdateAppController(this)
    /**
     * The downloader is created only when updateChecker is first read, which happens on the first
     * tap on the terms link.
     */
    private val updater by lazy {
        AppIntents.createPdfDownloader(this)
    }
    /**
     * This name is resolved by reflection in onCreate, and only in a Huawei environment.
     */
    private val updaterClassName = "pl.lorletix.libraries.huawei_update.AppUpdateChecker"

    private val updateChecker: DownloadCallbacks
        get() = updater

    private fun onAppVersionClicked(view: View) {
        if (updateAvailable) {
            StoreIntents.storeIntent(this).apply {
                // The store intent is started in a new task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(this)
            }
        }
    }

    private fun onDonateClicked(view: View) {
        startActivity(FeaturesProvider.deliveryFeature.createDonateIntent(this, DonateFeature.DonateSource.ABOUT))
    }

    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    private fun setToolbar() {
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
    }

    override fun onUpdateRequired() {
        updateAvailable = true
        findViewById<ImageView>(R.id.appVersionAlert).setVisible(true)
        findViewById<TextView>(R.id.appNewVersionUpdateTv).setVisible(true)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. Code 1010 matches onSendReportClicked, and the 1007
        // result from onSystemVersionClicked gets no handling here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1010) {
                Snackbar.make(findViewById<LinearLayout>(R.id.optionsContainer), getString(R.string.send_report_snack), Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_program)
        setToolbar()
        findViewById<TextView>(R.id.appVersionNumber).text = AppVersion.versionName
        findViewById<TextView>(R.id.systemVersionNumber).text = getString(R.string.value_system_version, Build.VERSION.RELEASE)
        findViewById<TextView>(R.id.rateAppTv).apply {
            setText(if (AppEnvironment.isHuawei) R.string.pelnodex_rate_in_appgallery else R.string.pelnodex_rate_in_googleplay)
        }
        findViewById<ConstraintLayout>(R.id.appVersionContainer).setOnClickListener { onAppVersionClicked(it) }
        findViewById<View>(R.id.donateButton).setOnClickListener { onDonateClicked(it) }
        findViewById<TextView>(R.id.checkUpdate).apply {
            // The check-update row is shown only below Android 11 (API level R).
            setVisible(Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        }
        if (AppEnvironment.isHuawei) {
            // The updater is looked up by name because it is not present in every build
            try {
                // A Kotlin companion object is exposed as a static field named "Companion", so
                // get(null) reads it without an instance. A missing class only logs, and the
                // screen carries on.
                val updateCheckerCreator =
                    Class.forName(updaterClassName).getDeclaredField("Companion").get(null) as UpdateCheckerCreator
                (updateCheckerCreator.create(this) as UpdateChecker).checkForUpdates()
            } catch (e: ClassNotFoundException) {
                AppLogger.logInfo("No updater class")
            }
        }
    }

    fun onLicencesClicked(view: View) {
        startActivity(Intent(this, OssLicensesMenuActivity::class.java))
    }

    fun onPrivacyPolicyClicked(view: View) {
        AppIntents.openExternalUrl("https://navi-app.example/polityka-prywatnosci", this)
    }

    fun onRateAppClicked(view: View) {
        if (AppEnvironment.isHuawei) {
            startActivity(StoreIntents.storeIntent(this))
        } else {
            // Outside a Huawei environment, rating goes through the cart feature's intent, started
            // in a new task.
            startActivity(FeaturesProvider.cartFeature.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun onSendReportClicked(view: View) {
        startActivityForResult(Intent(this, SendReportActivity::class.java), 1010)
    }

    override fun onStart() {
        super.onStart()
        lifecycleHelper.initialize()
    }

    override fun onStop() {
        super.onStop()
        lifecycleHelper.uninitialize()
    }

    fun onSystemVersionClicked(view: View) {
        // Opens the system updater app when one is installed, otherwise the system settings
        val intent = AppEnvironment.context.packageManager.getLaunchIntentForPackage("com.android.updater")
        // resolveActivity confirms that something can handle the launch intent before it is
        // started.
        if (intent != null && intent.resolveActivity(AppEnvironment.context.packageManager) != null) {
            startActivityForResult(intent, 1007)
        } else {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    fun onTermsClicked(view: View) {
        // The toast follows the download call immediately.
        updateChecker.downloadFile("https://files.navi-app.example/bylaw/regulamin-aplikacji.pdf")
        Toast.makeText(this, R.string.pdf_download_started, Toast.LENGTH_SHORT).show()
    }
}
