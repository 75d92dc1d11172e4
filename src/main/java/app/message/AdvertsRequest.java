/*
 * Builds the outgoing advert statistics report. The constructor wraps two lists of
 * AdvertStatisticsDataModel into PoiAdvertMessage and AdvertStatisticsMessage objects.
 * getResponseModel later turns those wrappers, a header and the device details into one Report
 * protobuf, passing this request to the header builder and to each toProto call. createServerConf
 * pairs the request with a KafkaServerPacket configuration.
 */
package app.message;

import androidx.annotation.NonNull;
import app.advert.AdvertPlatform;
import app.advert.model.AdvertStatisticsDataModel;
import app.advert.model.AdvertStatisticsMessage;
import app.advert.model.DeviceDetailsDataModel;
import app.advert.model.PoiAdvertMessage;
import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11.Sample6;
import app.proto.messages2.Messages11.Identifiers;
import app.proto.messages2.Messages11.Interval2;
import app.proto.messages2.Messages11.Report;
import app.proto.messages2.Messages11;
import com.google.protobuf.nano.MessageNano;
import java.util.ArrayList;
import java.util.List;

public class AdvertsRequest extends ProtobufRequest {
    private static final long serialVersionUID = 2646998772789389896L;

    private List<PoiAdvertMessage> poiAdverts;
    private List<AdvertStatisticsMessage> bannerAdverts;
    private DeviceDetailsDataModel deviceDetails;

    /**
     * Both lists must be non-null because size() is called on each of them, while an empty list
     * just gives an empty wrapper list. Each wrapper list is sized up front and filled in input
     * order, so wrapper i is built from model i.
     */
    public AdvertsRequest(List<AdvertStatisticsDataModel> someNormalAdverts, List<AdvertStatisticsDataModel> someBannerAdverts, DeviceDetailsDataModel aDeviceDetails) {
        this.poiAdverts = new ArrayList<>(someNormalAdverts.size());
        for (AdvertStatisticsDataModel advert : someNormalAdverts) {
            this.poiAdverts.add(new PoiAdvertMessage(advert));
        }
        this.bannerAdverts = new ArrayList<>(someBannerAdverts.size());
        for (AdvertStatisticsDataModel advert : someBannerAdverts) {
            this.bannerAdverts.add(new AdvertStatisticsMessage(advert));
        }
        this.deviceDetails = aDeviceDetails;
    }

    @Override
    public MessageNano getResponseModel() {
        Report report = new Report();
        report.summary = (Messages11.Header) new Header(this).createHeader();
        // Each array is sized from its wrapper list, so an empty list gives an empty array rather
        // than null. Each entry is stored at the slot that indexOf reports for its wrapper.
        Interval2[] poiAdvertEntries = new Interval2[this.poiAdverts.size()];
        for (PoiAdvertMessage poiAdvert : this.poiAdverts) {
            poiAdvertEntries[this.poiAdverts.indexOf(poiAdvert)] = (Interval2) poiAdvert.toProto(this);
        }
        report.intervals = poiAdvertEntries;
        Sample6[] bannerAdvertEntries = new Sample6[this.bannerAdverts.size()];
        for (AdvertStatisticsMessage bannerAdvert : this.bannerAdverts) {
            bannerAdvertEntries[this.bannerAdverts.indexOf(bannerAdvert)] = (Sample6) bannerAdvert.toProto(this);
        }
        report.tags = bannerAdvertEntries;
        // The platform field is always set to the Android value from AdvertPlatform, whatever the
        // device details hold.
        report.status = AdvertPlatform.ANDROID.getPlatform();
        // deviceDetails must be non-null by now, or toMessage throws NullPointerException.
        report.identity = (Identifiers) this.deviceDetails.toMessage();
        return report;
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf() {
        return new KafkaServerPacket();
    }

    public List<AdvertStatisticsMessage> getBannerAdverts() {
        return this.bannerAdverts;
    }

    public List<PoiAdvertMessage> getPoiAdverts() {
        return this.poiAdverts;
    }
}
