/*
 * Pairs each address type with a fixed integer code that getValue returns.
 */
package app.home.types;

public enum AddressType {
	DEFAULT_ADDRESS_TYPE(0),
	DVR_NOTIFICATION(1);
	
	private int value;
	
	AddressType(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
}
