package app.map;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.Coordinates;

import app.proto.messages2.MessageTypes.Point2;
import app.proto.messages2.MessageTypes.Range;

/**
 * Only leftBottom sets the grid cell; rightTop has no effect on latCell or lngCell.
 */
public class BoundingBox  implements Serializable {


    private Coordinates leftBottom;
    private int latCell;
    private int lngCell;
    private Coordinates rightTop;

    /**
     * Builds the same Range as toProto(), but returns it under the MessageNano type.
     */
    public MessageNano toMessage(){
      Point2 leftBottomPoint = new Point2();
        leftBottomPoint.x = (float) leftBottom.getLatitude();
        leftBottomPoint.y = (float) leftBottom.getLongitude();
        leftBottomPoint.setIndex((int) leftBottom.getElevation());
        Point2 rightTopPoint = new Point2();
        rightTopPoint.x = (float) rightTop.getLatitude();
        rightTopPoint.y = (float) rightTop.getLongitude();
        rightTopPoint.setIndex((int) rightTop.getElevation());
        Range message = new Range();
        message.start = leftBottomPoint;
        message.end = rightTopPoint;
        return message;

    }

    public Range toProto(){
        final Range range = new Range();
        Point2 leftBottomPoint = new Point2();
        // Coordinates narrow to float and elevation to int, as in the other proto conversions.
        leftBottomPoint.x = (float) leftBottom.getLatitude();
        leftBottomPoint.y = (float) leftBottom.getLongitude();
        leftBottomPoint.setIndex((int) leftBottom.getElevation());
        Point2 rightTopPoint = new Point2();
        rightTopPoint.x = (float) rightTop.getLatitude();
        rightTopPoint.y = (float) rightTop.getLongitude();
        rightTopPoint.setIndex((int) rightTop.getElevation());
        range.start = leftBottomPoint;
        range.end = rightTopPoint;
        return range;
    }

    public BoundingBox(Coordinates leftBottom, Coordinates rightTop) {
        this.leftBottom = leftBottom;
        this.rightTop = rightTop;
        // Cells are derived from leftBottom alone.
        computeCells(leftBottom);
    }

    public BoundingBox(Range range){
        this.leftBottom = new Coordinates(range.start);
        this.rightTop = new Coordinates(range.end);
        computeCells(this.leftBottom);
    }

    /**
     * Cell index is coordinate / GRID_STEP, rounded down. For example, latitude 52.3
     * gives 52.3 / 0.25 = 209.2, so the cell is 209. Latitude -0.1 gives -0.4, so the cell is -1,
     * as GridCell counts it.
     */
    private void computeCells(Coordinates leftBottom){

        this.latCell = (int) Math.floor(leftBottom.getLatitude() / MapConstants.GRID_STEP);
        this.lngCell = (int) Math.floor(leftBottom.getLongitude() / MapConstants.GRID_STEP);

    }

    //! Getter of leftBottom field.
    /*!
   Getter of leftBottom field.
    */
    public Coordinates getLeftBottom() {
        return leftBottom;
    }

    //! Getter of latCell field.
    /*!
   Getter of latCell field.
    */
    public int getLatCell() {
        return latCell;
    }

    //! Getter of lngCell field.
    /*!
   Getter of lngCell field.
    */
    public int getLngCell() {
        return lngCell;
    }

    //! Getter of rightTop field.
    /*!
   Getter of rightTop field.
    */
    public Coordinates getRightTop() {
        return rightTop;
    }

    //! Sets leftBottom field.
    /*!
    Sets leftBottom field.

   \param  leftBottom The new leftBottom field value.
     */
    public void setLeftBottom(Coordinates leftBottom) {
        // Cells are recomputed from the new corner.
        this.leftBottom = leftBottom;
        computeCells(leftBottom);
    }

    //! Sets rightTop field.
    /*!
    Sets rightTop field.

    \param rightTop The new rightTop field value.
     */
    public void setRightTop(Coordinates rightTop) {
        this.rightTop = rightTop;
    }
}
