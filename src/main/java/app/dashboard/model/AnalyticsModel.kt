/*
 * Collects one dashboard payload into nullable sections, each of which Gson fills from its short
 * JSON key. A key absent from the input leaves that section null instead of failing the parse.
 * Every section is private, so code outside the class sees the contents only through toString,
 * equals and hashCode.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AnalyticsModel(
    @SerializedName("n1")
    private var mobileNotification: MobileNotification?,
    @SerializedName("n2")
    private var systemNotification: SystemNotification?,
    @SerializedName("p")
    private var profile: Profile?,
    @SerializedName("ti")
    private var trafficInfos: DashboardTrafficInfo?,
    @SerializedName("tb")
    private var toolbarShortcuts: List<DashboardToolbarShortcuts>?,
    @SerializedName("s")
    private var services: List<Service2>?,
    @SerializedName("ad")
    private var adverts: List<Advert?>?,
    @SerializedName("th")
    private var tracksHistory: List<DashboardTrackHistory>?,
    @SerializedName("pt")
    private var partners: List<Partner>?
) : Serializable {
    /**
     * Builds a one-line dump by concatenation: a null section prints as null, lists print each
     * element through its own toString, and the adverts list may hold null entries.
     */
    override fun toString(): String {
        return "DashboardAnalyticsModel{" +
                "mobileNotification=" + mobileNotification +
                ", systemNotification=" + systemNotification +
                ", profile=" + profile +
                ", trafficInfos=" + trafficInfos +
                ", toolbarShortcuts=" + toolbarShortcuts +
                ", services=" + services +
                ", adverts=" + adverts +
                ", tracksHistory=" + tracksHistory +
                ", partners=" + partners +
                '}'
    }
}
