package app.advert.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import app.proto.messages2.Messages11;

public class DeviceDetailsDataModel implements Serializable {


    private static final long serialVersionUID = 3747263765536629586L;
    private String IMSI;
    private String IMEI;
    private String mccMnc;
    private String networkOperatorName;
    private String deviceModel;

    /**
     * Null arguments are stored as empty strings, so toMessage never hands null to the proto
     * setters.
     */
    public DeviceDetailsDataModel(String deviceModel,String networkOperatorName,String MCC, String MMC_MNC, String IMEI, String IMSI) {
        this.deviceModel = deviceModel == null ? "" : deviceModel;
        this.networkOperatorName = networkOperatorName == null ? "" : networkOperatorName;
        this.mccMnc =  MMC_MNC == null ? "" : MMC_MNC;
        this.IMEI = IMEI == null ? "" : IMEI;
        this.IMSI =  IMSI == null ? "" : IMSI;
    }

    /**
     * deviceModel goes to id, IMEI to host, IMSI to owner, the MCC/MNC value to region, and the
     * operator name to kind.
     */
    public MessageNano toMessage(){
        final Messages11.Identifiers deviceDetails = new Messages11.Identifiers();
        deviceDetails.setId(deviceModel);
        deviceDetails.setHost(IMEI);
        deviceDetails.setOwner(IMSI);
        deviceDetails.setRegion(mccMnc);
        deviceDetails.setKind(networkOperatorName);
        return deviceDetails;
    }

    @Override
    public String toString() {
        return "DeviceDetailsDataModel{" +
                "IMSI='" + IMSI + '\'' +
                ", IMEI='" + IMEI + '\'' +
                ", MMC_MNC=" + mccMnc +
                ", networkOperatorName='" + networkOperatorName + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                '}';
    }
}
