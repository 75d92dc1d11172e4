/*
 * Sends a vehicle-insurance image upload through a Downloader and reports the outcome to an
 * ImageUploadListener. Requests made before init() are held in pendingRequest and sent once init()
 * runs; after unit(), new requests are held again until the next init(). Only the latest pending
 * request is kept, so a second call before init() replaces the first. setListener should be called
 * before any response arrives, because every callback calls the listener.
 */
package app.policy.upload;

import app.message.DelayedMsgTypeMessage;
import app.message.vehicle.VehicleInsuranceUploadRequestMessage;
import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;
import app.network.downloader.Downloader;
import app.roadservice.model.ImageType;
import ui.lifecycle.Lifecycle;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ImageUploadPresenter implements Lifecycle, ImageUploadView,
        Downloader.Listener<VehicleInsuranceUploadRequestMessage, DelayedMsgTypeMessage> {

    private ImageUploadListener listener;

    private boolean initialized;
    private ProtobufRequest pendingRequest;

    /**
     * Built with this as the listener, so network outcomes arrive at onCustomError, onNetworkFail
     * and onSuccess.
     */
    private final Downloader requestManager = new Downloader.Builder(this).build();

    @Override
    public void setListener(ImageUploadListener onSaveListener) {
        this.listener = onSaveListener;
    }

    @Override
    public void uploadImage(byte[] imageBytes, ImageType imageFormat) {
        VehicleInsuranceUploadRequestMessage request = new VehicleInsuranceUploadRequestMessage();
        request.setFileType(imageFormat);
        request.setImageData(imageBytes);
        // Until init() is called the request is kept and sent from there
        if (initialized) {
            requestManager.send(request);
        } else {
            // Replaces any earlier request that has not been sent yet.
            pendingRequest = request;
        }
    }

    @Override
    public void onCustomError(@NotNull VehicleInsuranceUploadRequestMessage request, @Nullable ProtobufMessage response) {
        // Server-reported errors and network failures both map to onUploadFail, so the listener
        // cannot tell them apart.
        listener.onUploadFail();
    }

    @Override
    public void onNetworkFail(@NotNull VehicleInsuranceUploadRequestMessage request) {
        listener.onUploadFail();
    }

    @Override
    public void onSuccess(@NotNull VehicleInsuranceUploadRequestMessage request, @NotNull DelayedMsgTypeMessage response) {
        listener.onUploadSuccess();
    }

    @Override
    public void init() {
        initialized = true;
        if (pendingRequest != null) {
            requestManager.send(pendingRequest);
            // Cleared so that a later init() does not send the same request a second time.
            pendingRequest = null;
        }
    }

    @Override
    public void unit() {
        requestManager.uninitialize();
        // After this, uploadImage stores requests instead of sending them.
        initialized = false;
    }
}
