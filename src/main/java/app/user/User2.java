package app.user;

import app.proto.messages2.MessageTypes2;

/**
 * Encapsulates user fields (userDb) and activation id (activationId).
 * Class has some private fields to set/get. It has toString() method and Envelope-object-based constructor.
 */
public class User2 {
    /**
     * Never null: both constructors assign it, and no setter replaces it.
     */
    private UserDb userDb;
    /**
     * Stays 0 when the envelope carries no response.
     */
    private long activationId;


    //! Constructor without parameters.
    /*!
    Creates empty instance of User2 class, also instance's userDb (UserDb instance).
     */
    public User2() {
        userDb = new UserDb();
    }


    //! Return activationId field.
    /*!
    Return activationId field.
     */
    public long getActivationId() {
        return activationId;
    }

    //! Return userDb field (UserDb instance).
    /*!
    Return userDb field (UserDb instance).
     */
    public UserDb getUserDb() {
        return userDb;
    }

    //! Sets new activationId.
    /*!
    Sets new activationId.

    \param activationId The new activationId.
     */
    public void setActivationId(long activationId) {
        this.activationId = activationId;
    }


    //! Returns instance's fields and its values in printable manner.
    /*!
    Returns instance's fields and its values in printable manner.
     */
    @Override
    public String toString() {
        return "User{" +
                "userDb=" + userDb +
                ", activationId=" + activationId +
                '}';
    }

    //! Builds instance from Envelope object.
    /*!
   Builds instance from Envelope object.

   \param result Envelope object from which instance data will be catched.
    */
    public User2(MessageTypes2.Envelope result) {
        // A missing request still gives an empty UserDb, so getUserDb() never returns null after
        // this constructor.
        if (result.request != null) {
            userDb = new UserDb(result.request);
        } else {
            userDb = new UserDb();
        }
        // Without a response activationId keeps the default 0, so 0 cannot be told apart from a
        // real id of 0.
        if (result.response != null) {
            activationId = result.response.getValue();
        }
    }
}
