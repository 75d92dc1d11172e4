/*
 * Named campaign windows given as epoch-millisecond bounds that CampaignDates compares against.
 */
package app.reminder.campaign;

public enum CampaignPeriod {
	XMAS(1450825200000L, 1451257199000L),
	TICKETS_CAMPAIGN(1464559199000L) ;
	private final long firstDate;
	private final long lastDate;

	/**
	 * With only an end given, firstDate is 0, so any time from the epoch up to lastDate counts.
	 */
	CampaignPeriod(long lastDate) {
		this.firstDate = 0L;
		this.lastDate = lastDate;
	}

	public long getFirstDate() {
		return this.firstDate;
	}

	public long getLastDate() {
		return this.lastDate;
	}

	CampaignPeriod(long firstDate, long lastDate) {
		this.lastDate = lastDate;
		this.firstDate = firstDate;
	}


}
