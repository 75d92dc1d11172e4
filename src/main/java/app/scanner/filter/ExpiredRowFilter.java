/*
 * Removes rows younger than 24 hours from a copy of the input list, leaving the caller's list
 * untouched.
 */
package app.scanner.filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.storage.model.RawDataModel;

public class ExpiredRowFilter implements RowFilter{
	private long maxAgeMillis;

	public ExpiredRowFilter() {
		this.maxAgeMillis = TimeUnit.HOURS.toMillis(24);
	}

	// keeps only rows inserted more than 24 hours ago
	@Override
	public List<RawDataModel> filter(List<RawDataModel> items) {
			List<RawDataModel> results = new ArrayList<>(items);

			Iterator<RawDataModel> iterator = results.iterator();
			while (iterator.hasNext()) {
				final long dataCreated = iterator.next().getInsertTime() + maxAgeMillis;
				// A row exactly 24 h old is kept: inserted at 1,000 with now at 86,401,000, the
				// sum 1,000 + 86,400,000 is not greater than now.
				if (dataCreated > System.currentTimeMillis()) {
					iterator.remove();
				}
			}

			return results;
	}
}
