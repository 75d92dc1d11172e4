/*
 * Hands out one cached RFCOMM socket for the device given to setDevice. The socket is built
 * through a reflected hidden BluetoothSocket constructor, through the public
 * createRfcommSocketToServiceRecord, or through a reflected insecure variant. getSocket and
 * getInsecureSocket share the socket field, so whichever runs first decides what both return. A
 * new socket is built only after closeSocket nulls that field.
 */
package app.obd.verification;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Creates and closes RFCOMM sockets to a Bluetooth device.
 */
public class BluetoothConnector {

	public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private BluetoothSocket socket = null;
	private BluetoothDevice device = null;

	// alternates between the hidden constructor and the public API on each attempt
	private boolean useReflection = true;

	public void closeSocket() {

		if (socket != null) {
			// Each close has its own try so that one failure doesn't skip the rest.
			try {	socket.getInputStream().close();	}	catch (Exception ex) {	}

			try {	socket.getOutputStream().close(); }	catch (Exception ex) {	}

			try {	socket.close();	}	catch (Exception ex) {	} finally {	socket = null; }
		}
	}

	public BluetoothDevice getDevice() {
		return device;
	}

	public BluetoothSocket getSocket() throws IOException {

		// setDevice must come first, because the public and fallback paths call methods on device.
		if (socket == null) {

			try {

				if (useReflection) {

					// hidden BluetoothSocket(int, int, boolean, boolean, BluetoothDevice, int, ParcelUuid)
					Class<?> clazz = BluetoothSocket.class;

					Class<?>[] paramTypes = new Class<?>[] {
							Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, BluetoothDevice.class, Integer.TYPE, ParcelUuid.class };

					Constructor<?> constructor = clazz.getDeclaredConstructor(paramTypes);

					constructor.setAccessible(true);

					Object[] params = new Object[] { 1, -1, true, true, device, 1, null };

					socket = (BluetoothSocket)constructor.newInstance(params);
				}
				else {
					socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
				}

			} catch (IOException ex) {
				throw ex;
			} catch (Exception e) {
				socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
			} finally {
				// Flips even after a fallback, so the attempt after a failed reflection goes
				// straight to the public API.
				useReflection = !useReflection;
			}
		}

		return socket;
	}

	public BluetoothSocket getInsecureSocket() throws IOException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {

		if (socket == null) {
			Method createInsecureRfcommSocketToServiceRecord = device.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class);
			socket = (BluetoothSocket)createInsecureRfcommSocketToServiceRecord.invoke(device, SPP_UUID);
		}

		return socket;
	}

	public void setDevice(final BluetoothDevice device) {
		this.device = device;
	}
}
