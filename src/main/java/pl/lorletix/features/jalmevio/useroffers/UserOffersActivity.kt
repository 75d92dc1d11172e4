/*
 * Hosts the published and archived offer lists and switches between them through the mode LiveData
 * of an OfferModeViewModel. A menu selection calls setMode, which writes the LiveData only when
 * the value changes. The observer registered in onCreate then replaces the container's fragment
 * and retitles the toolbar. The toolbar title and the checked menu item both depend only on
 * whether the mode is ARCHIVE, so any other value, including null, is treated as published.
 */
package pl.lorletix.features.jalmevio.useroffers

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import app.useroffers.OfferModeViewModel
import pl.lorletix.feature.talralio.R

internal class UserOffersActivity : AppCompatActivity() {
    /**
     * Because this is lazy, the provider is first queried after the activity exists;
     * ViewModelProvider(this) returns the same instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(OfferModeViewModel::class.java)
    }

    /**
     * A fresh fragment is built on every call, and replace discards whichever fragment the
     * container held.
     */
    private fun showFragmentFor(mode: OfferModeViewModel.OfferMode) {
        when (mode) {
            OfferModeViewModel.OfferMode.PUBLISHED -> {
                val fragment = PublishedFragment.create()
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.userOffersFragmentContainer, fragment, PublishedFragment.fragmentTag)
                    .commit()
            }
            OfferModeViewModel.OfferMode.ARCHIVE -> {
                val fragment = ArchiveFragment.create()
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.userOffersFragmentContainer, fragment, ArchiveFragment.fragmentTag)
                    .commit()
            }
        }

        updateTitle()
    }

    private fun setMode(mode: OfferModeViewModel.OfferMode) {
        // The guard stops a same-mode pick from notifying the observer and rebuilding an identical
        // fragment.
        if (viewModel.mode.value != mode) {
            viewModel.mode.value = mode
        }
    }

    private fun observeMode() {
        // LiveData hands its current value to a newly started observer, so after recreation the
        // fragment for the held mode is shown again.
        viewModel.mode.observe(this, Observer { showFragmentFor(it) })
    }

    private fun updateTitle() {
        findViewById<MaterialToolbar>(R.id.userOffersToolbar).title =
            if (viewModel.mode.value === OfferModeViewModel.OfferMode.ARCHIVE) {
                getString(R.string.user_offer_menu_archived)
            } else {
                getString(R.string.your_offers_title)
            }
    }

    private fun setupToolbar() {
        // This runs before observeMode, so the first title reflects whatever mode holds when the
        // activity is created.
        updateTitle()

        setSupportActionBar(findViewById<MaterialToolbar>(R.id.userOffersToolbar))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_offers)
        setupToolbar()
        observeMode()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_user_offers, menu)
        val checkedId = if (viewModel.mode.value === OfferModeViewModel.OfferMode.ARCHIVE) {
            R.id.menu_archive
        } else {
            R.id.menu_published
        }
        // The safe call skips the check mark if the inflated menu lacks that item.
        menu.findItem(checkedId)?.isChecked = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_published -> {
                setMode(OfferModeViewModel.OfferMode.PUBLISHED)
                item.isChecked = true
                true
            }
            R.id.menu_archive -> {
                setMode(OfferModeViewModel.OfferMode.ARCHIVE)
                item.isChecked = true
                true
            }
            android.R.id.home -> {
                // The toolbar's home arrow is routed to the same handling as a back press.
                onBackPressed()

                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
