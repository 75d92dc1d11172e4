/*
 * Contract for showing a message given as a String, a CharSequence or a resource id, with a type
 * and a length.
 */
package app.messages;

public interface MessageDisplay {

    enum MessageType {
        SUCCESS, INFO, ERROR
    }

    enum MessageLength {
        LONG, SHORT
    }

    void showMessage(String msg, MessageType type, MessageLength length);

    void showMessage(CharSequence msg, MessageType type, MessageLength length);

    void showMessage(int msgId, MessageType type, MessageLength length);
}
