/*
 * Stand-in for the alert device (the BLE button that reads out POI alerts; the device can't be had here), on
 * Robolectric's Bluetooth shadows. Switched on, it advertises the challenge service UUID and the maker data that the
 * app's scan wants (ScanResultProcessor); a phone's connection (connectGatt) is reported a moment later, as over the
 * air, and the connection then serves its GATT services: device information (serial number, model, firmware and
 * software revisions), the challenge characteristics, battery voltage, driving state, the alert service (config,
 * inform, button status) and the firmware update (buttonless DFU). Reads answer from the device's state, writes are
 * kept on the characteristic, and the button (pressed by a test's own call) is reported as notifications once the app
 * has enabled them.
 */
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import app.notify.validation.SolnoriaUuids;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public final class AlertDevice {

    /** The button's blue colour and its actions, by their codes in the status byte (action in the high nibble). */
    public static final int BLUE = 1;
    private static final int PUSHED = 1, PRESSED = 2, RELEASED = 3;

    private static final String CHALLENGE = SolnoriaUuids.SOLNORIA_UUID_ONE;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** The maker id whose data the scan reads first. */
    private static final int MAKER = 871;

    private final BluetoothDevice device;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final BluetoothGattCharacteristic status;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;

    public AlertDevice(String address, String serialNumber, String firmwareVersion, int batteryMillivolts) {
        device = ShadowBluetoothDevice.newInstance(address);
        BluetoothGattService info = service("0000180A-0000-1000-8000-00805F9B34FB");
        readable(info, "00002A25-0000-1000-8000-00805F9B34FB", text(serialNumber));
        readable(info, "00002a28-0000-1000-8000-00805f9b34fb", text(firmwareVersion));
        readable(info, "00002a24-0000-1000-8000-00805f9b34fb", text("One Plus"));
        readable(info, "00002A26-0000-1000-8000-00805f9b34fb", text(firmwareVersion));
        BluetoothGattService challenge = service(CHALLENGE);
        writable(challenge, "27831531-33EE-9B9C-124D-109D6B0C0A91", BluetoothGattCharacteristic.PROPERTY_READ);
        writable(challenge, "27831532-33EE-9B9C-124D-109D6B0C0A91", BluetoothGattCharacteristic.PROPERTY_READ);
        notifying(challenge, "27831533-33EE-9B9C-124D-109D6B0C0A91");
        BluetoothGattService battery = service("27831570-33EE-9B9C-124D-109D6B0C0A91");
        readable(battery, "27831571-33EE-9B9C-124D-109D6B0C0A91", ByteBuffer.allocate(2)
                .order(ByteOrder.LITTLE_ENDIAN).putShort((short) batteryMillivolts).array());
        BluetoothGattService driving = service("27831580-33EE-9B9C-124D-109D6B0C0A91");
        notifying(driving, "27831581-33EE-9B9C-124D-109D6B0C0A91").setValue(new byte[] {0});
        BluetoothGattService alert = service("278315A0-33EE-9B9C-124D-109D6B0C0A91");
        writable(alert, "278315A1-33EE-9B9C-124D-109D6B0C0A91", 0);
        status = notifying(alert, "278315A2-33EE-9B9C-124D-109D6B0C0A91");
        writable(alert, "278315A3-33EE-9B9C-124D-109D6B0C0A91", 0);
        BluetoothGattCharacteristic update = writable(service(SolnoriaUuids.DFU_SERVICE_UUID),
                "8EC90003-F315-4F60-9FB8-838830DAEA50", BluetoothGattCharacteristic.PROPERTY_INDICATE);
        update.addDescriptor(clientConfig());
        shadowOf(device).setGattConnectionInterceptor(this::connected);
    }

    /** Switched on: advertises to the scans that run and to those started later. */
    public void switchOn() {
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -60, System.nanoTime());
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            List<ScanFilter> filters = scan.scanFilters();
            if (scan.scanCallback() != null && (filters == null || filters.isEmpty()
                    || filters.stream().anyMatch(filter -> filter.matches(result)))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /** Holds the button for the given seconds: pushed now, "pressed" each second held, released half a second later. */
    public void holdButton(int colour, int seconds) {
        report(PUSHED, colour);
        for (int i = 1; i <= seconds; i++) {
            main.postDelayed(() -> report(PRESSED, colour), i * 1000L);
        }
        main.postDelayed(() -> report(RELEASED, colour), seconds * 1000L + 500);
    }

    /** A short press: pushed now, released a fifth of a second later. */
    public void clickButton(int colour) {
        report(PUSHED, colour);
        main.postDelayed(() -> report(RELEASED, colour), 200);
    }

    private void report(int action, int colour) {
        BluetoothGattDescriptor subscription = status.getDescriptor(CLIENT_CONFIG);
        if (gatt == null || !Arrays.equals(subscription.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            return;
        }
        status.setValue(new byte[] {(byte) (action << 4 | colour)});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, status, status.getValue());
    }

    /** A phone's connectGatt: the services become discoverable and the link comes up on the next turn. */
    private void connected(BluetoothGatt gatt) {
        this.gatt = gatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        for (BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                shadow.allowCharacteristicNotification(characteristic);
            }
        }
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** Flags, the complete list of 128-bit service UUIDs (the challenge service) and the maker data. */
    private byte[] advertisement() {
        UUID challenge = UUID.fromString(CHALLENGE);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(challenge.getLeastSignificantBits()).putLong(challenge.getMostSignificantBits());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(ScanRecord.DATA_TYPE_FLAGS);
        out.write(0x06);
        out.write(17);
        out.write(ScanRecord.DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE);
        out.writeBytes(uuid.array());
        // Maker data: a byte, the model (4) and the update state in bits 2-4 of the third byte (0: none pending).
        out.write(6);
        out.write(ScanRecord.DATA_TYPE_MANUFACTURER_SPECIFIC_DATA);
        out.write(MAKER & 0xFF);
        out.write(MAKER >> 8);
        out.writeBytes(new byte[] {1, 4, 0});
        return out.toByteArray();
    }

    private BluetoothGattService service(String uuid) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        services.add(service);
        return service;
    }

    private static BluetoothGattCharacteristic readable(BluetoothGattService service, String uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = characteristic(service, uuid, BluetoothGattCharacteristic.PROPERTY_READ);
        characteristic.setValue(value);
        return characteristic;
    }

    private static BluetoothGattCharacteristic writable(BluetoothGattService service, String uuid, int properties) {
        return characteristic(service, uuid, properties | BluetoothGattCharacteristic.PROPERTY_WRITE);
    }

    private static BluetoothGattCharacteristic notifying(BluetoothGattService service, String uuid) {
        BluetoothGattCharacteristic characteristic = characteristic(service, uuid,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        characteristic.addDescriptor(clientConfig());
        return characteristic;
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, String uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    private static BluetoothGattDescriptor clientConfig() {
        return new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
    }

    private static byte[] text(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
