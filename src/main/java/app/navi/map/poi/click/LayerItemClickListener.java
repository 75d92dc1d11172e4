/*
 * Gets a clicked item's id and returns true when it handled the click, which stops further
 * dispatch.
 */
package app.navi.map.poi.click;

public interface LayerItemClickListener<T extends MapLayerItem> {

    boolean onItemClick(long generatedId);
}
