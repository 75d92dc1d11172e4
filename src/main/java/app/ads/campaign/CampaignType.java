/*
 * Maps campaign kinds to numeric campaign ids and back. Each constant carries its id, and the
 * lookup falls back to UNKNOWN when no id matches.
 */
package app.ads.campaign;

public enum CampaignType {

    @Deprecated YU_OFFER_STANDARD_CAMPAIGN(18346),
    @Deprecated YU_OFFER_PROMO_CAMPAIGN(18349),
    @Deprecated AD_MOB_TEST_CAMPAIGN(12704),
    @Deprecated AD_MOB_TEST_GOOGLE_CAMPAIGN(12705),
    AD_MOB_TEST_CPC_RECZNY_60S_CAMPAIGN(17440),
    AD_MOB_TEST_CPC_GOOGLE_CAMPAIGN(17441),

    SPICY_MOBILE(127365),
    ADDAPPTR(154190),
    O_ADDAPPTR(154189),

    GOOGLE_AD_MANAGER(162244),

    O_Pelnodex_2020_11_Ubezpiecznia_Oferta(144640),
    O_Pelnodex_2020_11_Ubezpiecznia_BrakOferty(146271),
    Pelnodex_2020_11_Ubezpiecznia_BrakOferty(144639),
    Pelnodex_2020_11_Ubezpiecznia_Oferta(144641),

    UNKNOWN(666L);

    private long value;

    CampaignType(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    /**
     * This overload takes an id, not a name. It scans the constants in declaration order and
     * returns the first match. For example, 162244 gives GOOGLE_AD_MANAGER, while 5 or 666 gives
     * UNKNOWN.
     */
    public static CampaignType valueOf(long campaignValue) {
        for(CampaignType type: CampaignType.values()) {
            if(type.getValue() == campaignValue) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
