package pl.lorletix.pelnodex.mobi.android.common.services.report.mapchange;

import java.util.Locale;

import app.config4.ReportRequestSender;
import app.config4.ReportSubmitter;
import app.network.ack.SendEmailRequest;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * Sends the change as an e-mail request through the app's report sender (as the map report screen
 * does) and tells the view the result.
 */
public class ChangeMapPresenterImpl implements ChangeMapContract.ChangeMapPresenter, ReportSubmitter.Callback2 {

    private final ChangeMapContract.ChangeMapView view;
    private final ReportSubmitter sender;

    public ChangeMapPresenterImpl(ChangeMapContract.ChangeMapView view) {
        this.view = view;
        sender = new ReportRequestSender(this);
    }

    @Override
    public void initialize() {
        sender.initialize();
    }

    @Override
    public void uninitialize() {
        sender.uninitialize();
    }

    /**
     * The topic and the coordinates, when given, open the text; the description follows.
     */
    @Override
    public void sendChange(String title, String description, String email, String topic, Coordinates coordinates) {
        view.hideKeyboard();
        view.showProgress();
        String text = topic.isEmpty() ? "" : topic + "\n";
        if (coordinates != null) {
            text += String.format(Locale.US, "%1$f, %2$f", coordinates.getLatitude(), coordinates.getLongitude()) + "\n";
        }
        text += description;
        SendEmailRequest message = new SendEmailRequest();
        message.setTitle(title);
        message.setText(text);
        message.setAddress("reports@company.example");
        message.setReplyTo(email != null ? email : "");
        sender.send(message);
    }

    @Override
    public void onSendResult(boolean success) {
        view.hideProgress();
        if (success) {
            view.onMapChangeSent();
        } else {
            view.showError(R.string.new_poi_sending_error);
        }
    }
}
