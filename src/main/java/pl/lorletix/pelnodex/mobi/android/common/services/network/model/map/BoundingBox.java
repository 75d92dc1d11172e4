/*
 * Describes a rectangular map area by its left-bottom and right-top corners, and converts it to
 * and from BoundingBoxProto. On construction it also derives integer offsets from the left-bottom
 * corner by dividing latitude and longitude by 0.25. Two methods build the same proto content: one
 * is typed as MessageNano and the other as BoundingBoxProto, and AreaMapData uses the typed one.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.map;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.proto.map.messages.MapProtos;
import pl.lorletix.libraries.network.model.Coordinates;

@SuppressWarnings("serial")
public class BoundingBox implements Serializable {

    /**
     * The first constructor stores the corners as given; the proto constructor builds new
     * Coordinates.
     */
    private Coordinates leftBottom;
    private Coordinates rightTop;
    private int offsetX;
    private int offsetY;

    public BoundingBox(Coordinates left, Coordinates right) {
        leftBottom = left;
        rightTop = right;
        setOffsets(left);
    }

    public BoundingBox(MapProtos.BoundingBoxProto boundingBoxProto) {
        leftBottom = new Coordinates(boundingBoxProto.leftBottom);
        rightTop = new Coordinates(boundingBoxProto.rightTop);
        setOffsets(leftBottom);
    }

    /**
     * Builds the same corners as createProtoBufObject, with the same float and int narrowing, but
     * returns them typed as MessageNano.
     */
    public MessageNano createProtobufObject() {

        MapProtos.PointProto leftBottomPoint = new MapProtos.PointProto();
        leftBottomPoint.latitude = (float) leftBottom.getLatitude();
        leftBottomPoint.longitude = (float) leftBottom.getLongitude();
        leftBottomPoint.setElevation((int) leftBottom.getElevation());

        MapProtos.PointProto rightTopPoint = new MapProtos.PointProto();
        rightTopPoint.latitude = (float) rightTop.getLatitude();
        rightTopPoint.longitude = (float) rightTop.getLongitude();
        rightTopPoint.setElevation((int) rightTop.getElevation());


        MapProtos.BoundingBoxProto result = new MapProtos.BoundingBoxProto();
        result.leftBottom = leftBottomPoint;
        result.rightTop = rightTopPoint;

        return result;
    }

    /**
     * Setting a corner does not recompute offsetX or offsetY, which keep the values from
     * construction.
     */
    public void setLeftBottom(Coordinates leftBottom) {
        this.leftBottom = leftBottom;
    }

    public void setRightTop(Coordinates rightTop) {
        this.rightTop = rightTop;
    }

    public Coordinates getLeftBottom() {
        return leftBottom;
    }

    public Coordinates getRightTop() {
        return rightTop;
    }

    public MapProtos.BoundingBoxProto createProtoBufObject() {
        MapProtos.BoundingBoxProto boundingBoxProto = new MapProtos.BoundingBoxProto();


        MapProtos.PointProto leftBottomPoint = new MapProtos.PointProto();
        leftBottomPoint.latitude = (float) leftBottom.getLatitude();
        leftBottomPoint.longitude = (float) leftBottom.getLongitude();
        leftBottomPoint.setElevation((int) leftBottom.getElevation());

        MapProtos.PointProto rightTopPoint = new MapProtos.PointProto();
        rightTopPoint.latitude = (float) rightTop.getLatitude();
        rightTopPoint.longitude = (float) rightTop.getLongitude();
        rightTopPoint.setElevation((int) rightTop.getElevation());

        boundingBoxProto.leftBottom = leftBottomPoint;
        boundingBoxProto.rightTop = rightTopPoint;

        return boundingBoxProto;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    /**
     * The int cast truncates toward zero. A corner at latitude 52.3 and longitude 21.1 gives
     * offsetX 209 (from 209.2) and offsetY 84 (from 84.4), while latitude -0.3 gives -1 rather
     * than -2. offsetX comes from latitude and offsetY from longitude.
     */
    private void setOffsets(Coordinates leftTop) {
        offsetX = (int) (leftTop.getLatitude() / 0.25);
        offsetY = (int) (leftTop.getLongitude() / 0.25);
    }
}
