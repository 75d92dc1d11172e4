/*
 * Screen kinds, each with a numeric code from 1 to 5.
 */
package ui;

public enum ScreenType {
	MAIN(1), 
	MAP(2), 
	BACKGROUND(3),
	SUMMARY_MAP(4),
	DASHBOARD(5);
	
	private int value;
	
	private ScreenType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
	
    
    /**
     * Unknown codes fall back to MAIN, e.g. valueOf(9) returns MAIN.
     */
    public static ScreenType valueOf(int val){
    	for (ScreenType screenType : values()) {
			if (screenType.value() == val)
				return screenType;
		}
    	
    	return MAIN;
    }
}
