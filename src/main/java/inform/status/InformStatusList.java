/*
 * List that keeps statuses in descending StatusMapper order as each one is added.
 */
package inform.status;

import java.util.ArrayList;
import java.util.Collection;

import app.poi.model2.AbstractPoi;
import app.poi.status.StatusMapper;

public class InformStatusList extends ArrayList<AbstractPoi> {

	private StatusMapper orderManager;

	public InformStatusList(StatusMapper orderMapper) {
		orderManager = orderMapper;
	}

	@Override
	public boolean add(AbstractPoi lightInformStatus) {
		int newOrder = orderManager.mapStatus(lightInformStatus);
		// The new status goes before the first element with a lower order. With orders [5, 3],
		// adding a 3 gives [5, 3, 3], so equal orders keep their insertion order.
		for (int i = 0; i < size(); i++) {
			int oldOrder = orderManager.mapStatus(get(i));
			if (newOrder > oldOrder) {
				// This is ArrayList's positional add, not the overridden add, so it does not
				// recurse.
				add(i, lightInformStatus);
				return true;
			}
		}
		// Both branches append at the end.
		if (size() == 0) {
			add(0, lightInformStatus);
		} else {
			add(size(), lightInformStatus);
		}
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends AbstractPoi> collection) {
		// An empty collection adds nothing and returns false. Otherwise each element goes through
		// the ordered add.
		if(collection.size() > 0) {
			for (AbstractPoi s : collection) {
				this.add(s);
			}
			return true;
		}
		return false;
	}

}
