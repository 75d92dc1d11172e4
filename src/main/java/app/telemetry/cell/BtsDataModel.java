/*
 * Collects one cell measurement for sending: it copies the scalar location and network values from
 * a BasicData, then takes at most one cell model per technology (CDMA, GSM, LTE, NR, WCDMA)
 * through setters and any number of neighbour cells through add methods. toMessage turns the
 * record into a Messages11.Detail, writing "unknown" for null strings, converting each set cell
 * model with its own toProto and packing non-empty neighbour lists into arrays. The object stays
 * mutable after construction, so cells can be added between calls to toMessage.
 */
package app.telemetry.cell;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.proto.messages2.Messages11;

public class BtsDataModel implements Serializable {
    /**
     * Fixing this value keeps serialized instances readable across recompiles; changing it makes
     * previously serialized data fail to load with InvalidClassException.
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

    private CdmaCellModel cdmaModel;
    private GsmCellModel gsmModel;
    private LteCellModel lteModel;
    private NrCellModel nrModel;
    private WcdmaCellModel wcdmaModel;
    /**
     * The neighbour lists are final and created empty, so the add methods can append at once and a
     * record without neighbours simply leaves them empty.
     */
    private final List<NeighborCellModel> neighbors = new ArrayList<>();
    private final List<CdmaCellModel> neighborsCdma = new ArrayList<>();
    private final List<GsmCellModel> neighborsGsm = new ArrayList<>();
    private final List<LteCellModel> neighborsLte = new ArrayList<>();
    private final List<WcdmaCellModel> neighborsWcdma = new ArrayList<>();
    private final List<NrCellModel> neighborsNr = new ArrayList<>();

    /**
     * Copies every BasicData value at construction, so later changes to that BasicData do not show
     * here; the argument must be non-null. Values never set there arrive as -1, null or false.
     */
    public BtsDataModel(BasicData basicData) {
        this.version = basicData.getVersion();
        this.timestamp = basicData.getTimestamp();
        this.latitude = basicData.getLatitude();
        this.longitude = basicData.getLongitude();
        this.geoHash = basicData.getGeoHash();
        this.accuracy = basicData.getAccuracy();
        this.speed = basicData.getSpeed();
        this.api = basicData.getApi();
        this.networkOperatorName = basicData.getNetworkOperatorName();
        this.networkOperatorMccMnc = basicData.getNetworkOperatorMccMnc();
        this.simOperator = basicData.getSimOperator();
        this.simOperatorName = basicData.getSimOperatorName();
        this.simSerialNumber = basicData.getSimSerialNumber();
        this.voiceNetworkType = basicData.getVoiceNetworkType();
        this.dataEnabled = basicData.isDataEnabled();
        this.networkRoaming = basicData.isNetworkRoaming();
        this.networkType = basicData.getNetworkType();
        this.preferredNetworkType = basicData.getPreferredNetworkType();
    }

    /**
     * Reads the fields without changing them, so it can be called again after more cells are
     * added, each call building a new Detail.
     */
    public com.google.protobuf.nano.MessageNano toMessage() {
        Messages11.Detail result = new Messages11.Detail();
        result.ratio = accuracy;
        result.height = api;
        result.enabled = dataEnabled;
        result.kind = version;
        result.timestamp = timestamp;
        result.latitude = latitude;
        result.longitude = longitude;
        // Each of the seven string fields is written as the literal "unknown" when null, so the
        // message never gets null for them; for example, a BasicData whose geo hash was never set
        // yields the title "unknown".
        result.title = geoHash != null ? geoHash : "unknown";
        result.width = speed;
        result.subtitle = networkOperatorName != null ? networkOperatorName : "unknown";
        result.author = networkOperatorMccMnc != null ? networkOperatorMccMnc : "unknown";
        result.source = simOperator != null ? simOperator : "unknown";
        result.url = simOperatorName != null ? simOperatorName : "unknown";
        result.imageUrl = simSerialNumber != null ? simSerialNumber : "unknown";
        result.level = voiceNetworkType;
        result.visible = networkRoaming;
        result.depth = networkType;
        result.note = preferredNetworkType != null ? preferredNetworkType : "unknown";
        // A cell model is converted only when it has been set. Its toProto result is cast to the
        // type the target field expects, so a model returning another message type throws
        // ClassCastException here.
        if (cdmaModel != null) {
            result.label = (Messages11.Label2) cdmaModel.toProto();
        }
        if (gsmModel != null) {
            result.region = (Messages11.Region2) gsmModel.toProto();
        }
        if (lteModel != null) {
            result.metric = (Messages11.Metric2) lteModel.toProto();
        }
        if (wcdmaModel != null) {
            result.signal = (Messages11.Counters) wcdmaModel.toProto();
        }
        if (nrModel != null) {
            result.bounds = nrModel.toProto();
        }
        // Each neighbour array is sized to its list and filled in list order, so three LTE
        // neighbours give a three-element metrics array whose index 0 is the first one added. An
        // empty list leaves the message field untouched.
        if (neighbors != null && !neighbors.isEmpty()) {
            Messages11.Dimensions[] array = new Messages11.Dimensions[neighbors.size()];
            for (int i = 0; i < neighbors.size(); i++) {
                array[i] = (Messages11.Dimensions) neighbors.get(i).toProto();
            }
            result.slots = array;
        }
        if (neighborsCdma != null && !neighborsCdma.isEmpty()) {
            Messages11.Label2[] array = new Messages11.Label2[neighborsCdma.size()];
            for (int i = 0; i < neighborsCdma.size(); i++) {
                array[i] = (Messages11.Label2) neighborsCdma.get(i).toProto();
            }
            result.labels = array;
        }
        if (neighborsGsm != null && !neighborsGsm.isEmpty()) {
            Messages11.Region2[] array = new Messages11.Region2[neighborsGsm.size()];
            for (int i = 0; i < neighborsGsm.size(); i++) {
                array[i] = (Messages11.Region2) neighborsGsm.get(i).toProto();
            }
            result.regions = array;
        }
        if (neighborsLte != null && !neighborsLte.isEmpty()) {
            Messages11.Metric2[] array = new Messages11.Metric2[neighborsLte.size()];
            for (int i = 0; i < neighborsLte.size(); i++) {
                array[i] = (Messages11.Metric2) neighborsLte.get(i).toProto();
            }
            result.metrics = array;
        }
        if (neighborsWcdma != null && !neighborsWcdma.isEmpty()) {
            Messages11.Counters[] array = new Messages11.Counters[neighborsWcdma.size()];
            for (int i = 0; i < neighborsWcdma.size(); i++) {
                array[i] = (Messages11.Counters) neighborsWcdma.get(i).toProto();
            }
            result.signals = array;
        }
        if (!neighborsNr.isEmpty()) {
           Messages11.Bounds[] array = new Messages11.Bounds[neighborsNr.size()];
            for (int i = 0; i < neighborsNr.size(); i++) {
                array[i] = neighborsNr.get(i).toProto();
            }
        }
        return result;
    }

    /**
     * The add methods append without checks, so duplicates are kept and a null entry makes
     * toMessage throw NullPointerException when it calls toProto on it.
     */
    public void addNeighborCdma(CdmaCellModel neighbor) {
        neighborsCdma.add(neighbor);
    }

    public void addNeighborGsm(GsmCellModel neighbor) {
        neighborsGsm.add(neighbor);
    }

    public void addNeighborLte(LteCellModel neighbor) {
        neighborsLte.add(neighbor);
    }

    public void addNeighbor(NeighborCellModel neighbor) {
        neighbors.add(neighbor);
    }

    public void addNeighborNr(NrCellModel neighbor) {
        neighborsNr.add(neighbor);
    }

    public void addNeighborWcdma(WcdmaCellModel neighbor) {
        neighborsWcdma.add(neighbor);
    }

    /**
     * The timestamp comes from the BasicData at construction, so it is -1 when that BasicData
     * never had it set.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The cell setters replace the current model; passing null removes it, and toMessage then
     * leaves the matching field unset.
     */
    public void setCdmaModel(CdmaCellModel cdmaModel) {
        this.cdmaModel = cdmaModel;
    }

    public void setGsmModel(GsmCellModel gsmModel) {
        this.gsmModel = gsmModel;
    }

    public void setLteModel(LteCellModel lteModel) {
        this.lteModel = lteModel;
    }

    public void setNrModel(NrCellModel nrModel) {
        this.nrModel = nrModel;
    }

    public void setWcdmaModel(WcdmaCellModel wcdmaModel) {
        this.wcdmaModel = wcdmaModel;
    }

    /**
     * Builds a debug string of most scalar values, cell models and neighbour lists, relying on
     * each model's own toString for the nested parts.
     */
    @Override
    public String toString() {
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
