package app.gps.model;

import java.io.Serializable;

import app.proto.messages2.Messages12.IntTriple;

/**
 * 
 * Klasa odpowiedzialna za przechowywanie danych sieci BTS
 */
public class Bts implements Serializable {

    private static final long serialVersionUID = 6665972705962650893L;

    private int cellId;
    private int lac;
    private int signalStrength;

    /**
     * All three values stay 0 until set.
     */
    public Bts() {
    }

    /**
     * cellId goes to width, lac to height and signalStrength to depth; anything reading this
     * message must use the same mapping.
     */
    public IntTriple toProto() {
        IntTriple proto = new IntTriple();
        proto.width = cellId;
        proto.height = lac;
        proto.depth = signalStrength;
        return proto;
    }

    /**
     * Same order as the fields, with no labels. For example, cell 1234, lac 56 and signal -70 give
     * "1234, 56, -70".
     */
    public String toDisplayString() {
        return "" + cellId + ", " + lac + ", " + signalStrength;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #cellId}.
     * 
     * @return the cellId
     */
    public int getCellId() {
        return cellId;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #lac}.
     * 
     * @return the lac
     */
    public int getLac() {
        return lac;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #signalStrength}.
     * 
     * @return the signalStrength
     */
    public int getSignalStrength() {
        return signalStrength;
    }

    /**
     * Ustawia wartość pola {@link #cellId}.
     * 
     * @param cellId the cellId to set
     */
    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    /**
     * Ustawia wartość pola {@link #lac}.
     * 
     * @param lac
     *            the lac to set
     */
    public void setLac(int lac) {
        this.lac = lac;
    }

    /**
     * Ustawia wartość pola {@link #signalStrength}.
     * 
     * @param signalStrength
     *            the signalStrength to set
     */
    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    @Override
    public String toString() {
        return "Bts [cellId=" + cellId + ", lac=" + lac + ", signalStrength=" + signalStrength + "]";
    }

    /**
     * Values are stored as given, with no range checks.
     */
    public Bts(int cellId, int lac, int signalStrength) {
        this.cellId = cellId;
        this.lac = lac;
        this.signalStrength = signalStrength;
    }

}
