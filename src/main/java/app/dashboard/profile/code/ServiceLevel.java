/*
 * Pairs two service levels with the numeric codes 1 and 2.
 */
package app.dashboard.profile.code;

/**
 * Service level codes.
 */
public enum  ServiceLevel {

    EVLANOR(1),
    BASIC(2);

    private int value;

    ServiceLevel(int type){
        value = type;
    }


    public int getValue() {
        return value;
    }

    /**
     * Linear scan over values(); any code other than 1 or 2, including 0, yields null rather than
     * an exception.
     */
    public static ServiceLevel valueOf(int value){
        for(ServiceLevel serviceLevel : ServiceLevel.values()){
            if(serviceLevel.getValue() == value){
                return serviceLevel;
            }
        }

        // Unknown values map to null.
        return null;

    }
}
