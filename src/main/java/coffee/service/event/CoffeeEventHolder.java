/*
 * Wraps a CoffeeEvent and decides eligibility from its thanks count and minutes.
 */
package coffee.service.event;

public class CoffeeEventHolder {

	public CoffeeEvent event;

	public CoffeeEventHolder(CoffeeEvent event) {
		this.event = event;
	}

	public CoffeeEvent getEvent() {
		return event;
	}

	public boolean isEligible() {
		return event.getThanks() >= 1 && event.getMinutes() >= 60 * 2 + 1;
	}

	public void setEvent(CoffeeEvent event) {
		this.event = event;
	}
}
