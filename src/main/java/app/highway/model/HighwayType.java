/*
 * Maps each highway constant to a concrete class and builds a fresh instance on request by
 * reflection. getHighway calls that class's accessible no-argument constructor on every call and
 * casts the result to Highway. If instantiation fails, it logs the exception and returns null.
 */
package app.highway.model;

import pl.lorletix.libraries.poi.highway.polygons.A1AmberOne;
import pl.lorletix.libraries.poi.highway.polygons.A2Wlkp;
import pl.lorletix.libraries.poi.highway.polygons.A4Stalexport;
import pl.lorletix.libraries.poi.highway.polygons.FB;
import pl.lorletix.libraries.poi.highway.polygons.Hth;

import app.log2.AppLogger;

public enum HighwayType {

	A1_AMBERONE(A1AmberOne.class), A2_WLKP(A2Wlkp.class), A4_STALEXPORT(A4Stalexport.class), F_B(FB.class), HTH(Hth.class);

	private Class<?> cls = null;

	private HighwayType(Class<?> cls) {
		this.cls = cls;
	}

	private Class<?> getHighwayClass() {
		return cls;
	}

	public Highway getHighway() {
		Highway retVal = null;
		try {
			retVal = (Highway) getHighwayClass().newInstance();
		} catch (InstantiationException e) {
			AppLogger.logException(e);
		} catch (IllegalAccessException e) {
			AppLogger.logException(e);
		}

		return retVal;
	}
}
