/*
 * Holds an avatar's URL and last-update value, built from any of three proto types that carry the
 * same two fields. It is written back only as AutostopMessages.AvatarProto, and Gson annotations
 * name the two fields for JSON.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.protocol.messages.AutostopMessages;
import pl.lorletix.protocol.messages.CommonMessages;
import pl.lorletix.protocol.messages.ProfileMessages;

/**
 * Klasa przechowująca model dla avatara
 */

public class Avatar implements Serializable {

    private static final long serialVersionUID = 381875321526005547L;

    @Expose
    @SerializedName("avatarUrl")
    private String avatarUrl;

    @Expose
    @SerializedName("lastUpdate")
    private long lastUpdate;

    public Avatar(AutostopMessages.AvatarProto avatarProto) {
        avatarUrl = avatarProto.avatarUrl;
        lastUpdate = avatarProto.lastUpdate;
    }

    public Avatar(CommonMessages.AvatarProto avatarProto) {
        avatarUrl = avatarProto.avatarUrl;
        lastUpdate = avatarProto.lastUpdate;
    }

    public Avatar(ProfileMessages.ProfileAvatarProto profileAvatarProto) {
        avatarUrl = profileAvatarProto.avatarUrl;
        lastUpdate = profileAvatarProto.lastUpdate;
    }

    /**
     * The URL starts as an empty string and lastUpdate stays at its default 0.
     */
    public Avatar() {
        avatarUrl = "";
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }


    /**
     * Always produces an AutostopMessages.AvatarProto, even when the avatar came from a
     * CommonMessages or ProfileMessages proto.
     */
    public MessageNano createProtobufObject() {
        AutostopMessages.AvatarProto proto = new AutostopMessages.AvatarProto();
        proto.avatarUrl = avatarUrl;
        proto.lastUpdate = lastUpdate;
        return proto;
    }
}
