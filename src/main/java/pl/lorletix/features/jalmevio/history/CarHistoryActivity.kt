/*
 * Shows the car history events of one offer in a vertical list. The offer comes from the
 * "extra_offer" intent extra, and the adapter is built lazily from its event list, falling back to
 * an empty list when there is no history.
 */
package pl.lorletix.features.jalmevio.history

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import history.ui.CarHistoryAdapter
import offer.model.Offer
import kotlinx.android.synthetic.main.activity_car_history.*
import pl.lorletix.feature.talralio.R

class CarHistoryActivity : AppCompatActivity() {

    /**
     * The cast is non-null, so a missing or wrongly typed extra throws on first access.
     */
    private val offer by lazy { intent.getSerializableExtra("extra_offer") as Offer }

    private val historyAdapter by lazy { CarHistoryAdapter(offer.carHistory?.eventList ?: arrayListOf()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_history)

        fullCarHistoryRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        fullCarHistoryRecycler.adapter = historyAdapter

        // Toolbar navigation behaves the same as the system back button.
        toolbar.setNavigationOnClickListener(::onNavigateBack)
    }


    private fun onNavigateBack(view: View) {
        onBackPressed()
    }

}
