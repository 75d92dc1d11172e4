/*
 * Identifies one square of a 0.25-degree grid by a row (latitude index) and a column (longitude
 * index), and carries a time stamp that is set only when the cell is built from loaded area data.
 * Equality and hashing use only the row and column, so list lookups match cells whatever their
 * insert times.
 */
package app.map.area;

import pl.lorletix.libraries.network.model.Coordinates;

import app.map.BoundingBox;
import app.map.AreaMapData;

public class GridCell {

	private int  row;
	private int  column;

	/**
	 * Zero for cells built from indices or copied. AreaCache passes System.currentTimeMillis()
	 * through the AreaMapData constructor.
	 */
	private long insertTime;

	public GridCell(int rowId, int columnId) {
		row = rowId;
		column = columnId;
		insertTime = 0;
	}

	// cells are squares of 0.25 degree
	public BoundingBox toBounds() {
		// Row 209 and column 84 give the box from (52.25, 21.0) to (52.5, 21.25).
		Coordinates topLeft = new Coordinates(row * 0.25F, column * 0.25F);
		Coordinates rightBottom = new Coordinates((row + 1) * 0.25F, (column + 1) * 0.25F);
		return new BoundingBox(topLeft, rightBottom);
	}

	public long getInsertTime() {
		return insertTime;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof GridCell) {
			GridCell cell = (GridCell) obj;
			if (row == cell.row && column == cell.column) return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 31 * row + column;
	}

	public GridCell(GridCell visibleArea) {
		this.row = visibleArea.getRow();
		this.column = visibleArea.getColumn();
		insertTime = 0;
	}

	public GridCell(AreaMapData areamd, long time) {
		this.insertTime = time;
		// The bounding box's own cell, as the area is stored under: latitude 52.3 gives row 209.
		this.row = areamd.getBoundingBox().getLatCell();
		this.column = areamd.getBoundingBox().getLngCell();
	}
}
