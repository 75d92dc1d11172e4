/*
 * Operations the step-two presenter uses to turn Bluetooth on and to watch its state.
 */
package obd.connect.steptwo;

public interface ObdStepTwoInteractor {

    void enableBluetooth();

    void startBluetoothMonitoring();

    void stopBluetoothMonitoring();
}
