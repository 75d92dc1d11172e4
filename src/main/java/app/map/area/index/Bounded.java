package app.map.area.index;

/**
 * An item that has rectangular bounds.
 */
public interface Bounded {

	/**
	 * AreaCache inserts, queries and removes spatial-index entries by these bounds.
	 */
	FloatRect getBounds();
}
