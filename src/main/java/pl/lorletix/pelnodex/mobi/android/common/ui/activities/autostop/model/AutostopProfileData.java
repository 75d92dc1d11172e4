/*
 * Holds a user profile as a Serializable bean whose fields all carry Gson @Expose and explicit
 * JSON names, so the same object can be stored through Java serialization or Gson. An instance
 * starts from declared defaults and can be filled from a protobuf ProfileMessage or from a
 * ProfileInfo split into account() and details() parts. The two filling constructors differ in
 * which fields they set. Getters and setters expose each field, and some setters return the
 * instance for chaining.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.lorletix.proto.messages.PoiMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.profile.model.ProfileInfo;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.Animals;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.Cigarettes;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.SexType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Avatar;

public class AutostopProfileData implements Serializable {

    /**
     * Public string constant; nothing in this class reads it.
     */
    public static final String PREF_KEY = "app_activation_profile_data";
    /**
     * A fixed UID keeps previously serialized instances readable across compatible changes to the
     * class; changing it makes old stored objects fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6880816800311528774L;

    /**
     * String fields start as "" rather than null, so getters on a fresh instance return empty
     * strings until a setter or constructor assigns something else.
     */
    @Expose
    @SerializedName("nick")
    private String nick = "";
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber = "";
    @Expose
    @SerializedName("fbId")
    private String fbId = "";

    @Expose
    @SerializedName("birthday")
    private long birthday = 0L;
    @Expose
    @SerializedName("description")
    private String description = "";
    @Expose
    @SerializedName("cigarettes")
    private Cigarettes cigarettes = Cigarettes.NO;
    @Expose
    @SerializedName("animals")
    private Animals animals = Animals.NO;
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("surname")
    private String surname = "";
    @Expose
    @SerializedName("sexType")
    private SexType sexType = SexType.MEN;
    @Expose
    @SerializedName("email")
    private String email = "";
    @Expose
    @SerializedName("car")
    private String car = "";
    @Expose
    @SerializedName("gcm")
    private String gcm = "";
    /**
     * userId, registrationDate and distance have no initializer and start at 0; avatar starts as
     * null.
     */
    @Expose
    @SerializedName("userId")
    private long userId;
    @Expose
    @SerializedName("registrationDate")
    private long registrationDate;
    @Expose
    @SerializedName("distance")
    private long distance;
    @Expose
    @SerializedName("avatar")
    private Avatar avatar;

    /**
     * Leaves every field at its declared default: empty strings, 0 numbers, Cigarettes.NO,
     * Animals.NO, SexType.MEN and a null avatar.
     */
    public AutostopProfileData() {

    }

    /**
     * Copies every field from the protobuf message, including distance, email, car and gcm. The
     * habit and sex values are converted to enums, and the avatar is wrapped in a new Avatar built
     * from the message's avatar.
     */
    public AutostopProfileData(PoiMessages.ProfileMessage message) {
        this.userId = message.getUserId();
        this.nick = message.getNick();
        this.phoneNumber = message.getPhoneNumber();
        this.fbId = message.getFbId();
        this.registrationDate = message.getRegistrationDate();
        this.distance = message.getDistance();
        this.birthday = message.getBirthday();
        this.description = message.getDescription();
        this.cigarettes = Cigarettes.valueOf(message.getCigarettes());
        this.animals = Animals.valueOf(message.getAnimals());
        this.name = message.getName();
        this.surname = message.getSurname();
        this.sexType = SexType.valueFrom(message.getSexType());
        this.avatar = new Avatar(message.getAvatar());
        this.email = message.getEmail();
        this.car = message.getCar();
        this.gcm = message.getGcm();
    }

    /**
     * Takes account fields from account() and personal fields from details(). Distance, email, car
     * and gcm are never set here and keep their defaults ("" or 0). The avatar from getAvatar() is
     * assigned directly, without the wrapping the message constructor uses.
     */
    public AutostopProfileData(ProfileInfo profileInfo) {
        this.setUserId(profileInfo.account().getUserId());
        this.setNick(profileInfo.account().getNick());
        this.setPhoneNumber(profileInfo.account().getPhoneNumber());
        this.setFbId(profileInfo.account().getFbId());

        this.setRegistrationDate(profileInfo.account().getRegistrationDate());
        this.setBirthday(profileInfo.details().getBirthday());
        this.setDescription(profileInfo.details().getDescription());
        this.setCigarettes(profileInfo.details().getCigarettes());
        this.setAnimals(profileInfo.details().getAnimals());
        this.setName(profileInfo.details().getName());
        this.setSurname(profileInfo.details().getSurname());
        // Sex is read through getSex().getValue() and converted by SexType.valueFrom, while
        // cigarettes and animals arrive as enums already.
        this.setSexType(SexType.valueFrom(profileInfo.details().getSex().getValue()));
        this.setAvatar(profileInfo.getAvatar());
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getFbId() {
        return this.fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public long getRegistrationDate() {
        return this.registrationDate;
    }

    public void setRegistrationDate(long registrationDate) {
        this.registrationDate = registrationDate;
    }

    public long getDistance() {
        return this.distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public Avatar getAvatar() {
        return this.avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCar() {
        return this.car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getGcm() {
        return this.gcm;
    }

    public void setGcm(String gcm) {
        this.gcm = gcm;
    }

    public String getName() {
        return this.name;
    }

    /**
     * This setter and all the ones after it return this, so calls chain, e.g. new
     * AutostopProfileData().setName(a).setSurname(b). The setters above it return void.
     */
    public AutostopProfileData setName(String name) {
        this.name = name;
        return this;
    }

    public String getSurname() {
        return this.surname;
    }

    public AutostopProfileData setSurname(String surname) {
        this.surname = surname;
        return this;
    }

    public String getNick() {
        return this.nick;
    }

    public AutostopProfileData setNick(String nick) {
        this.nick = nick;
        return this;
    }

    public long getBirthday() {
        return this.birthday;
    }

    public AutostopProfileData setBirthday(long birthday) {
        this.birthday = birthday;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public AutostopProfileData setDescription(String description) {
        this.description = description;
        return this;
    }

    public SexType getSexType() {
        return this.sexType;
    }

    public AutostopProfileData setSexType(SexType sexType) {
        this.sexType = sexType;
        return this;
    }

    public Cigarettes getCigarettes() {
        return this.cigarettes;
    }

    public AutostopProfileData setCigarettes(Cigarettes cigarettes) {
        this.cigarettes = cigarettes;
        return this;
    }

    public Animals getAnimals() {
        return this.animals;
    }

    public AutostopProfileData setAnimals(Animals animals) {
        this.animals = animals;
        return this;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public AutostopProfileData setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }
}
