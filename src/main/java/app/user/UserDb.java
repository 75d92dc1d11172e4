package app.user;

import app.proto.messages2.MessageTypes2;

/**
 * Contains user's profile data - user's personal and internal info about user
 */
public class UserDb {

    /**
     * Strings start empty, not null. They only become null if a setter or the message constructor
     * passes null in.
     */
    private long userId = 0; //!< User id.
    private String nick = ""; //!< User's nick.
    private String email = ""; //!< User's email.
    private String socialMediaId = ""; //!< Social media account id.
    private int rating = 0; //!< User's rating.
    private String languageCode = ""; //!< User's language code.
    private String phoneNumber ="";   //!< User's phone number.
    private String gcm=""; //!< User's gcm.
    private long registrationDate = 0; //!< User's registration date.
    private String advertisingId = ""; //!< User's advertisingId.
    /**
     * The default is 1, not 0. The no-argument constructor repeats this value and must be kept in
     * step.
     */
    private int authenticationType = 1; //!< User's authenticationType. Default: 1.
    /**
     * Only the message constructor and setEnabled() set this; otherwise it stays false.
     */
    private  boolean enabled;   //!< Enabled flag.


    //! Returns advertisingId field.
    /*!
    Returns advertisingId field.
     */
    public String getAdvertisingId() {
        return advertisingId;
    }

    //! Returns authenticationType field.
    /*!
    Returns authenticationType field.
     */
    public int getAuthenticationType() {
        return authenticationType;
    }

    //! Returns email field.
    /*!
    Returns email field.
     */
    public String getEmail() {
        return email;
    }

    //! Returns gcm field.
    /*!
   Returns gcm field.
    */
    public String getGcm() {
        return gcm;
    }

    //! Returns languageCode field.
    /*!
    Returns languageCode field.
     */
    public String getLanguageCode() {
        return languageCode;
    }

    //! Returns nick field.
    /*!
    Returns nick field.
     */
    public String getNick() {
        return nick;
    }

    //! Returns phoneNumber field.
    /*!
    Returns phoneNumber field.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    //! Returns rating field.
    /*!
    Returns rating field.
     */
    public int getRating() {
        return rating;
    }

    //! Returns registrationDate field.
    /*!
   Returns registrationDate field.
    */
    public long getRegistrationDate() {
        return registrationDate;
    }

    //! Returns socialMediaId field.
    /*!
    Returns socialMediaId field.
     */
    public String getSocialMediaId() {
        return socialMediaId;
    }

    //! Returns userId field.
    /*!
    Returns userId field.
     */
    public long getUserId() {
        return userId;
    }

    //! Returns enabled field.
    /*!
    Returns enabled field.
     */
    public boolean isEnabled() {
        return enabled;
    }

    //! Sets advertisingId field.
    /*!
    Sets advertisingId field.

    \param advertisingId advertisingId field new value.
     */
    public void setAdvertisingId(String advertisingId) {
        // Setters store the value as given, null included, with no checks.
        this.advertisingId = advertisingId;
    }

    //! Sets authenticationType field.
    /*!
    Sets authenticationType field.

    \param authenticationType authenticationType field new value.
     */
    public void setAuthenticationType(int authenticationType) {
        this.authenticationType = authenticationType;
    }

    //! Sets email field.
    /*!
    Sets email field.

    \param email email field new value.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    //! Sets gcm field.
    /*!
     Sets gcm field.

     \param gcm gcm field new value.
      */
    public void setGcm(String gcm){   this.gcm = gcm; }

    //! Sets languageCode field.
    /*!
    Sets languageCode field.

    \param languageCode languageCode new value.
     */
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    //! Sets nick field.
    /*!
    Sets nick field.

    \param nick nick field new value.
     */
    public void setNick(String nick) { this.nick = nick; }

    //! Sets enabled field.
    /*!
    Sets enabled field.

    \param enabled enabled field new value.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    //! Sets phoneNumber field.
    /*!
   Sets phoneNumber field.

    \param  phoneNumber phoneNumber field new value.
     */
    public void setPhoneNumber(String phoneNumber){ this.phoneNumber = phoneNumber; }

    //! Returns userDb fields and its values in printable manner.
    /*!
    Returns userDb fields and its values in printable manner.
     */
    @Override
    public String toString() {
        // Strings are quoted and numbers are not, so an empty nick prints as nick=''.
        return "UserDb{" +
                "userId=" + userId +
                ", nick='" + nick + '\'' +
                ", email='" + email + '\'' +
                ", socialMediaId='" + socialMediaId + '\'' +
                ", rating=" + rating +
                ", languageCode='" + languageCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", gcm='" + gcm + '\'' +
                ", registrationDate=" + registrationDate +
                ", advertisingId='" + advertisingId + '\'' +
                ", authenticationType=" + authenticationType +
                '}';
    }

    //! Sets rating field.
    /*!
    Sets rating field.

    \param rating rating field new value.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    //! Sets registrationDate field.
    /*!
    Sets registrationDate field.

    \param registrationDate registrationDate field new value.
     */
    public void setRegistrationDate(long registrationDate) {
        this.registrationDate = registrationDate;
    }

    //! Sets socialMediaId field.
    /*!
    Sets socialMediaId field.

    \param socialMediaId socialMediaId field new value.
     */
    public void setSocialMediaId(String socialMediaId) {
        this.socialMediaId = socialMediaId;
    }

    //! Sets userId field.
    /*!
    Sets userId field.

    \param userId userId field new value.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    //! Constructs user (db) details from incomming data.
    /*!
    \param result incomming data with user details.
    */
    public UserDb(MessageTypes2.DetailedMessage result) {
        // Each field is read from a differently named message accessor. This pairing is the only
        // mapping between the message and the profile, so both sides must change together.
        this.userId = result.getTimestamp();
        this.nick = result.getName();
        this.email = result.getTitle();
        this.socialMediaId = result.getSummary();
        this.rating = result.getLevel();
        this.languageCode = result.getDescription();
        this.phoneNumber = result.getAuthor();
        this.gcm = result.getSource();
        this.registrationDate = result.getDuration();
        // This is the only constructor that sets enabled; the no-argument one leaves it false.
        this.enabled = result.isEnabled();
        this.advertisingId = result.getNote();
        // The message value replaces the default of 1, whatever it is.
        this.authenticationType = result.getMode();
    }

    //! Constructor without parameters.
    /*!
    Creates empty instance of userDb.
     */
    public UserDb() {
        // This repeats the field initializers, so editing one default means editing both places.
        // enabled is not assigned and stays false.
        this.userId = 0;
        this.nick = "";
        this.email = "";
        this.socialMediaId = "";
        this.rating = 0;
        this.languageCode = "";
        this.phoneNumber="";
        this.gcm ="";
        this.registrationDate = 0;
        this.advertisingId ="";
        // Kept at 1 to match the field initializer.
        this.authenticationType = 1;
    }
}
