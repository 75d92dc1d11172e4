/*
 * Callbacks that report a coffee assignment and a received thanks count.
 */
package coffee.service;

public interface CoffeeCallback {

	void onCoffeeAssigned();

	void onThanksReceived(int size);
}
