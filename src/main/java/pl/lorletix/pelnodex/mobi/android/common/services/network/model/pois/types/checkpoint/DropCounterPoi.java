/*
 * Serializable type with no fields; its static converter returns a fresh empty instance for
 * whatever ByteString it is given.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types.checkpoint;

import com.google.protobuf.ByteString;

import java.io.Serializable;

public class DropCounterPoi implements Serializable {

    private static final long serialVersionUID = 6362694227614170858L;

    public static DropCounterPoi convertToSpeedCheckerPoi(final ByteString byteString) {
        final DropCounterPoi dropCounterPoi = new DropCounterPoi();

        return dropCounterPoi;
    }

}
