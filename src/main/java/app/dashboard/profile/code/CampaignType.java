/*
 * Maps numeric campaign codes to constants, with UNKNOWN as the fallback so that lookups never
 * return null.
 */
package app.dashboard.profile.code;

/**
 * Type of a campaign. UNKNOWN is returned for unknown values.
 */
public enum CampaignType {

    UNKNOWN(0),

    TIRED(1),

    SLOW_SCHOOL(2),

    DROPS(3),

    ADVERT(4),

    COFFEE_FOR_WINNERS_INFO(5),

    COFFEE_FOR_WINNERS_AWARD(6),

    ZIPPER_QUIZ_INFO(7),

    ZIPPER_QUIZ_AWARD(8),

    GENERAL(999);


    private int value;

    CampaignType(int type){
        value = type;
    }


    public int getValue() {
        return value;
    }

    /**
     * Overloads the built-in valueOf(String) with a linear scan of values(); e.g. 999 yields
     * GENERAL and 9 yields UNKNOWN.
     */
    public static CampaignType valueOf(int value){
        for(CampaignType val : CampaignType.values()){
            if(val.getValue() == value){
                return val;
            }
        }
        return UNKNOWN;
    }
}
