/*
 * Contract for sending a save-phone request with lifecycle calls; the outcome is reported as
 * success or failure through ResponseCallback.
 */
package x.c.c.b0.j.request;

import app.message.SavePhoneRequestMessage;

public interface RequestContract {

    void initialize();

    void uninitialize();

    void execute(SavePhoneRequestMessage savePhoneRequestMessage);

    interface ResponseCallback {
        void onSuccess();
        void onFailure();
    }

}
