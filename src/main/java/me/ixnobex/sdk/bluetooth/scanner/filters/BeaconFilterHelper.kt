/*
 * Sorts scanned iBeacons into the Ixnobex beacon, partner beacons and advert-campaign beacons,
 * using partner and advert lists loaded from the repository. Both lists sit in nullable fields
 * that coroutines fill later; every getter reads whatever has arrived so far. Partner attributes
 * are matched with key as UUID, startIndex as minor and endIndex as major. Advert hints are
 * matched with label, rank and weight, or with label alone when the campaign is collapsed.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters

import app.data.repository.DataRepository
import app.proto.nano.Messages
import app.net.request.BeaconsResponse
import app.net.request.PartnersBeaconsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.ixnobex.sdk.data.model.IBeacon
import org.koin.java.KoinJavaComponent.inject

/**
 * helper do robienia filtrowanie listy beaconów na połączone beacony do partnerów i ixnobex beacony
 */
class BeaconFilterHelper() {

    /**
     * Null until the coroutine started by refreshData assigns it; every partner lookup reads this
     * field.
     */
    private var data: PartnersBeaconsResponse? = null

    private var advertData: BeaconsResponse? = null

    private val repository: DataRepository by inject(DataRepository::class.java)


    /**
     * Both loads finish later on the main thread; until then the getters return empty lists and
     * the default Ixnobex partner.
     */
    init {
        refreshData()
        refreshAdvertData()
    }

    fun getAdvertCampaign(): List<Messages.Group> {
        // Builds a fresh list on each call, and it stays empty while advertData is null.
        var campaigns = mutableListOf<Messages.Group>()
        advertData?.let {
            it.advertCampaiagns.forEach {
                campaigns.add(it)
            }
        }

        return campaigns
    }

    /**
     * all partners without ixnobex
     */
    fun getAllPartnersWithoutNoti(): List<Messages.Item> {
        var partners = mutableListOf<Messages.Item>()
        data?.let {
            it.partners.forEach {
                // Exact, case-sensitive name comparison against the constant.
                if (it.name != NOTI_PARTNER_NAME) {
                    partners.add(it)
                }
            }
        }
        return partners
    }

    /**
     * ixnobex partner, or the default one when it is not in the data
     */
    fun getNotiPartner(): Messages.Item {
        return data?.let {
            var noti = NotiBeaconsUUIDConst.getPartner()
            for (partner in it.partners) {
                if (NOTI_PARTNER_NAME == partner.name) {
                    noti = partner
                    break
                }
            }
            // Returns from getNotiPartner itself, giving the default partner when no entry is
            // named Ixnobex.
            return noti
        } ?: NotiBeaconsUUIDConst.getPartner()
    }

    /**
     * Checks only the UUID against the Ixnobex partner's attribute keys, so minor and major are
     * ignored here.
     */
    fun isNotioneBeacon(uuid: String): Boolean {
        var partner = getNotiPartner()
        partner.attributes.forEach {
            if (it.key == uuid) {
                return true
            }
        }
        return false
    }

    fun isPartnerBeacon(beacon: IBeacon, partner: Messages.Item): Boolean {
        partner.attributes.forEach {
            // All three must match: an attribute with key U, startIndex 5 and endIndex 7 matches
            // only a beacon with uuid U, minor 5 and major 7.
            if (beacon.uuid == it.key && beacon.minor == it.startIndex && beacon.major == it.endIndex) {
                return true
            }
        }
        return false
    }

    fun isAdvertBeacon(beacon: IBeacon, advertCampaign: Messages.Group): Boolean {
        var isAdvertBeacon = false
        // The loop goes on after a match; the flag only ever changes from false to true.
        advertCampaign.hints.forEach {
            if (advertCampaign.collapsed) {
                if (beacon.uuid == it.label) {
                    isAdvertBeacon = true
                }
            } else if (beacon.uuid == it.label && beacon.minor == it.rank && beacon.major == it.weight) {
                isAdvertBeacon = true
            }
        }

        return isAdvertBeacon
    }

    fun refreshData() {
        // Each call starts a new coroutine in GlobalScope, not tied to this object; whichever
        // assignment finishes last stays in the field.
        GlobalScope.launch(Dispatchers.Main) {
            data = repository.getPartnersUUIDS()
        }
    }

    fun refreshAdvertData() {
        GlobalScope.launch(Dispatchers.Main) {
            advertData = repository.getAdvertsUUIDS()
        }
    }

    fun isNotiOneLocationEnabled(): Boolean {
        // Uses the default partner's required flag until data is loaded or when no entry is named
        // Ixnobex.
        return getNotiPartner().required
    }

    companion object {
        private const val NOTI_PARTNER_NAME = "Ixnobex"
    }
}
