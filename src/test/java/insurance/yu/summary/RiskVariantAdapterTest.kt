package insurance.yu.summary

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.insurance.model.form.RiskVariant2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.yu.models.RiskVariant
import pl.lorletix.pelnodex.mobi.android.common.App

/** The Yu summary's risk rows: an autocasco row shows its own price when the offer has no theft variant. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RiskVariantAdapterTest {

    @Test
    fun anAutocascoRowWithoutATheftVariantShowsItsOwnPrice() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        App.context = host.application
        fun variant(type: RiskVariant2, amount: Int) = RiskVariant(type, amount, 0, 0, listOf(0, 0), emptyList(), 0, 0, emptyList())
        val adapter = RiskVariantAdapter(listOf(variant(RiskVariant2.OC, 80000), variant(RiskVariant2.AUTOCASCO_MAX, 90000)), false)
        val row = adapter.onCreateViewHolder(FrameLayout(host), 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals(App.context.getString(pl.lorletix.pelnodex.mobi.android.dashboard.R.string.space_pln_with_value, "900"), row.stealPriceView.text.toString())
    }
}
