/*
 * Decodes three encrypted user credentials from a NoteRecord: title, description and note are each
 * decrypted with AesCrypto.decryptDefault into user name, password and Aztec key. Parsing also
 * pushes the decrypted password into the shared application state, so receiving this message
 * changes global state, not only this object.
 */
package app.message.vehicle;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.crypto.AesCrypto;
import app.device.AppEnvironment;
import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages8.NoteRecord;
/**
 * Trojice údajů uživatele.
 */
public class LicenseResponseMessage extends ProtobufMessage
{
    /**
     * User name.
     */
    private String user;

    /**
     * Password.
     */
    private String pass;

    /**
     * Aztec key.
     */
    private String aztecKey;

    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException
    {
        NoteRecord item = NoteRecord.parseFrom(buffer);
        this.user = AesCrypto.decryptDefault(item.title);
        this.pass = AesCrypto.decryptDefault(item.description);
        this.aztecKey = AesCrypto.decryptDefault(item.getNote());

        // Must follow the decryption above, since getPass returns the field just set; a later
        // setPass changes only this object, not the application state.
        AppEnvironment.getAppState().setPassword(getPass());
    }


    public String getAztecKey()
    {
        return aztecKey;
    }

    public String getPass()
    {
        return this.pass;
    }


    @Override
    public String toString()
    {
        // Password and key print as *** when set, so logging this object shows only the user name.
        return "LicenseResponseMessage{" +
                "user='" + user + '\'' +
                ", pass='" + (pass == null ? null : "***") + '\'' +
                ", aztec_key='" + (aztecKey == null ? null : "***") + '\'' +
                '}';
    }


    public String getUser()
    {
        return user;
    }

    public void setPass(String pass)
    {
        this.pass = pass;
    }

    public void setUser(String user)
    {
        this.user = user;
    }
}
