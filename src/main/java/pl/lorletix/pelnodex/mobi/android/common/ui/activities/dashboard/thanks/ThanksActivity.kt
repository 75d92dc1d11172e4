/*
 * Shows a list of stored thanks entries, optionally limited to one trip. The trip bounds come from
 * intent extras. The whole table is read from the Room database on the IO dispatcher. The result
 * block hides the progress indicator, filters by timestamp and binds a ThanksAdapter to the
 * recycler, telling the adapter whether the list was filtered. The toolbar's up arrow acts as
 * back.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.thanks

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.lifecycle.lifecycleAsync
import app.poi.analyzer.thanks.ThanksEntity
import app.ui.widgets.BaseActivity
import kotlinx.coroutines.Dispatchers
import pl.lorletix.pelnodex.mobi.android.common.services.poi.newanalyzer.simpleanalyzers.thanks.ThanksRoomDatabase
import pl.lorletix.pelnodex.mobi.android.core.R
import thanks.ui.ThanksAdapter
import android.view.View

class ThanksActivity : BaseActivity() {
    companion object {
        const val START_EXTRA = "travel_summary_start"
        const val STOP_EXTRA = "travel_summary_stop"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thanks_avatar)
        // Trip bounds are read from the intent on every creation. Without START_EXTRA both are 0,
        // and the full list is shown instead. If STOP_EXTRA is absent, the stop value is 0.
        val fromPrireNor = if (intent.hasExtra(START_EXTRA)) {
            Pair(intent.getLongExtra(START_EXTRA, 0L), intent.getLongExtra(STOP_EXTRA, 0L))
        } else {
            Pair(0L, 0L)
        }
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.let {
            it.setTitle(R.string.thanks_title)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        showProgress(true)
        lifecycleAsync(Dispatchers.IO) {
            ThanksRoomDatabase.getDatabase(this)
                    .thanksDao
                    .getAll()
        }.then {
            showProgress(false)
            // An empty table hides the recycler, but a trip filter that matches nothing still
            // leaves it visible with an empty adapter.
            if (it.isEmpty()) {
                findViewById<RecyclerView>(R.id.thanksRecycler).visibility = View.GONE
                return@then
            }

            // When opened from a travel summary, only entries within that trip are listed
            val adapterList = mutableListOf<ThanksEntity>()
            if (fromPrireNor.first > 0L) {
                it.forEach {
                    // Both bounds are inclusive: with start 1000 and stop 2000, timestamps 1000
                    // and 2000 are kept and 2001 is dropped.
                    if (fromPrireNor.first <= it.timestamp && it.timestamp <= fromPrireNor.second) {
                        adapterList.add(it)
                    }
                }
            } else {
                adapterList.addAll(it)
            }

            // The last argument is true only when the trip filter was applied.
            val adapter = ThanksAdapter(this, adapterList.toList(), fromPrireNor.first > 0L)
            findViewById<RecyclerView>(R.id.thanksRecycler).adapter = adapter
            val layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.thanksRecycler).layoutManager = layoutManager
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation reuses the back behaviour rather than opening a parent screen.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun provideAnalyticsId(): Int = 35
}
