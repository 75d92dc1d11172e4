/*
 * Shows FAQ content for a phone manufacturer, starting with the detected device and switching when
 * the user picks another one from a spinner. showPhoneType puts a FaqFragment for the manufacturer
 * into the main container. It also fills the phone-specific container with a HuaweiFaqFragment for
 * HUAWEI_EMUI and an empty Fragment otherwise, so extra content from an earlier choice is cleared.
 * The screen is held in portrait, and the toolbar's navigation acts as back.
 */
package pl.lorletix.features.faq

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.InputType
import androidx.fragment.app.Fragment
import app.device.PhoneManufacturer
import app.faq.ui.FaqFragment
import app.faq.ui.HuaweiFaqFragment
import app.spinner.setItems
import app.ui.widgets.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import androidx.annotation.RequiresApi
import kotlinx.android.synthetic.main.activity_faq.*

@RequiresApi(23)
class FAQActivity : BaseActivity() {

    // Detected once, on first use in onCreate, and later spinner choices never change it.
    private val phoneType by lazy { PhoneManufacturer.detect(this) }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sensor portrait allows both portrait orientations but no landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(R.layout.activity_faq)
        showPhoneType(phoneType)

        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        setupPhoneSpinner()
    }

    private fun setupPhoneSpinner() {
        // TYPE_NULL keeps the keyboard from opening on the field, so it works only as a dropdown.
        phoneSpinner.inputType = InputType.TYPE_NULL
        // The labels are every PhoneManufacturer in enum order, and the detected device is
        // preselected. A chosen label is mapped back to its manufacturer through findByName.
        phoneSpinner.setItems(PhoneManufacturer.values().map { getString(it.stringResId) }, getString(phoneType.stringResId)) {
            showPhoneType(PhoneManufacturer.findByName(this, it))
        }
    }

    private fun showPhoneType(phoneType: PhoneManufacturer) {
        val fragment = when (phoneType) {
            PhoneManufacturer.HUAWEI_EMUI -> HuaweiFaqFragment()
            else -> Fragment()
        }

        // The two containers are changed in separate transactions, each committed asynchronously.
        // This runs from onCreate and again on every spinner selection.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, FaqFragment.newInstance(phoneType))
                .commit()

        supportFragmentManager.beginTransaction()
                .replace(R.id.phoneSpecificContainer, fragment)
                .commit()
    }

    override fun provideAnalyticsId(): Int {
        return -1
    }
}
