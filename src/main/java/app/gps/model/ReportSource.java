/*
 * Maps integer report-source ids to constants. valueOf returns UNKNOWN for id 0 and for any id
 * without a constant, for example 7.
 */
package app.gps.model;

/**
 * 
 * Klasa reprezentująca źródło raportu
 */
public enum ReportSource {

	YU(1), PELNODEX_SCAN(2), UNKNOWN(0);

	private final int id;

	private ReportSource(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static ReportSource valueOf(int id) {
		for (ReportSource value : values()) {
			if (value.getId() == id) {
				return value;
			}
		}

		return UNKNOWN;
	}
}
