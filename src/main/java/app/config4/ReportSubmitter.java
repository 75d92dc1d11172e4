/*
 * Lets the presenter start and stop a report sender and get a success flag back.
 */
package app.config4;

import app.network.ack.SendEmailRequest;

public interface ReportSubmitter {

    void initialize();

    void send(SendEmailRequest message);

    void uninitialize();

    interface Callback2 {

        void onSendResult(boolean success);
    }
}
