/*
 * Filters Bluetooth LE scan results and republishes the accepted ones as new SolnoriaOnePlus
 * objects on an RxJava PublishSubject, which subscribers get from getResultSubject. onScanResult
 * drops a result unless its record lists service UUIDs, carries at least three bytes of
 * manufacturer data under one of two identifiers, has 4 in byte 1 and a fixed first service UUID.
 * It then emits only when a three-bit field of byte 2 is 0 or 2.
 */
package app.notify.validation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import app.dfu.SolnoriaOnePlus;
import app.crashlog.event.DeviceEvent;
import app.crashlog.event.LogFeature;
import app.crashlog.feature.FeatureLogger;

import io.reactivex.subjects.PublishSubject;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
public class ScanResultProcessor {

    private final String tag = "ScanResultManager";

    private final FeatureLogger logger = new FeatureLogger(LogFeature.PELNODEX_ALERT, tag);

    private final Context context;

    /**
     * A PublishSubject passes items only to observers already subscribed, so results seen before a
     * subscription are not replayed.
     */
    private final PublishSubject<SolnoriaOnePlus> resultSubject = PublishSubject.create();

    public ScanResultProcessor(Context context) {
        this.context = context;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public PublishSubject<SolnoriaOnePlus> getResultSubject() {
        return resultSubject;
    }

    /**
     * @param result result of scan. We are expecting a result that contains
     *               manufacturer data and the expected service UUID
     */
    public void onScanResult(@NonNull ScanResult result) {
        if (result.getScanRecord() == null || result.getScanRecord().getServiceUuids() == null) {
            return;
        }

        // Identifier 871 is tried first; 4660 is read only when 871 has no data.
        byte[] firmwareSerialKeyFromRecord = result.getScanRecord().getManufacturerSpecificData(871);

        if (firmwareSerialKeyFromRecord == null) {
            firmwareSerialKeyFromRecord = result.getScanRecord().getManufacturerSpecificData(4660);
        }

        // At least three bytes are needed because bytes 1 and 2 are indexed below.
        if (firmwareSerialKeyFromRecord == null || firmwareSerialKeyFromRecord.length < 3) {
            return;
        }

        // get(0) below needs at least one entry; the null list already returned at the top.
        if (result.getScanRecord().getServiceUuids().isEmpty()) {
            return;
        }

        if (!(firmwareSerialKeyFromRecord[1] == 4 && result.getScanRecord().getServiceUuids().get(0).toString().equalsIgnoreCase("27831530-33ee-9b9c-124d-109d6b0c0a91"))) {
            return;
        }

        // Keeps bits 2 to 4 of byte 2, so the value is always 0 to 7 even for a negative byte.
        // Example: 0x08 shifts to 2 and emits; 0x14 shifts to 5 and is dropped.
        byte upgradeInfo = (byte) ((firmwareSerialKeyFromRecord[2] >> 2) & 0x07);

        // The two checks cannot both hold, so each accepted result is emitted once, wrapped with
        // the context and the raw scan result.
        if (upgradeInfo == 2) {
            logger.log(DeviceEvent.SCAN, "Scan result is good send Kestrel object");
            resultSubject.onNext(new SolnoriaOnePlus(context, result));
        }

        if (upgradeInfo == (byte) 0) {
            logger.log(DeviceEvent.SCAN, "Scan result is good send Kestrel object");
            resultSubject.onNext(new SolnoriaOnePlus(context, result));
        }
    }

}
