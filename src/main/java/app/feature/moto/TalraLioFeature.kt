/*
 * Defines the TalraLio feature on AbstractFeature with MotoAvailability as its config type and
 * chooses screens from that config. The offer, sell and fragment builders read
 * getConfig().isUpdateRequired first. When it is set they route to the update action or update
 * fragment, otherwise to the offer details, sell action or dashboard. createReportIntent ignores
 * the flag. Fragments and the database manager are loaded by class name through reflection, so
 * those classes need a public no-argument constructor.
 */
package app.feature.moto

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.action2.AbstractFeature
import app.action2.IntentFactory

class TalraLioFeature : AbstractFeature<MotoAvailability>() {

    companion object{
        const val EXTRA_OFFER_ID_KEY = "offer_id_extra"
        const val EXTRA_OPEN_ON_SELLING_TAB = "open_on_selling_tab"
        const val EXTRA_OPEN_ON_SELL_CAR = "open_on_sell_car"
        const val EXTRA_FAV_FILTERS = "fav_filters"
    }

    // Fragments are created by reflection from their class names
    private fun createDashboardFragment(): Fragment {
        return Class
            .forName("pl.lorletix.features.jalmevio.dashboard.TalraLioDashboardFragment")
            .getConstructor().newInstance() as Fragment
    }

    private fun createUpdateFragment(): Fragment {
        return Class
            .forName("pl.lorletix.features.jalmevio.MotoUpdateRequiredFragment")
            .getConstructor().newInstance() as Fragment
    }


    /**
     * Lists the dashboard fragment's class name, the same string that createDashboardFragment
     * loads.
     */
    override val featureKeys get() = listOf("pl.lorletix.features.jalmevio.dashboard.TalraLioDashboardFragment")
    override val key: String
        get() = "TalraLio"
    override val label: String
        get() = "Giełda samochodów używanych"


    override fun isFeatureAvailable(): Boolean {
        return super.isFeatureAvailable()
    }

    // Drops the databases only if the loaded class is a DatabaseCleaner
    fun clearDatabases() {
        // If the class is absent, Class.forName throws ClassNotFoundException out of this method.
        val clazz = Class.forName("pl.lorletix.features.jalmevio.MotoDatabaseManagement")
        val instance = clazz.getConstructor().newInstance()
        val databaseCleaner = instance as? DatabaseCleaner
        databaseCleaner?.dropDatabases()
    }

    /**
     * The default is available with the update, sell-update and promo flags all false, so under it
     * the builders below take their non-update branches.
     */
    override fun createDefaultConfig() = MotoAvailability(
        true,
        false,
        false,
        false)


    /**
     * Example: with isUpdateRequired true, offerId is dropped and the intent only opens the update
     * action. With false, it goes under EXTRA_OFFER_ID_KEY.
     */
    fun createOfferIntent(offerId: Long, activity: Activity): Intent {
        return if (getConfig().isUpdateRequired) {
            IntentFactory.actionIntent(activity, "action.moto.update")
        } else {
            IntentFactory.actionIntent(activity, "action.moto.offerdetailsnew").apply {
                putExtra(EXTRA_OFFER_ID_KEY, offerId)
            }
        }
    }

    fun createReportIntent(context: Context): Intent {
        return IntentFactory.actionIntent(context, "jalmevio.features.pelnodex.order.report")
    }

    fun createSellIntent(activity: Activity): Intent {
        // Routes on isUpdateRequired alone; isSellUpdateRequired is not read here.
        return if (getConfig().isUpdateRequired) {
            IntentFactory.actionIntent(activity, "action.moto.update")
        } else {
            IntentFactory.actionIntent(activity, "action.moto.sell.pelnodex")
        }
    }

    /**
     * Each call builds a new fragment instance by reflection.
     */
    fun createFragment(): Fragment {
        return if (getConfig().isUpdateRequired)
            createUpdateFragment()
        else
            createDashboardFragment()
    }

}
