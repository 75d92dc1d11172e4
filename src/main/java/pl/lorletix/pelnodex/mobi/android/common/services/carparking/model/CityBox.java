/*
 * Holds a rectangular area given by a south-west and a north-east corner, together with the name
 * of a file linked to that area. It can test whether a point lies inside the area. Equality and
 * hashing use all three fields, and two null fields count as equal.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.model;

import pl.lorletix.libraries.network.model.Coordinates;

/**
 * Klasa reprezentująca obiekty z informacją
 * o współrzędnych miasta oraz nazwę
 * pliku.
 */
public class CityBox {

	private Coordinates sw;
	private Coordinates ne;
	private String file;

	public CityBox(Coordinates sw, Coordinates ne, String file) {
		super();
		this.sw = sw;
		this.ne = ne;
		this.file = file;
	}

	public Coordinates getSw() {
		return sw;
	}

	public void setSw(Coordinates sw) {
		this.sw = sw;
	}

	public Coordinates getNe() {
		return ne;
	}

	public void setNe(Coordinates ne) {
		this.ne = ne;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	@Override
	public String toString() {
		return "CityBox{" +
				"sw=" + sw +
				", ne=" + ne +
				", file='" + file + '\'' +
				'}';
	}

	public boolean isInBox(Coordinates coord) {
		// All four comparisons are strict, so a point exactly on an edge counts as outside; coord,
		// ne and sw must all be non-null.
		if (coord.getLongitude() < ne.getLongitude() &&
				coord.getLongitude() > sw.getLongitude() &&
				coord.getLatitude() > ne.getLatitude() &&
				coord.getLatitude() < sw.getLatitude()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CityBox cityBox = (CityBox) o;

		if (file != null ? !file.equals(cityBox.file) : cityBox.file != null) return false;
		if (ne != null ? !ne.equals(cityBox.ne) : cityBox.ne != null) return false;
		if (sw != null ? !sw.equals(cityBox.sw) : cityBox.sw != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = sw != null ? sw.hashCode() : 0;
		result = 31 * result + (ne != null ? ne.hashCode() : 0);
		result = 31 * result + (file != null ? file.hashCode() : 0);
		return result;
	}
}
