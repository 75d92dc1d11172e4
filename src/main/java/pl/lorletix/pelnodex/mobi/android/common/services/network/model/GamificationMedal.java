/*
 * Holds one gamification medal, built from explicit values or from a MedalProto. It has no
 * setters, so its fields are fixed once built.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import pl.lorletix.protocol.messages.CommonMessages;

public class GamificationMedal {
   private long medalID;
   /**
    * These initial values are overwritten by either constructor.
    */
   private String medalUrlPic="";
   private String medalUrlWeb="";
   private boolean completed=false;

    public GamificationMedal(long medalID, String medalUrlPic, String medalUrlWeb,boolean completed) {
        this.medalID = medalID;
        this.medalUrlPic = medalUrlPic;
        this.medalUrlWeb = medalUrlWeb;
        this.completed = completed;
        // Both constructors append the completion flag to the web URL, so getMedalUrlWeb never
        // returns the raw value. For example, a web URL of "m/7" with completed true becomes
        // "m/71", and with false becomes "m/70".
        this.medalUrlWeb=medalUrlWeb + (completed?"1":"0");
    }

    /**
     * Reads the same four values through the generated protobuf getters.
     */
    public GamificationMedal(CommonMessages.MedalProto medalProto) {
        this.medalID = medalProto.getMedalId();
        this.medalUrlPic = medalProto.getMedalUrlPic();
        this.medalUrlWeb = medalProto.getMedalUrlWeb();
        this.completed = medalProto.getCompleted();
        this.medalUrlWeb=medalUrlWeb + (completed?"1":"0");
    }

    public long getMedalID() {
        return medalID;
    }

    public String getMedalUrlPic() {
        return medalUrlPic;
    }

    public String getMedalUrlWeb() {
        return medalUrlWeb;
    }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public String toString() {
        return "GamificationMedal{" +
                "medalID=" + medalID +
                ", medalUrlPic='" + medalUrlPic + '\'' +
                ", medalUrlWeb='" + medalUrlWeb + '\'' +
                ", completed=" + completed +
                '}';
    }
}
