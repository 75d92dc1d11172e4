/*
 * Network model of an autostop user that can be built from either of two protobuf messages, turned
 * back into one of them, and passed through an Android Parcel. Fields userId through avatar map to
 * AutostopUserProto. Fields idCreandi through picture come from UserProto, which also sets nick,
 * sex and description and decrypts several strings on the way in.
 * createProtobufObject(NetworkMessage) writes only the AutostopUserProto group. The Parcel form
 * covers both groups, with enums as ordinals and the destination and avatar as serialized objects.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import me.ixnobex.sdk.util.DataEncryptor;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.protocol.messages.AutostopMessages;
import pl.lorletix.proto.messages.PoiMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.Animals;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.Cigarettes;
import app.roadservice.model.Gender;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

public class AutoStopUser extends NetworkMessage implements Parcelable {
    private static final long serialVersionUID = -4792674410916499148L;

    /**
     * Fields from here through avatar mirror AutostopUserProto and are the only ones copied into
     * the outgoing proto.
     */
    private long userId;
    private String nick;
    private String phone;
    private String fbId;
    private long registionDate;
    private long distance;
    private long birthday;
    private String description;
    private Cigarettes cigarettes;
    private Animals animals;
    private String firstName;
    private String lastName;
    private Gender sex;
    private Avatar avatar;
    /**
     * Fields from here through picture are set only by the UserProto constructor, their setters
     * and the Parcel constructor.
     */
    private String idCreandi;
    private String facebookId;
    private String name;
    private int age;
    private String email;
    private GeocodeDescription destination;
    private String phoneNumber;
    private int amountOfMoney;
    private int peopleCount;
    private String destinationText;
    private int rating;
    private byte[] picture;

    /**
     * Starts with empty strings, UNKNOWN flags, MALE and a fresh Avatar, which
     * createProtobufObject(NetworkMessage) needs because it dereferences the enums and the avatar;
     * numeric fields and the UserProto group stay 0 or null.
     */
    public AutoStopUser() {
        super();
        this.nick = "";
        this.phone = "";
        this.fbId = "";
        this.description = "";
        this.cigarettes = Cigarettes.UNKNOWN;
        this.animals = Animals.UNKNOWN;
        this.firstName = "";
        this.lastName = "";
        this.sex = Gender.MALE;
        avatar = new Avatar();
    }

    /**
     * Never sets cigarettes, animals or avatar, so they stay null even for a non-null user, and a
     * null user also leaves sex and every other field null or 0. Name, nick and email always go
     * through DataEncryptor.decrypt; Facebook id and phone number are decrypted only when the
     * proto reports them present and otherwise stay null; description, destination text and
     * picture are taken as they arrive.
     */
    public AutoStopUser(PoiMessages.UserProto user) {
        if (user != null) {
            this.idCreandi = user.idCreandi;
            if (user.hasFacebookId())
                this.facebookId = DataEncryptor.decrypt(user.getFacebookId());
            this.name = DataEncryptor.decrypt(user.name);
            this.nick = DataEncryptor.decrypt(user.nick);
            this.age = user.age;
            this.sex = Gender.valueOf(user.sex);
            this.email = DataEncryptor.decrypt(user.email);
            this.destination = new GeocodeDescription(user.destination);
            if (user.hasPhoneNumber())
                this.phoneNumber = DataEncryptor.decrypt(user.getPhoneNumber());
            this.amountOfMoney = user.amountOfMoney;
            this.peopleCount = user.peopleCount;
            // The byte array is stored by reference, so later changes to the proto's array also
            // show up here.
            this.picture = user.picture;
            this.description = user.description;
            this.destinationText = user.destinationText;
            this.rating = user.rating;
        }
    }

    /**
     * Cigarettes and animals go through valueOf, which maps -1 to NO, so an UNKNOWN sent out as -1
     * by createProtobufObject(NetworkMessage) comes back as NO. A null autostopUser throws
     * NullPointerException on the first field read.
     */
    public AutoStopUser(AutostopMessages.AutostopUserProto autostopUser) {
        super();
        userId = autostopUser.userId;
        nick = autostopUser.nick;
        phone = autostopUser.phone;
        fbId = autostopUser.fbId;
        registionDate = autostopUser.registionDate;
        distance = autostopUser.distance;
        birthday = autostopUser.birthday;
        description = autostopUser.description;
        cigarettes = Cigarettes.valueOf(autostopUser.cigarettes);
        animals = Animals.valueOf(autostopUser.animals);
        firstName = autostopUser.firstName;
        lastName = autostopUser.lastName;
        sex = Gender.valueOf(autostopUser.sex);
        avatar = new Avatar(autostopUser.avatar);
    }

    /**
     * @return the idCreandi
     */
    public String getIdCreandi() {
        return idCreandi;
    }

    /**
     * @param idCreandi the idCreandi to set
     */
    public void setIdCreandi(String idCreandi) {
        this.idCreandi = idCreandi;
    }

    /**
     * @return the facebookId
     */
    public String getFacebookId() {
        return facebookId;
    }

    /**
     * @param facebookId the facebookId to set
     */
    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the nick
     */
    public String getNick() {
        return nick;
    }

    /**
     * @param nick the nick to set
     */
    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * @param age the age to set
     */
    public void setAge(int age) {
        this.age = age;
    }

    /**
     * @return the sex
     */
    public boolean isSex() {
        return sex.getSex();
    }

    /**
     * @param sex the sex to set
     */
    public void setSex(boolean sex) {
        this.sex = Gender.valueOf(sex);
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return the destination
     */
    public GeocodeDescription getDestination() {
        return destination;
    }

    /**
     * @param destination the destination to set
     */
    public void setDestination(GeocodeDescription destination) {
        this.destination = destination;
    }

    /**
     * @return the destinationText
     */
    public String getDestinationText() {
        return destinationText;
    }

    /**
     * @param destinationText the destinationText to set
     */
    public void setDestinationText(String destinationText) {
        this.destinationText = destinationText;
    }

    /**
     * @return the phoneNumber
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * @param phoneNumber the phoneNumber to set
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * @return the amountOfMoney
     */
    public int getAmountOfMoney() {
        return amountOfMoney;
    }

    /**
     * @param amountOfMoney the amountOfMoney to set
     */
    public void setAmountOfMoney(int amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }

    /**
     * @return the peopleCount
     */
    public int getPeopleCount() {
        return peopleCount;
    }

    /**
     * @param peopleCount the peopleCount to set
     */
    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    /**
     * @return the picture
     */
    public byte[] getPicture() {
        return picture;
    }

    /**
     * @param picture the picture to set
     */
    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the rating
     */
    public int getRating() {
        return rating;
    }

    /**
     * @param rating the rating to set
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    /*
     * (non-Javadoc)
     * @see pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage#createProtobufObject()
     */
    @Override
    public MessageNano createProtobufObject() {
        return null;
    }

    /**
     * The parent argument is not read. Copies only the AutostopUserProto group, encoding
     * cigarettes and animals as their integer codes, so UNKNOWN becomes -1, and the avatar through
     * its own createProtobufObject. Cigarettes, animals, sex and avatar are dereferenced, so a
     * null in any of them throws NullPointerException, as it does after the UserProto constructor.
     */
    public MessageNano createProtobufObject(NetworkMessage parent) {
        AutostopMessages.AutostopUserProto userProto = new AutostopMessages.AutostopUserProto();
        userProto.userId = userId;
        userProto.nick = nick;
        userProto.phone = phone;
        userProto.fbId = fbId;
        userProto.registionDate = registionDate;
        userProto.distance = distance;
        userProto.birthday = birthday;
        userProto.description = description;
        userProto.cigarettes = cigarettes.getCigarettes();
        userProto.animals = animals.getAnimals();
        userProto.firstName = firstName;
        userProto.lastName = lastName;
        userProto.sex = sex.getSex();
        // The cast requires Avatar.createProtobufObject to return an AvatarProto; any other
        // message type fails with ClassCastException.
        userProto.avatar = (AutostopMessages.AvatarProto) avatar.createProtobufObject();
        return userProto;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The picture prints as the array's identity string, not its bytes, and
        // AutostopUserProto-only fields such as userId, phone and avatar are left out.
        return "AutoStopUser [idCreandi=" + idCreandi + ", facebookId=" + facebookId + ", name=" + name + ", nick=" +
               nick + ", age=" + age + ", sex=" + sex + ", email=" + email + ", destination=" + destination +
               ", phoneNumber=" + phoneNumber + ", amountOfMoney=" + amountOfMoney + ", peopleCount=" + peopleCount +
               ", picture=" + picture + ", description=" + description + ", destinationText=" + destinationText +
               ", rating=" + rating + "]";
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public long getRegistionDate() {
        return registionDate;
    }

    public void setRegistionDate(long registionDate) {
        this.registionDate = registionDate;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * @return the cigarettes
     */
    public Cigarettes getCigarettes() {
        return cigarettes;
    }

    /**
     * @param cigarettes the cigarettes to set
     */
    public void setCigarettes(Cigarettes cigarettes) {
        this.cigarettes = cigarettes;
    }

    /**
     * @return the animals
     */
    public Animals getAnimals() {
        return animals;
    }

    /**
     * @param animals the animals to set
     */
    public void setAnimals(Animals animals) {
        this.animals = animals;
    }

    /**
     * @return the firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName the firstName to set
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return the lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName the lastName to set
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return the sex
     */
    public Gender getSex() {
        return sex;
    }

    /**
     * @param sex the sex to set
     */
    public void setSex(Gender sex) {
        this.sex = sex;
    }

    /**
     * @return the avatar
     */
    public Avatar getAvatar() {
        return avatar;
    }

    /**
     * @param avatar the avatar to set
     */
    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is a contract with the Parcel constructor, which reads the same sequence;
     * adding, removing or reordering a write here without the same change there shifts every later
     * field. The picture bytes are not written, so a parcelled copy has a null picture.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idCreandi);
        dest.writeString(this.facebookId);
        dest.writeString(this.name);
        dest.writeString(this.nick);
        dest.writeInt(this.age);
        dest.writeString(this.email);
        dest.writeSerializable(this.destination);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.amountOfMoney);
        dest.writeInt(this.peopleCount);
        dest.writeString(this.description);
        dest.writeString(this.destinationText);
        dest.writeInt(this.rating);
        dest.writeLong(this.userId);
        dest.writeString(this.phone);
        dest.writeString(this.fbId);
        dest.writeLong(this.registionDate);
        dest.writeLong(this.distance);
        dest.writeLong(this.birthday);
        // Enums travel as ordinals with -1 for null, so the value depends on declaration order
        // rather than the enum's own code; for example Cigarettes.NO is written as 1 though its
        // code is 0, and Animals.NO as 0.
        dest.writeInt(this.cigarettes == null ? -1 : this.cigarettes.ordinal());
        dest.writeInt(this.animals == null ? -1 : this.animals.ordinal());
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeInt(this.sex == null ? -1 : this.sex.ordinal());
        // writeSerializable takes a Serializable, so Avatar has to be Serializable, as
        // GeocodeDescription does for the destination.
        dest.writeSerializable(this.avatar);
    }

    /**
     * Mirror of writeToParcel: each read must match the type and position of the corresponding
     * write.
     */
    protected AutoStopUser(Parcel in) {
        this.idCreandi = in.readString();
        this.facebookId = in.readString();
        this.name = in.readString();
        this.nick = in.readString();
        this.age = in.readInt();
        this.email = in.readString();
        // written with writeSerializable, so it has to be read back the same way
        this.destination = (GeocodeDescription) in.readSerializable();
        this.phoneNumber = in.readString();
        this.amountOfMoney = in.readInt();
        this.peopleCount = in.readInt();
        this.description = in.readString();
        this.destinationText = in.readString();
        this.rating = in.readInt();
        this.userId = in.readLong();
        this.phone = in.readString();
        this.fbId = in.readString();
        this.registionDate = in.readLong();
        this.distance = in.readLong();
        this.birthday = in.readLong();
        int tmpCigarettes = in.readInt();
        // -1 restores null; any other value indexes values() by ordinal, so a number outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        this.cigarettes = tmpCigarettes == -1 ? null : Cigarettes.values()[tmpCigarettes];
        int tmpAnimals = in.readInt();
        this.animals = tmpAnimals == -1 ? null : Animals.values()[tmpAnimals];
        this.firstName = in.readString();
        this.lastName = in.readString();
        int tmpSex = in.readInt();
        this.sex = tmpSex == -1 ? null : Gender.values()[tmpSex];
        this.avatar = (Avatar) in.readSerializable();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel; without it
     * unparcelling the class fails.
     */
    public static final Parcelable.Creator<AutoStopUser> CREATOR = new Parcelable.Creator<AutoStopUser>() {
        public AutoStopUser createFromParcel(Parcel source) {
            return new AutoStopUser(source);
        }

        public AutoStopUser[] newArray(int size) {
            return new AutoStopUser[size];
        }
    };
}
