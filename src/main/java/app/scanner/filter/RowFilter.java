/*
 * Narrows a list of stored rows to the ones a caller should handle.
 */
package app.scanner.filter;

import java.util.List;

import app.storage.model.RawDataModel;

public interface RowFilter {
	List<RawDataModel> filter(List<RawDataModel> items);
}
