package app.dashboard.profile.code;

/**
 * Status of a code assigned to a user.
 */
public enum CodeStatus {

    UNKNOWN(0),


    /**
     * User has assigned valid code.
     */
    ASSIGNED(1),

    /**
     * No code has been assigned.
     */
    NOT_ASSIGNED(2),

    /**
     * Out of codes for given campaign.
     */
    OUT_OF_CODES(3);


    /** Numeric code of the status. */
    private int value;

    CodeStatus(int type){
        value = type;
    }


    public int getValue() {
        return value;
    }

    /**
     * Unlike CampaignType, unmatched codes give null, not UNKNOWN. valueOf(0) gives UNKNOWN, while
     * valueOf(4) gives null.
     */
    public static CodeStatus valueOf(int value){
        for(CodeStatus codeStatus : CodeStatus.values()){
            if(codeStatus.getValue() == value){
                return codeStatus;
            }
        }
        return null;
    }
}
