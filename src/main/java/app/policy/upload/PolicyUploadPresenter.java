/*
 * Saves policy data and uploads the policy image through one Downloader, and passes calendar work
 * on to a CalendarHandler. Every Downloader outcome is split by request type: image uploads go to
 * onImageSaved or onImageFailed, and data changes go to onPolicySaved or onPolicyFailed, so the
 * two requests can be sent in either order and reported separately. fetchPolicy uses its own
 * RequestSender2 instead of the Downloader. setCalendar must be called before isReady or addEvent,
 * because neither checks for null.
 */
package app.policy.upload;

import app.message.ChangeInsuranceDataRequest;
import app.message.DelayedMsgTypeMessage;
import app.message.EmptyMessage;
import app.message.VehicleRemoveInsuranceRequest;
import app.message.vehicle.VehicleInsuranceUploadRequestMessage;
import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;
import app.network.downloader.Downloader;
import app.network.downloader.RequestSender2;
import oc.policy.model.InsurancePolicy2;
import app.reminder.calendar.CalendarHandler;
import app.roadservice.model.ImageType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PolicyUploadPresenter implements PolicyUploadView, Downloader.Listener<ProtobufRequest,
        ProtobufMessage> {

    private CalendarHandler calendar;

    /**
     * Responses are parsed as DelayedMsgTypeMessage or EmptyMessage.
     */
    private final Downloader requestManager = new Downloader.Builder(this)
            .withResponseClasses(DelayedMsgTypeMessage.class, EmptyMessage.class).build();

    private PolicySaveListener saveListener;

    public PolicyUploadPresenter(PolicySaveListener saveListener) {
        this.saveListener = saveListener;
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
        // -1 marks a missing price and leaves the field unset; a price of 0 is still sent.
        if(image.getPrice()!=-1)
            request.setInsurancePrice(image.getPrice());
        requestManager.send(request);
    }

    @Override
    public void uploadImage(byte[] imageBytes, ImageType imageFormat) {
        VehicleInsuranceUploadRequestMessage request = new VehicleInsuranceUploadRequestMessage();
        request.setFileType(imageFormat);
        request.setImageData(imageBytes);
        // Sent at once, with no pending request held back until a lifecycle call, unlike
        // ImageUploadPresenter.
        requestManager.send(request);
    }

    /**
     * reset leaves the Downloader and all fields as they are.
     */
    @Override
    public void reset() {

    }

    @Override
    public boolean isReady() {
        return calendar.hasCalendarAccess();
    }

    @Override
    public void addEvent(String wantedCustomAppUri, String eventTitle, long beginTime) {
        calendar.scheduleEvent(wantedCustomAppUri, eventTitle, beginTime);
    }

    @Override
    public void fetchPolicy() {
            // A new RequestSender2 is created on each call and gets no reference to this class, so
            // the outcome of this request never reaches saveListener.
            VehicleRemoveInsuranceRequest request = new VehicleRemoveInsuranceRequest();
            RequestSender2<VehicleRemoveInsuranceRequest, EmptyMessage> sester
                    = new RequestSender2<VehicleRemoveInsuranceRequest, EmptyMessage>();
            sester.send(request);
    }

    /**
     * Custom errors are reported to saveListener by request type.
     */
    @Override
    public void onCustomError(@NotNull ProtobufRequest request, @Nullable ProtobufMessage response) {
        // Any other request type matches neither branch, and the error is dropped.
        if (request instanceof VehicleInsuranceUploadRequestMessage)
            saveListener.onImageFailed();
        else if (request instanceof ChangeInsuranceDataRequest)
            saveListener.onPolicyFailed();
    }

    @Override
    public void onNetworkFail(@NotNull ProtobufRequest request) {
        // Network failures use the same split as custom errors, so saveListener cannot tell the
        // two causes apart.
        if (request instanceof VehicleInsuranceUploadRequestMessage)
            saveListener.onImageFailed();
        else if (request instanceof ChangeInsuranceDataRequest)
            saveListener.onPolicyFailed();
    }

    @Override
    public void onSuccess(@NotNull ProtobufRequest request, @NotNull ProtobufMessage response) {
        // Success is decided from the type of the request alone; the response object is never
        // read.
        if (request instanceof VehicleInsuranceUploadRequestMessage)
            saveListener.onImageSaved();
        else if (request instanceof ChangeInsuranceDataRequest)
            saveListener.onPolicySaved();
    }
}
