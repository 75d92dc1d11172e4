package pl.lorletix.features.jalmevio

import android.app.Application
import android.content.Intent
import android.view.View
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.alvitia.FilterViewModel
import app.filter.criteria.EnginePowerFilterCriterion
import app.filter.criteria.MileageFilterCriterion
import offer.model.BrandsModelFilter
import offer.model.FiltersModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import mileage.filter.ui.MileageFilterDialog
import x.c.c.f.k0.brandfilter2.BrandFilterDialogFragment as EnginePowerFilterDialog
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import app.device.allFragments
import app.device.awaitMain
import app.device.openAppContext
import app.device.serveMarketplace
import app.events.navigation.PolygonShape
import app.events2.EventBus
import app.moto.details.DetailsViewHolder
import app.moto.details.MotoDetailsDialogFragment
import app.offers.ui.AlviTiaFragment
import app.offers.ui.MotoFiltersDialogFragment
import app.release.AndroidRelease
import app.release.ReleaseChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.features.jalmevio.model.SuggestedFilter
import pl.lorletix.features.jalmevio.model.SuggestedFilters
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity
import standin.JalmevioHttp

/**
 * Used-car marketplace: the marketplace the dashboard opens (AppViewActivity) pages its offers' tab,
 * which lists the offers the marketplace server publishes, each with its price; a tap opens their details, whose
 * loan row shows each offer's monthly instalment from the loan calculator, asked again when the period changes; the
 * marketplace's activity tracking gets the offers opened, a seller's phone numbers shown and a financing row tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalraLioFragmentTest {

    @Test
    fun theOffersTabListsThePublishedOffers() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        // The app's version, as the start reads it (the details' tracking sends it).
        AppEnvironment.appVersion = AndroidRelease(app, ReleaseChannel.PRODUCTION)
        // What the start posts once the remote configuration is applied (RemotePrefService); the marketplace waits for
        // it before it pages its tabs.
        EventBus.postEvent(PolygonShape())
        val server = JalmevioHttp.start()
        try {
            for (id in 1L..3L) server.addOffer(id, "h$id", "Skoda", "Octavia", 20_000L * id)
            server.addContact(1L, "600100200,600100300", "ola@example.com")
            server.addContact(2L, "600400500", null)
            server.serveMarketplace()
            val intent = Intent(app, AppViewActivity::class.java).putExtra(AppViewActivity.configuratorKey, "DashboardPackJalmevioFragment")
            val screen = Robolectric.buildActivity(AppViewActivity::class.java, intent).setup().get()

            var offers: AlviTiaFragment? = null
            awaitMain {
                offers = allFragments(screen.supportFragmentManager.fragments).filterIsInstance<AlviTiaFragment>().firstOrNull()
                offers != null
            }
            val list = offers!!.requireView().findViewById<RecyclerView>(pl.lorletix.feature.talralio.R.id.buyRecycler)
            awaitMain { (list.adapter?.itemCount ?: 0) >= 3 }
            assertEquals(3, list.adapter!!.itemCount)
            // Each row shows its price grouped in thousands.
            val prices = (0..2).map {
                list.shown(it)!!.itemView.findViewById<TextView>(pl.lorletix.feature.talralio.R.id.fullPriceText).text.toString()
            }
            assertEquals(setOf("20 000", "40 000", "60 000"), prices.toSet())
            // An offer without photos counts none on its photo counter.
            assertEquals("1 z 0", list.shown(0)!!.itemView.findViewById<TextView>(pl.lorletix.feature.talralio.R.id.imagesCount).text.toString())

            // A tap on an offer opens the offers' details, whose loan row shows the calculator's instalment for each.
            list.shown(0)!!.itemView.performClick()
            var details: RecyclerView? = null
            awaitMain {
                details = allFragments(screen.supportFragmentManager.fragments).filterIsInstance<MotoDetailsDialogFragment>()
                    .firstOrNull()?.view?.findViewById(pl.lorletix.feature.talralio.R.id.recyclerView)
                details != null
            }
            fun loanRow(position: Int): DetailsViewHolder {
                awaitMain { (details!!.shown(position) as DetailsViewHolder?)?.installmentText?.text?.isNotEmpty() == true }
                return details!!.shown(position) as DetailsViewHolder
            }
            // 20 000 and 40 000 zł over 60 months at the calculator's 9.99% a year.
            assertEquals(listOf("425 zł", "850 zł"), (0..1).map { loanRow(it).installmentText.text.toString() })
            assertEquals("*RRSO 10.46 %", loanRow(1).rrsoText.text.toString())
            // The second seller gave only a phone number: his offer shows the phone button and no e-mail button.
            assertEquals(listOf(View.VISIBLE, View.GONE), loanRow(1).run { listOf(showContactButton.visibility, sendEmailButton.visibility) })
            // The period moved to 48 months asks the calculator again.
            loanRow(1).loanMonthsSlider.value = 48f
            awaitMain { loanRow(1).installmentText.text.toString() != "850 zł" }
            assertEquals("1 014 zł", loanRow(1).installmentText.text.toString())

            // The first offer's phone numbers shown, the second's financing row tapped, the details closed and the second
            // offer opened from the list: the activity tracking holds each event with its offer.
            loanRow(0).showContactButton.performClick()
            loanRow(1).loanButton.performClick()
            allFragments(screen.supportFragmentManager.fragments).filterIsInstance<MotoDetailsDialogFragment>().first().dialog!!.onBackPressed()
            list.shown(1)!!.itemView.performClick()
            awaitMain { server.activity().size >= 4 }
            assertEquals(listOf("FINANCING_CLICK 2", "OFFER_PHONE_SHOW 1", "OPEN_OFFER 1", "OPEN_OFFER 2"), server.activity().map { event ->
                event["type"].asString + " " + event["payload"].asJsonArray.first { it.asJsonObject["argument"].asString == "offerId" }.asJsonObject["data"]
            }.sorted())
        } finally {
            EventBus.clearAll()
            server.stop()
        }
    }

    @Test
    fun aClearedMileageBoundIsRemovedFromTheFilter() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val filters = ViewModelProvider(screen).get(FilterViewModel::class.java)
        // A saved range whose upper bound, 42 000 km, was typed in rather than picked from the list.
        val mileage = MileageFilterCriterion().apply { mileageFrom = 10000; mileageTo = 42000 }
        filters.selectedFilters.value.add(mileage)

        MileageFilterDialog.show(screen.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<MileageFilterDialog>().first().requireView()
        // The driver empties the upper field and saves.
        dialog.findViewById<TextInputEditText>(pl.lorletix.feature.talralio.R.id.toEditText).setText("")
        dialog.findViewById<Button>(pl.lorletix.feature.talralio.R.id.saveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(10000, null), listOf(mileage.mileageFrom, mileage.mileageTo))
    }

    @Test
    fun aClearedEnginePowerBoundIsRemovedFromTheFilter() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A saved range whose upper bound, 250 KM, was typed in rather than picked from the list.
        val power = EnginePowerFilterCriterion().apply { powerFrom = 80; powerTo = 250 }
        ViewModelProvider(screen).get(FilterViewModel::class.java).selectedFilters.value.add(power)

        EnginePowerFilterDialog.show(screen.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<EnginePowerFilterDialog>().first().requireView()
        dialog.findViewById<TextInputEditText>(pl.lorletix.feature.talralio.R.id.toEditText).setText("")
        dialog.findViewById<Button>(pl.lorletix.feature.talralio.R.id.saveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(80, null), listOf(power.powerFrom, power.powerTo))
    }

    @Test
    fun anAllModelsChoiceIsNamedInTheFilters() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A brand chosen with all of its models: the entry carries no model name.
        ViewModelProvider(screen).get(FilterViewModel::class.java).selectedFilters.value
            .add(BrandsModelFilter().apply { brandId = 7; brandName = "Skoda"; modelId = -1; modelName = null })

        MotoFiltersDialogFragment().show(screen.supportFragmentManager, "filters")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<MotoFiltersDialogFragment>().first().requireView()
        val row = dialog.findViewById<RecyclerView>(pl.lorletix.feature.talralio.R.id.brandModelChosenRecyclerView).shown(0)!!

        assertEquals("Skoda Wszystkie", row.itemView.findViewById<TextView>(pl.lorletix.feature.talralio.R.id.brandModelText).text.toString())
    }

    @Test
    fun aRepeatedSearchIsListedOnceInTheLastSearches() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        val server = JalmevioHttp.start()
        try {
            server.serveMarketplace()
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val filters = ViewModelProvider(screen).get(FilterViewModel::class.java)
            val empty = filters.filtersList.value
            filters.initDb(app)
            awaitMain { filters.filtersList.value !== empty }
            filters.tempFilters.value = arrayListOf(MileageFilterCriterion().apply { mileageFrom = 10000; mileageTo = 42000 })
            // The driver searches with the same mileage range twice.
            repeat(2) {
                val shown = filters.filtersList.value
                filters.searchWithFilters()
                awaitMain { filters.filtersList.value !== shown }
            }

            val searched = FiltersModel.fromFilters(filters.tempFilters.value)
            assertEquals(1, filters.filtersList.value.count { it == searched })
        } finally {
            server.stop()
        }
    }

    @Test
    fun theSearchTabCountsTheActiveFilters() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        AppEnvironment.appVersion = AndroidRelease(app, ReleaseChannel.PRODUCTION)
        // The remote configuration applied, so the marketplace pages its tabs.
        EventBus.postEvent(PolygonShape())
        try {
            val screen = Robolectric.buildActivity(TalraLioActivity::class.java).setup().get()
            awaitMain { screen.findViewById<TabLayout>(pl.lorletix.feature.talralio.R.id.tabLayout).tabCount > 0 }
            // On the search tab, two criteria are picked in the filters.
            ViewModelProvider(screen).get(FilterViewModel::class.java).tempFilters.value =
                arrayListOf(MileageFilterCriterion().apply { mileageFrom = 10000 }, EnginePowerFilterCriterion().apply { powerFrom = 80 })
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals("${screen.getString(pl.lorletix.feature.talralio.R.string.action_button_filter)} (2)",
                screen.findViewById<TextView>(pl.lorletix.feature.talralio.R.id.filtersText).text.toString())
        } finally {
            EventBus.clearAll()
        }
    }

    @Test
    fun suggestedFiltersAreWrittenThroughSerialization() {
        val suggested = SuggestedFilters(arrayListOf(SuggestedFilter("Do 40 000 zł", FiltersModel(priceTo = 40000))))

        val bytes = java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).use { out -> out.writeObject(suggested) } }
        val read = java.io.ObjectInputStream(bytes.toByteArray().inputStream()).use { it.readObject() }

        assertEquals(suggested, read)
    }

    /** The row at [position], scrolled to and laid out on a 1080x1920 screen. */
    private fun RecyclerView.shown(position: Int): RecyclerView.ViewHolder? {
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)
    }
}
