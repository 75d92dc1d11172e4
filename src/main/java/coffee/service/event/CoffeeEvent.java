/*
 * Value object that carries elapsed minutes and a thanks count.
 */
package coffee.service.event;

public class CoffeeEvent {

	private long minutes;
	private int thanks;

	public CoffeeEvent(long minutes, int thanks) {
		this.minutes = minutes;
		this.thanks = thanks;
	}

	public long getMinutes() {
		return minutes;
	}

	public long getHours() {
		// 125 minutes gives 2 hours, and getRemainderMinutes gives 5.
		return minutes / 60;
	}

	public long getRemainderMinutes() {
		return minutes % 60;
	}

	public int getThanks() {
		return thanks;
	}

	public void setMinutes(long minutes) {
		this.minutes = minutes;
	}

	public void setThanks(int thanks) {
		this.thanks = thanks;
	}
}
