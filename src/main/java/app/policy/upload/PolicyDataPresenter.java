/*
 * Sends policy data changes and the insurance-removal request through a Downloader, and passes
 * calendar work on to a CalendarHandler. Results come back as Listener callbacks. Any error calls
 * onError. A success calls onSuccess for a removal, but for a data change only when calendar
 * access is missing. setCalendar must be called before isReady, addEvent or a data-change success,
 * because all of them use the calendar without a null check.
 */
package app.policy.upload;

import app.message.ChangeInsuranceDataRequest;
import app.message.VehicleRemoveInsuranceRequest;
import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;
import app.network.downloader.Downloader;
import oc.policy.model.InsurancePolicy2;
import app.reminder.calendar.CalendarHandler;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PolicyDataPresenter implements PolicyDataView, Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    private CalendarHandler calendar;

    /**
     * Response parsing is registered for ProtobufMessage only.
     */
    private Downloader requestManager = new Downloader.Builder(this)
            .withResponseClasses(ProtobufMessage.class).build();

    private PolicyDataListener listener;

    /**
     * This listener receives both the success and the error outcome of every request sent here.
     */
    public PolicyDataPresenter(PolicyDataListener policyDeletionListener) {
        this.listener = policyDeletionListener;
    }

    @Override
    public void reset() {
        // reset only uninitializes the Downloader; the calendar and the listener stay set.
        requestManager.uninitialize();
    }

    @Override
    public void setCalendar(CalendarHandler calendar) {
        this.calendar = calendar;
    }

    @Override
    public void savePolicy(InsurancePolicy2 image) {
        ChangeInsuranceDataRequest request = new ChangeInsuranceDataRequest();
        request.setInsuranceEndDate(image.getPolicyDate());
        request.setRegistrationNumber(image.getRegistrationNumber());
        // -1 marks a missing price, so the field is left unset; a price of 0 is still sent.
        if (image.getPrice() != -1)
            request.setInsurancePrice(image.getPrice());
        requestManager.send(request);
    }

    @Override
    public boolean isReady() {
        return calendar.hasCalendarAccess();
    }

    @Override
    public void fetchPolicy() {
        // fetchPolicy sends a VehicleRemoveInsuranceRequest with no fields set, and its success
        // goes straight to onSuccess.
        VehicleRemoveInsuranceRequest request = new VehicleRemoveInsuranceRequest();
        requestManager.send(request);
    }

    @Override
    public void addEvent(String wantedCustomAppUri, String eventTitle, long beginTime) {
        calendar.scheduleEvent(wantedCustomAppUri, eventTitle, beginTime);
    }

    @Override
    public void onCustomError(@NotNull ProtobufRequest request, @Nullable ProtobufMessage response) {
        listener.onError();
    }

    @Override
    public void onNetworkFail(@NotNull ProtobufRequest request) {
        listener.onError();
    }

    @Override
    public void onSuccess(@NotNull ProtobufRequest request, @NotNull ProtobufMessage response) {
        if (request instanceof VehicleRemoveInsuranceRequest) {
            listener.onSuccess();
        } else if (request instanceof ChangeInsuranceDataRequest) {
            // With calendar access, a data-change success calls no listener method here; without
            // access, the listener is told at once.
            if (!isReady())
                listener.onSuccess();
        }
    }
}
