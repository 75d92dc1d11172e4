package app.map.area.index;

import java.util.ArrayList;
import java.util.List;

/**
 * Index of bounded map objects queried by rectangle. A plain list scanned on each query; edges
 * count as inside, so point objects (zero-size bounds) are found too.
 */
public class SpatialIndex<T extends Bounded> {

	private final List<T> items = new ArrayList<>();

	public void insert(T item) {
		items.add(item);
	}

	public boolean remove(T item) {
		return items.remove(item);
	}

	public int size() {
		return items.size();
	}

	/**
	 * Adds to result every item whose bounds touch or overlap the rectangle.
	 */
	public void query(List<? super T> result, FloatRect rect) {
		for (T item : items) {
			FloatRect b = item.getBounds();
			if (b.left <= rect.right && rect.left <= b.right && b.top <= rect.bottom && rect.top <= b.bottom) {
				result.add(item);
			}
		}
	}
}
