/*
 * Holds one snapshot of device position, operator and SIM details and radio-cell readings, and
 * turns it into an ObdProtos.BtsData protobuf message. The constructor copies the scalar values
 * from a BasicData source. setProvider then fills at most one serving-cell model per radio type,
 * and addNeighbor and addNeighborProvider append neighbouring cells to lists that start empty.
 * createProtobufObject reads all of this state when it is called, so providers and neighbours must
 * be added before that call to appear in the output. Java serialization of an instance also needs
 * every cell model it holds to be serializable.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.models;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.nano.ObdProtos;
import app.telemetry.cell.BasicData;
import app.telemetry.cell.CdmaCellModel;
import app.telemetry.cell.GsmCellModel;
import app.telemetry.cell.LteCellModel;
import app.telemetry.cell.NeighborCellModel;
import app.telemetry.cell.WcdmaCellModel;
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers.CdmaDataProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers.CellDataProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers.GsmDataProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers.LteDataProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers.NeighborProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers.WcdmaDataProvider;

public class BtsDataModel implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 354463195422855542L;

    private int version;
    private long timestamp;
    private double latitude;
    private double longitude;
    private float accuracy;
    private int speed;
    private int api;
    private int networkType;
    private int voiceNetworkType;
    private String geoHash;
    private String networkOperatorName;
    private String networkOperatorMccMnc;
    private String simOperator;
    private String simOperatorName;
    private String simSerialNumber;
    private String preferredNetworkType;
    private boolean dataEnabled;
    private boolean networkRoaming;
    /**
     * The four serving-cell models stay null until setProvider receives a provider of the matching
     * type, and a null model is simply left out of the protobuf.
     */
    private CdmaCellModel cdmaModel;
    private GsmCellModel gsmModel;
    private LteCellModel lteModel;
    private WcdmaCellModel wcdmaModel;
    /**
     * The neighbour lists are created empty and never reassigned, so they are never null; adds
     * only append, so the same cell added twice is kept twice.
     */
    private final List<NeighborCellModel> neighbors = new ArrayList<>();
    private final List<CdmaCellModel> neighborsCdma = new ArrayList<>();
    private final List<GsmCellModel> neighborsGsm = new ArrayList<>();
    private final List<LteCellModel> neighborsLte = new ArrayList<>();
    private final List<WcdmaCellModel> neighborsWcdma = new ArrayList<>();


    /**
     * Copies each scalar value from source once; cell models and neighbour lists stay empty until
     * the provider methods are called. Null strings are kept here as they are and only become
     * "unknown" when the protobuf is built.
     */
    public BtsDataModel(final BasicData source) {
        this.version = source.getVersion();
        this.timestamp = source.getTimestamp();
        this.latitude = source.getLatitude();
        this.longitude = source.getLongitude();
        this.geoHash = source.getGeoHash();
        this.accuracy = source.getAccuracy();
        this.speed = source.getSpeed();
        this.api = source.getApi();
        this.networkOperatorName = source.getNetworkOperatorName();
        this.networkOperatorMccMnc = source.getNetworkOperatorMccMnc();
        this.simOperator = source.getSimOperator();
        this.simOperatorName = source.getSimOperatorName();
        this.simSerialNumber = source.getSimSerialNumber();
        this.voiceNetworkType = source.getVoiceNetworkType();
        this.dataEnabled = source.isDataEnabled();
        this.networkRoaming = source.isNetworkRoaming();
        this.networkType = source.getNetworkType();
        this.preferredNetworkType = source.getPreferredNetworkType();

    }

    /**
     * Dispatches on the provider's runtime type and replaces only the serving-cell model for that
     * radio. For example, a second GSM provider overwrites the first GsmCellModel while the CDMA,
     * LTE and WCDMA models stay as they were. A provider of any other type, or null (instanceof is
     * false for null), is ignored without an error.
     */
    public void setProvider(final CellDataProvider cellDataProvider) {
        if (cellDataProvider instanceof GsmDataProvider) {
            gsmModel = new GsmCellModel((GsmDataProvider) cellDataProvider);
        } else if (cellDataProvider instanceof CdmaDataProvider) {
            cdmaModel = new CdmaCellModel((CdmaDataProvider) cellDataProvider);
        } else if (cellDataProvider instanceof LteDataProvider) {
            lteModel = new LteCellModel((LteDataProvider) cellDataProvider);
        } else if (cellDataProvider instanceof WcdmaDataProvider) {
            wcdmaModel = new WcdmaCellModel((WcdmaDataProvider) cellDataProvider);
        }
    }

    /**
     * Neighbours added here go to the generic NeighborCellModel list. That list is separate from the
     * per-radio lists filled by addNeighborProvider.
     */
    public void addNeighbor(NeighborProvider neighborProvider) {
        // Each call appends a new model, so passing the same provider twice yields two entries.
        neighbors.add(new NeighborCellModel(neighborProvider));
    }

    /**
     * Uses the same type dispatch as setProvider, but appends to the per-radio neighbour list
     * instead of replacing a single model; unmatched types and null are dropped silently.
     */
    public void addNeighborProvider(final CellDataProvider cellDataProvider) {
        if (cellDataProvider instanceof GsmDataProvider) {
            neighborsGsm.add(new GsmCellModel((GsmDataProvider) cellDataProvider));
        } else if (cellDataProvider instanceof CdmaDataProvider) {
            neighborsCdma.add(new CdmaCellModel((CdmaDataProvider) cellDataProvider));
        } else if (cellDataProvider instanceof LteDataProvider) {
            neighborsLte.add(new LteCellModel((LteDataProvider) cellDataProvider));
        } else if (cellDataProvider instanceof WcdmaDataProvider) {
            neighborsWcdma.add(new WcdmaCellModel((WcdmaDataProvider) cellDataProvider));
        }
    }

    public MessageNano createProtobufObject() {
        // A new message is built on every call, so repeated calls give independent messages that
        // reflect the state at the time of each call.
        ObdProtos.BtsData message = new ObdProtos.BtsData();

        message.accuracy = this.accuracy;
        message.api = this.api;
        message.dataEnabled = this.dataEnabled;
        message.version = this.version;
        message.timestamp = this.timestamp;
        message.latitude = this.latitude;
        message.longitude = this.longitude;
        // Each nullable string is written as the literal "unknown" when null, so the message never
        // carries a null string; numeric and boolean values are copied unchanged.
        message.geoHash = this.geoHash == null ? "unknown" : this.geoHash;
        message.accuracy = this.accuracy;
        message.speed = this.speed;
        message.api = this.api;
        message.networkOperatorName = this.networkOperatorName == null ? "unknown" : this.networkOperatorName;
        message.networkOperatorMccMnc = this.networkOperatorMccMnc == null ? "unknown" : this.networkOperatorMccMnc;
        message.simOperator = this.simOperator == null ? "unknown" : this.simOperator;
        message.simOperatorName = this.simOperatorName == null ? "unknown" : this.simOperatorName;
        message.simSerialNumber = this.simSerialNumber == null ? "unknown" : this.simSerialNumber;
        message.voiceNetworkType = this.voiceNetworkType;
        message.dataEnabled = this.dataEnabled;
        message.networkRoaming = this.networkRoaming;
        message.networkType = this.networkType;
        message.preferredNetworkType = this.preferredNetworkType == null ? "unknown" : this.preferredNetworkType;

        // Serving-cell submessages are set only for the radio types that setProvider filled; the
        // others are left unset in the message.
        if (this.cdmaModel != null) {
            message.cdmaModel = (ObdProtos.CdmaCell) this.cdmaModel.createProtobufObject();
        }
        if (this.gsmModel != null) {
            message.gsmModel = (ObdProtos.GsmCell) this.gsmModel.createProtobufObject();
        }
        if (this.lteModel != null) {
            message.lteModel = (ObdProtos.LteCell) this.lteModel.createProtobufObject();
        }
        if (this.wcdmaModel != null) {
            message.wcdmaModel = (ObdProtos.WcdmaCell) this.wcdmaModel.createProtobufObject();
        }
        // Each neighbour list becomes an array of the same length and order. An empty list leaves
        // the array field untouched rather than writing an empty array. For example, LTE
        // neighbours added in the order A then B become neighborsLte[0] from A and neighborsLte[1]
        // from B.
        if (this.neighbors != null && !this.neighbors.isEmpty()) {
            ObdProtos.NeighborCell[] neighborModels = new ObdProtos.NeighborCell[this.neighbors.size()];
            for (int i = 0; i < this.neighbors.size(); i++) {
                // The cast assumes each model's createProtobufObject returns the matching
                // ObdProtos type; any other type would throw ClassCastException here and abort the
                // whole message.
                neighborModels[i] = (ObdProtos.NeighborCell) this.neighbors.get(i).createProtobufObject();
            }
            message.neighbors = neighborModels;
        }
        // The per-radio neighbour lists are handled the same way as the generic list: a null or
        // empty list is skipped and every element keeps its list index.
        if (this.neighborsCdma != null && !this.neighborsCdma.isEmpty()) {
            ObdProtos.CdmaCell[] cdmaModels = new ObdProtos.CdmaCell[this.neighborsCdma.size()];
            for (int j = 0; j < this.neighborsCdma.size(); j++) {
                cdmaModels[j] = (ObdProtos.CdmaCell) this.neighborsCdma.get(j).createProtobufObject();
            }
            message.neighborsCdma = cdmaModels;
        }
        if (this.neighborsGsm != null && !this.neighborsGsm.isEmpty()) {
            ObdProtos.GsmCell[] gsmModels = new ObdProtos.GsmCell[this.neighborsGsm.size()];
            for (int k = 0; k < this.neighborsGsm.size(); k++) {
                gsmModels[k] = (ObdProtos.GsmCell) this.neighborsGsm.get(k).createProtobufObject();
            }
            message.neighborsGsm = gsmModels;
        }
        if (this.neighborsLte != null && !this.neighborsLte.isEmpty()) {
            ObdProtos.LteCell[] lteModels = new ObdProtos.LteCell[this.neighborsLte.size()];
            for (int l = 0; l < this.neighborsLte.size(); l++) {
                lteModels[l] = (ObdProtos.LteCell) this.neighborsLte.get(l).createProtobufObject();
            }
            message.neighborsLte = lteModels;
        }
        if (this.neighborsWcdma != null && !this.neighborsWcdma.isEmpty()) {
            ObdProtos.WcdmaCell[] wcdmaModels = new ObdProtos.WcdmaCell[this.neighborsWcdma.size()];
            for (int m = 0; m < this.neighborsWcdma.size(); m++) {
                wcdmaModels[m] = (ObdProtos.WcdmaCell) this.neighborsWcdma.get(m).createProtobufObject();
            }
            message.neighborsWcdma = wcdmaModels;
        }

        return message;
    }

    /**
     * Only the timestamp is exposed directly; the other values leave this object only through
     * createProtobufObject or toString.
     */
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Prints every value as stored, including the SIM serial number, with null strings shown
        // as null rather than "unknown", and nests each cell model's own toString.
        return "BtsDataModel{" +
                ", version=" + version +
                ", timestamp=" + timestamp +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", accuracy=" + accuracy +
                ", speed=" + speed +
                ", api=" + api +
                ", networkType=" + networkType +
                ", voiceNetworkType=" + voiceNetworkType +
                ", geoHash='" + geoHash + '\'' +
                ", networkOperatorName='" + networkOperatorName + '\'' +
                ", networkOperatorMccMnc='" + networkOperatorMccMnc + '\'' +
                ", simOperator='" + simOperator + '\'' +
                ", simOperatorName='" + simOperatorName + '\'' +
                ", simSerialNumber='" + simSerialNumber + '\'' +
                ", preferredNetworkType='" + preferredNetworkType + '\'' +
                ", dataEnabled=" + dataEnabled +
                ", networkRoaming=" + networkRoaming +
                ", cdmaModel=" + cdmaModel +
                ", gsmModel=" + gsmModel +
                ", lteModel=" + lteModel +
                ", wcdmaModel=" + wcdmaModel +
                ", neighbors=" + neighbors +
                ", neighborsCdma=" + neighborsCdma +
                ", neighborsGsm=" + neighborsGsm +
                ", neighborsLte=" + neighborsLte +
                ", neighborsWcdma=" + neighborsWcdma +
                '}';
    }
}
