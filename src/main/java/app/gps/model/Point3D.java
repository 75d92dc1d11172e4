package app.gps.model;

import java.io.Serializable;

import app.proto.messages2.Messages11.SamplePoint;

/**
 * Klasa przechowująca punkt 3D wraz z jego typem
 * 
 */
public class Point3D implements Serializable {

    private int type;
    private float x;
    private float y;
    private float z;

    /**
     * Stored as given, with no range check on coordinates or type.
     */
    public Point3D(float X, float Y, float Z, int type) {
        this.x = X;
        this.y = Y;
        this.z = Z;
        this.type = type;
    }

    /**
     * x, y and z go to the scale slots and the type to index. A reader must use the same mapping
     * to rebuild the point. Floats are written unchanged.
     */
    public com.google.protobuf.nano.MessageNano toProto() {
        SamplePoint proto = new SamplePoint();
        proto.scaleX = x;
        proto.scaleY = y;
        proto.scaleZ = z;
        proto.index = type;
        return proto;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #type}.
     * @return the type
     */

    public int getType() {
        return type;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #x}.
     * 
     * @return the x
     */
    public float getX() {
        return x;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #y}.
     * 
     * @return the y
     */
    public float getY() {
        return y;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #z}.
     * 
     * @return the z
     */
    public float getZ() {
        return z;
    }

    /**
     * Ustawia wartość pola {@link #type}.
     * @param type the type to set
     */

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Ustawia wartość pola {@link #x}.
     * 
     * @param x the x to set
     */
    public void setX(float x) {
        this.x = x;
    }

    /**
     * Ustawia wartość pola {@link #y}.
     * 
     * @param y the y to set
     */
    public void setY(float y) {
        this.y = y;
    }

    /**
     * Ustawia wartość pola {@link #z}.
     * 
     * @param z the z to set
     */
    public void setZ(float z) {
        this.z = z;
    }

}
