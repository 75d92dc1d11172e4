/*
 * Lets the user view and edit the stored endpoint settings for every ServerType: an address, plus
 * a port and an SSL flag where that type has keys for them. It can also reset all of them at once
 * to one of two preset sets. onCreate lists each ServerType value in a RecyclerView, with one
 * bound row per value, and wires two reset buttons. Each button writes the preferences and then
 * calls notifyDataSetChanged so every row is rebound. A row's own button hands its holder to
 * saveServerConfig, which reads that row's text fields and switch and writes them with
 * setPrivatePref. Resets and row saves write the same keys, taken from each ServerType's
 * prefAddress, prefPort and prefSsl, so whichever runs last wins.
 */
package pl.lorletix.features.settings.server

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings2.BR
import app.settings2.BaseSettingsActivity
import app.settings.databinding.ServerConfItemBinding
import app.settings.servers.ServerType
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import com.google.android.material.button.MaterialButton
import pl.lorletix.features.settings.R
import com.github.nitrico.lastadapter.Type as ButtonBinding
import com.github.nitrico.lastadapter.Holder as ItemViewHolder
import com.github.nitrico.lastadapter.LastAdapter as RecyclerAdapterBuilder

/**
 * Settings screen for server endpoints; it keeps no fields of its own, and all state lives in the
 * private preferences written through setPrivatePref.
 */
class ServerPreferenceActivity : BaseSettingsActivity() {

    /**
     * setContentView must run before any findViewById below, or those lookups would have no view
     * to search. The toolbar is then set as the action bar with an up arrow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences_servers)
        setSupportActionBar(findViewById<Toolbar>(R.id.actionBarScanner))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle(R.string.preferences_server)

        // The list is fixed at creation in enum declaration order and is never replaced. Later
        // changes only rebind rows; they never add or remove them.
        val servers = ServerType.values().asList()

        // Overwrites every type's stored values with the ServerEndpoint defaults, then rebinds all
        // rows. The adapter is attached further down in this same onCreate, before any click can
        // be delivered.
        findViewById<MaterialButton>(R.id.serverDefaultButton).setOnClickListener {
            applyDefaults()
            findViewById<RecyclerView>(R.id.serversRecycler)
                .adapter?.notifyDataSetChanged()
        }

        // Same flow as the defaults button, but it uses the preset set from applyPrepDefaults,
        // which leaves TRAFFIC_INFO as it was.
        findViewById<MaterialButton>(R.id.serverPrepButton).setOnClickListener {
            applyPrepDefaults()
            findViewById<RecyclerView>(R.id.serversRecycler)
                .adapter?.notifyDataSetChanged()
        }

        // A vertical linear layout, one row per ServerType.
        findViewById<RecyclerView>(R.id.serversRecycler).layoutManager = LinearLayoutManager(this)
        // Maps each ServerType item to server_conf_item, with the item set as the binding variable
        // BR.item. This is why saveServerConfig can read the row's ServerType back from
        // holder.binding.item.
        RecyclerAdapterBuilder(servers, BR.item).map(ServerType::class.java, ButtonBinding<ServerConfItemBinding>(R.layout.server_conf_item, null).apply {
            // Runs on every bind, including when a recycled view gets a new item.
            // setOnClickListener replaces the old listener, so a view never keeps a listener that
            // saves an earlier item.
            onBind { holder ->
                holder.binding.serverConfButton.setOnClickListener {
                    // The holder, not the item, is captured. The ServerType is read from the
                    // binding at click time, so a view that has been recycled saves the item it
                    // shows now.
                    saveServerConfig(holder)
                }
            }
        }).into(findViewById<RecyclerView>(R.id.serversRecycler))
    }

    /**
     * Writes the ServerEndpoint default for each listed type, pairing every type with its
     * constants by hand. The address is always written; the port and SSL keys are written only
     * when the type's prefPort or prefSsl is non-null. A ServerType with no block here keeps its
     * stored values after a reset.
     */
    private fun applyDefaults() {
        // MAIN
        ServerType.MAIN.run {
            setPrivatePref(prefAddress, ServerEndpoint.MAIN_SERVER_ADDRESS.defaultStringValue)
            // If MAIN has no port key, prefPort is null and the let is skipped, so no port is
            // written and no error is raised.
            prefPort?.let { setPrivatePref(it, ServerEndpoint.MAIN_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.MAIN_SERVER_SSL.defaultBooleanValue) }
        }
        // AUTH
        ServerType.AUTH.run {
            // Only the address is reset for AUTH. Any port or SSL key the type might define is not
            // touched here.
            setPrivatePref(prefAddress, ServerEndpoint.AUTH_SERVER_ADDRESS.defaultStringValue)
        }
        // Like AUTH, only the address is reset here.
        ServerType.MOTO_URLS.run {
            setPrivatePref(prefAddress, ServerEndpoint.MOTO_URLS_SERVER_ADDRESS.defaultStringValue)
        }
        // KAFKA
        ServerType.KAFKA.run {
            setPrivatePref(prefAddress, ServerEndpoint.KAFKA_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.KAFKA_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.KAFKA_SERVER_SSL.defaultBooleanValue) }
        }
        // POI
        ServerType.POI.run {
            setPrivatePref(prefAddress, ServerEndpoint.POI_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.POI_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.POI_SERVER_SSL.defaultBooleanValue) }
        }
        // INSURANCE KAFKA
        ServerType.INSURANCE_KAFKA.run {
            setPrivatePref(prefAddress, ServerEndpoint.INSURANCE_KAFKA_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.INSURANCE_KAFKA_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.INSURANCE_KAFKA_SERVER_SSL.defaultBooleanValue) }
        }
        // YU
        ServerType.YU.run {
            setPrivatePref(prefAddress, ServerEndpoint.YU_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.YU_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.YU_SERVER_SSL.defaultBooleanValue) }
        }
        // INSURANCE
        ServerType.INSURANCE.run {
            setPrivatePref(prefAddress, ServerEndpoint.INSURANCE_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.INSURANCE_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.INSURANCE_SERVER_SSL.defaultBooleanValue) }
        }
        // MAP
        ServerType.MAP.run {
            setPrivatePref(prefAddress, ServerEndpoint.MAP_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.MAP_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.MAP_SERVER_SSL.defaultBooleanValue) }
        }
        // NAVI
        ServerType.NAVI.run {
            setPrivatePref(prefAddress, ServerEndpoint.NAVI_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.NAVI_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.NAVI_SERVER_SSL.defaultBooleanValue) }
        }
        // KIOSK TEST
        ServerType.KIOSK_TEST.run {
            setPrivatePref(prefAddress, ServerEndpoint.KIOSK_TEST_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.KIOSK_TEST_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.KIOSK_TEST_SERVER_SSL.defaultBooleanValue) }
        }
        // OLD KAFKA
        ServerType.OLD_KAFKA.run {
            setPrivatePref(prefAddress, ServerEndpoint.OLD_KAFKA_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.OLD_KAFKA_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.OLD_KAFKA_SERVER_SSL.defaultBooleanValue) }
        }
        // OLD MAIN
        ServerType.OLD_MAIN.run {
            setPrivatePref(prefAddress, ServerEndpoint.OLD_MAIN_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.OLD_MAIN_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.OLD_MAIN_SERVER_SSL.defaultBooleanValue) }
        }
        // YU KILOMETERS
        ServerType.YU_KILOMETERS.run {
            setPrivatePref(prefAddress, ServerEndpoint.YU_KILOMETERS_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.YU_KILOMETERS_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.YU_KILOMETERS_SSL.defaultBooleanValue) }
        }
        // BETA MAP
        ServerType.BETA_MAP.run {
            setPrivatePref(prefAddress, ServerEndpoint.BETA_MAP_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.BETA_MAP_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.BETA_MAP_SERVER_SSL.defaultBooleanValue) }
        }
        // BETA GEOCODE
        ServerType.BETA_GEOCODE.run {
            setPrivatePref(prefAddress, ServerEndpoint.BETA_GEOCODE_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.BETA_GEOCODE_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.BETA_GEOCODE_SERVER_SSL.defaultBooleanValue) }
        }
        // TRAFFIC INFO
        ServerType.TRAFFIC_INFO.run {
            // TRAFFIC_INFO is reset only by this method; applyPrepDefaults leaves it alone.
            setPrivatePref(prefAddress, ServerEndpoint.TRAFFIC_INFO_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.TRAFFIC_INFO_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.TRAFFIC_INFO_SERVER_SSL.defaultBooleanValue) }
        }
    }

    /**
     * Same shape as applyDefaults, but several types get fixed host strings for their address.
     * Ports and SSL flags still come from the ServerEndpoint defaults. The types not overridden
     * get the standard default address.
     */
    private fun applyPrepDefaults() {
        // MAIN
        ServerType.MAIN.run {
            // Only the address differs from applyDefaults here; the port and SSL default lines
            // below are the same ones.
            setPrivatePref(prefAddress, "prep.roadapp.example")
            prefPort?.let { setPrivatePref(it, ServerEndpoint.MAIN_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.MAIN_SERVER_SSL.defaultBooleanValue) }
        }
        // AUTH
        ServerType.AUTH.run {
            setPrivatePref(prefAddress, "https://auth.prep.roadapp.example")
        }
        ServerType.MOTO_URLS.run {
            // MOTO_URLS gets the same default address as in applyDefaults.
            setPrivatePref(prefAddress, ServerEndpoint.MOTO_URLS_SERVER_ADDRESS.defaultStringValue)
        }
        // KAFKA
        ServerType.KAFKA.run {
            setPrivatePref(prefAddress, "prep.roadapp.example")
            prefPort?.let { setPrivatePref(it, ServerEndpoint.KAFKA_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.KAFKA_SERVER_SSL.defaultBooleanValue) }
        }
        // POI
        ServerType.POI.run {
            setPrivatePref(prefAddress, "prep.roadapp.example")
            prefPort?.let { setPrivatePref(it, ServerEndpoint.POI_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.POI_SERVER_SSL.defaultBooleanValue) }
        }
        // INSURANCE KAFKA
        ServerType.INSURANCE_KAFKA.run {
            setPrivatePref(prefAddress, "prep.roadapp.example")
            prefPort?.let { setPrivatePref(it, ServerEndpoint.INSURANCE_KAFKA_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.INSURANCE_KAFKA_SERVER_SSL.defaultBooleanValue) }
        }
        // YU
        ServerType.YU.run {
            setPrivatePref(prefAddress, "yu.prep.roadapp.example")
            prefPort?.let { setPrivatePref(it, ServerEndpoint.YU_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.YU_SERVER_SSL.defaultBooleanValue) }
        }
        // INSURANCE
        ServerType.INSURANCE.run {
            setPrivatePref(prefAddress, "inscomp.server.prep.roadapp.example")
            prefPort?.let { setPrivatePref(it, ServerEndpoint.INSURANCE_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.INSURANCE_SERVER_SSL.defaultBooleanValue) }
        }
        // MAP
        ServerType.MAP.run {
            // MAP, NAVI, KIOSK_TEST, BETA_MAP and BETA_GEOCODE keep their standard default
            // addresses in this preset.
            setPrivatePref(prefAddress, ServerEndpoint.MAP_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.MAP_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.MAP_SERVER_SSL.defaultBooleanValue) }
        }
        // NAVI
        ServerType.NAVI.run {
            setPrivatePref(prefAddress, ServerEndpoint.NAVI_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.NAVI_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.NAVI_SERVER_SSL.defaultBooleanValue) }
        }
        // KIOSK TEST
        ServerType.KIOSK_TEST.run {
            setPrivatePref(prefAddress, ServerEndpoint.KIOSK_TEST_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.KIOSK_TEST_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.KIOSK_TEST_SERVER_SSL.defaultBooleanValue) }
        }
        // OLD KAFKA
        ServerType.OLD_KAFKA.run {
            setPrivatePref(prefAddress, "prep.roadapp.example")
            prefPort?.let { setPrivatePref(it, ServerEndpoint.OLD_KAFKA_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.OLD_KAFKA_SERVER_SSL.defaultBooleanValue) }
        }
        // OLD MAIN
        ServerType.OLD_MAIN.run {
            setPrivatePref(prefAddress, "prep.roadapp.example")
            prefPort?.let { setPrivatePref(it, ServerEndpoint.OLD_MAIN_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.OLD_MAIN_SERVER_SSL.defaultBooleanValue) }
        }
        // YU KILOMETERS
        ServerType.YU_KILOMETERS.run {
            setPrivatePref(prefAddress, "yukm.prep.roadcorp.example")
            prefPort?.let { setPrivatePref(it, ServerEndpoint.YU_KILOMETERS_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.YU_KILOMETERS_SSL.defaultBooleanValue) }
        }
        // BETA MAP
        ServerType.BETA_MAP.run {
            setPrivatePref(prefAddress, ServerEndpoint.BETA_MAP_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.BETA_MAP_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.BETA_MAP_SERVER_SSL.defaultBooleanValue) }
        }
        // BETA GEOCODE
        ServerType.BETA_GEOCODE.run {
            setPrivatePref(prefAddress, ServerEndpoint.BETA_GEOCODE_SERVER_ADDRESS.defaultStringValue)
            prefPort?.let { setPrivatePref(it, ServerEndpoint.BETA_GEOCODE_SERVER_PORT.defaultIntValue) }
            prefSsl?.let { setPrivatePref(it, ServerEndpoint.BETA_GEOCODE_SERVER_SSL.defaultBooleanValue) }
        }
        // TRAFFIC INFO is left unchanged
    }

    /**
     * Writes one row's edits to the preferences of the ServerType bound to that row.
     */
    private fun saveServerConfig(holder: ItemViewHolder<ServerConfItemBinding>) {
        // If no item is bound to the holder, run is skipped and nothing is written.
        holder.binding.item?.run {
            // Values come from the views as they are now, not from the bound model. These ids must
            // exist in server_conf_item for the lookups to find them.
            val editText = holder.itemView.findViewById<EditText>(R.id.serverAddressEditText)
            val address = editText.text.toString()

            // A row with a port pref whose port field is not a whole number saves nothing.
            val portValue = prefPort?.let { holder.itemView.findViewById<EditText>(R.id.serverPortEditText).text.toString().toIntOrNull() ?: return@run }
            // The address is stored exactly as typed, without trimming or checks. It is written
            // only after the port has been checked.
            setPrivatePref(prefAddress, address)
            // Reached only when the port check above passed. For example, "8080" gives 8080 and is
            // stored. "80a", " 80", an empty field, or a number above Int.MAX_VALUE gives null and
            // returns before anything is written. A negative such as "-1" passes and is stored as
            // is.
            prefPort?.let { port ->
                setPrivatePref(port, portValue!!)
            }
            // The switch state is stored only when the type has an SSL key; otherwise the switch
            // is not read.
            prefSsl?.let { ssl ->
                setPrivatePref(ssl, holder.itemView.findViewById<SwitchCompat>(R.id.serverSslSwitch).isChecked)
            }
        }
    }

    /**
     * Overrides the BaseSettingsActivity hook with a constant that is the same for every instance;
     * nothing in this class reads it.
     */
    override fun provideAnalyticsId(): Int {
        return 44
    }
}
