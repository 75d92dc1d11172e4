package app.charging.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One day's hours. from and to stay raw strings, with no parsing and no check that from comes
 * before to.
 */
public class DayOpeningHours implements Serializable {
	@Expose
	@SerializedName("dayOfWeek")
	private String dayOfWeek;
	@Expose
	@SerializedName("allDay")
	private boolean allDay;
	@Expose
	@SerializedName("from")
	private String from;
	@Expose
	@SerializedName("to")
	private String to;

	/**
	 * allDay and from/to are stored independently, so both may be set at once.
	 */
	public DayOpeningHours(String dayOfWeek, boolean allDay, String from, String to) {
		this.dayOfWeek = dayOfWeek;
		this.allDay = allDay;
		this.from = from;
		this.to = to;
	}

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public boolean isAllDay() {
		return allDay;
	}

	public void setAllDay(boolean allDay) {
		this.allDay = allDay;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * Null strings print as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "OpeningHours{" +
				"dayOfWeek='" + dayOfWeek + '\'' +
				", allDay=" + allDay +
				", from='" + from + '\'' +
				", to='" + to + '\'' +
				'}';
	}
}
