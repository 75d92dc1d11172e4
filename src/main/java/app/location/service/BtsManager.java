/*
 * Registers two phone-state listeners on the system TelephonyManager, one for cell location
 * changes and one for signal strength, and removes them again. startListening and stopListening
 * act on the listener objects made in the constructor, so they pair up on the same instance.
 */
package app.location.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.log2.AppLogger;
import app.roaming.CellLocationListener;
import app.roaming.SignalStrengthListener;

public class BtsManager implements Handler.Callback {
    private TelephonyManager telephonyManager;
    private CellLocationListener cellLocationListener;
    private SignalStrengthListener signalStrengthListener;

    public BtsManager(Context context){
        telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        cellLocationListener = new CellLocationListener();
        signalStrengthListener = new SignalStrengthListener(context);
    }

    public void startListening(){
        AppLogger.logDebug("BtsBaseManager - initialize()");
        telephonyManager.listen(cellLocationListener, PhoneStateListener.LISTEN_CELL_LOCATION);
        telephonyManager.listen(signalStrengthListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    public void stopListening(){
        AppLogger.logDebug("BtsBaseManager - uninitialize()");
        // LISTEN_NONE stops all events for that listener object.
        telephonyManager.listen(cellLocationListener, PhoneStateListener.LISTEN_NONE);
        telephonyManager.listen(signalStrengthListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false tells Handler the message was not handled, so it falls back to its own
        // handleMessage.
        return false;
    }
}
