/*
 * Decodes an EventRecord2 protobuf payload into banner, campaign, skin, admob mode and ad type
 * values. The constructor sets every optional field to a usable default. parseFrom4 then
 * overwrites only the fields the payload carries, logs the result, and the getters expose it. The
 * setters let callers build or adjust the same values by hand.
 */
package app.message;

import app.log2.AppLogger;
import app.net.message.ProtobufMessage;
import app.roadservice.model.AdmobMode;
import app.proto.messages2.Messages12.EventRecord2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class AdResponseMessage extends ProtobufMessage
{
    private long bannerId;
    private String bannerMessage;
    private String bannerUrl;
    private long campaignId;
    private String campaignUrl;
    private long skinId;

    private AdmobMode admobMode;

    private String adType;

    /**
     * Defaults keep strings empty and admob mode DISABLED, so the getters and toString work before
     * any parse; campaignId keeps Java's default 0.
     */
    public AdResponseMessage()
    {
        this.bannerId = 0;
        this.skinId = 0;
        this.bannerMessage = "";
        this.bannerUrl = "";
        this.campaignUrl = "";
        this.admobMode = AdmobMode.DISABLED;

        this.adType = "";
    }

    public long getSkinId()
    {
        return this.skinId;
    }

    public void setAdmobMode(final AdmobMode admobMode)
    {
        this.admobMode = admobMode;
    }

    public void setBannerId(final long id)
    {
        this.bannerId = id;
    }

    public void setBannerMessage(final String message)
    {
        this.bannerMessage = message;
    }

    public void setBannerUrl(final String url)
    {
        this.bannerUrl = url;
    }

    public void setCampaignId(final long id)
    {
        this.campaignId = id;
    }

    public void setCampaignUrl(final String url)
    {
        this.campaignUrl = url;
    }

    public void setSkinId(final long id)
    {
        this.skinId = id;
    }

    @Override
    public void parseFrom4(final byte[] bytes)
        throws InvalidProtocolBufferNanoException
    {
        // The mapping is positional: timestampMicros feeds campaignId, start and end micros feed
        // the banner and skin ids, thread name, category and name feed the text fields, priority
        // feeds admob mode, and description feeds ad type.
        final EventRecord2 response = EventRecord2.parseFrom(bytes);
        this.campaignId = response.timestampMicros;
        // Optional fields are copied only when present, so absent ones keep their defaults;
        // campaignId and skinId are assigned on every parse whether or not their source was sent.
        if (response.hasStartMicros())
            this.bannerId = response.getStartMicros();
        this.skinId = response.getEndMicros();
        if (response.hasThreadName())
            this.bannerMessage = response.getThreadName();
        if (response.hasCategory())
            this.bannerUrl = response.getCategory();
        if (response.hasName())
            this.campaignUrl = response.getName();
        if (response.hasPriority())
            this.admobMode = AdmobMode.valueOf(response.getPriority());
        if (response.hasDescription())
            this.adType = response.getDescription();
        // Writes the parsed state to the debug log through toString.
        AppLogger.logDebug(" " + toString());
    }

    public String getAdType()
    {
        return this.adType;
    }

    public AdmobMode getAdmobMode()
    {
        return this.admobMode;
    }

    @Override
    public String toString()
    {
        // Leaves out campaign id, campaign URL and ad type, and calls toString on admobMode, which
        // the constructor sets to DISABLED.
        return String.format("Ad: bannerId=%s, skinId=%s, bannerMsg=%s, bannerUrl=%s, admobMode=%s", new Object[] {
                    this.bannerId,
                    this.skinId,
                    this.bannerMessage,
                    this.bannerUrl,
                    this.admobMode.toString() });
    }

    public long getBannerId()
    {
        return this.bannerId;
    }

    public String getBannerMessage()
    {
        return this.bannerMessage;
    }

    public String getBannerUrl()
    {
        return this.bannerUrl;
    }

    public long getCampaignId()
    {
        return this.campaignId;
    }

    public String getCampaignUrl()
    {
        return this.campaignUrl;
    }

    private static final long serialVersionUID = 5241585448258486033L;
}
