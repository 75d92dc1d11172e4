/*
 * Holds fixed reference coordinates for each highway, which SignboardDetection.isNearSignboard
 * checks against with a 5000 m radius to decide whether that highway's signboards are loaded and
 * tested.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards;

import java.util.ArrayList;

import pl.lorletix.libraries.network.model.Coordinates;

public class SignboardsPoints {

    /**
     * Filled by double-brace initialization, which makes each list an anonymous ArrayList
     * subclass. The lists are public, static and not final, so other code can change or replace
     * them. isNearSignboard scans the whole list, so point order does not matter.
     */
    public static ArrayList<Coordinates> a1signboardsPoints = new ArrayList<Coordinates>() {
        // ArrayList is Serializable, so the anonymous subclass declares its own serialVersionUID.
        private static final long serialVersionUID = 1L;

        {
            add(new Coordinates(54.235273, 18.608736));
            add(new Coordinates(54.102620, 18.69214));
            add(new Coordinates(54.031890, 18.670816));
            add(new Coordinates(53.93260, 18.64082));
            add(new Coordinates(53.735716, 18.629224));
            add(new Coordinates(53.6110555556, 18.6283888889));
            add(new Coordinates(53.4792500000, 18.6169166667));
            add(new Coordinates(53.426654, 18.692967));
            add(new Coordinates(53.287840, 18.708367));
            add(new Coordinates(53.090442, 18.750263));
            add(new Coordinates(53.036695, 18.732278));
            add(new Coordinates(53.0207222222, 18.7348055556));
            add(new Coordinates(52.958550, 18.678430));
        }
    };

    /**
     * Read only for A2Wlkp; an empty list would make isNearSignboard false everywhere and so turn
     * signboard checks off for that highway.
     */
    public static ArrayList<Coordinates> a2signboardsPoints = new ArrayList<Coordinates>() {
        private static final long serialVersionUID = 1L;

        {
            add(new Coordinates(52.323199, 14.615344));
            add(new Coordinates(52.333467, 14.880695));
            add(new Coordinates(52.325086, 15.086153));
            add(new Coordinates(52.323980, 15.542810));
            add(new Coordinates(52.329048, 15.871926));
            add(new Coordinates(52.358583, 16.098814));
            add(new Coordinates(52.376554, 16.566415));
            add(new Coordinates(52.350467, 16.768049));
            add(new Coordinates(52.350340, 16.836990));
            add(new Coordinates(52.353904, 16.901990));
            add(new Coordinates(52.346029, 16.999223));
            add(new Coordinates(52.318837, 17.124630));
            add(new Coordinates(52.315329, 17.533355));
            add(new Coordinates(52.253411, 17.823342));
            add(new Coordinates(52.205005, 18.021544));
            add(new Coordinates(52.162945, 18.206802));
        }
    };
    /**
     * Read by checkSignboards only for A4Stalexport, through the same 5000 m test; points can be
     * added or removed here without changing the detector.
     */
    public static ArrayList<Coordinates> a4signboardspoints = new ArrayList<Coordinates>() {
        private static final long serialVersionUID = 1L;

        {
            add(new Coordinates(50.086945, 19.805206));
            add(new Coordinates(50.099205, 19.554688));
            add(new Coordinates(50.147790, 19.428838));
            add(new Coordinates(50.151766, 19.398809));
            add(new Coordinates(50.151488, 19.344552));
            add(new Coordinates(50.150007, 19.267799));
            add(new Coordinates(50.207867, 19.166630));
            add(new Coordinates(50.216399, 19.128370));
            add(new Coordinates(50.241599, 19.052132));
        }
    };
}
