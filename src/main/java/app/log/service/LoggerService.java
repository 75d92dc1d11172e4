/*
 * Logging service that handles ServiceCommunication events on the main dispatcher. A LOG event
 * writes one line and a LOG_USER_PREFERENCES event dumps each preference key with its value; both
 * then stop the service. A LOG_NETWORK_STATUS event registers a signal-strength listener instead.
 * The listener's first callback writes one line with the network type, signal strength and
 * mobile-data state, then stops the service. The telephony manager, the listener and the listening
 * flag are shared by the handler, the listener and onDestroyAsync.
 */
package app.log.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import app.crashlog.feature.ConsoleFileTagLogger;
import app.events2.EventReceiver;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.log2.CrashReporter;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.service2.BaseService;

import pl.lorletix.pelnodex.mobi.android.common.App;

import kotlinx.coroutines.Dispatchers;

public class LoggerService extends BaseService {
    private static final String LOG_TAG = "logger - LoggerService";

    private final EventReceiver eventBus = new EventReceiver(this);
    private CompositeLogger logWriter;
    private SignalStrengthListener signalListener;
    /**
     * Set only once the posted registration has run and cleared in onDestroyAsync, so a repeat
     * network-status request while listening is ignored.
     */
    private boolean networkListening = false;
    /**
     * Created lazily in the posted registration. The network and signal helpers read it only from
     * the listener path, and callbacks arrive only after it has been assigned.
     */
    private TelephonyManager telephonyManager;

    public LoggerService(Context context) {
        super(context);
    }

    /**
     * A connected Wi-Fi network gives "Wi-Fi" without checking the cellular type. A missing Wi-Fi
     * entry or a missing READ_PHONE_STATE grant gives "Unknown".
     */
    private String networkTypeName() {
        @SuppressLint("MissingPermission") NetworkInfo info = ((ConnectivityManager) App.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info == null) {
            return "Unknown";
        } else if (info.isConnected()) {
            return "Wi-Fi";
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "Unknown";
            } else {
                // From API 24 the data network type is read; before that, the older getNetworkType
                // is used.
                int networkType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? telephonyManager.getDataNetworkType()
                        : telephonyManager.getNetworkType();

                // Groups types into generations; for example, NETWORK_TYPE_HSPAP gives "3G". Any
                // type not listed here, including ones newer than LTE, falls to "Unknown".
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return "2G";

                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";

                    default:
                        return "Unknown";
                }
            }
        }
    }

    /**
     * Only an LTE network with the phone-state grant uses the signal passed in. Every other path
     * reads the listener's stored reading, which is the same object when called from its first
     * callback.
     */
    private String signalStrengthText(SignalStrength signalStrength) {
        String strengthText;

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            int networkType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? telephonyManager.getDataNetworkType()
                    : telephonyManager.getNetworkType();
            if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
                // the LTE signal strength is the ninth space-separated field of SignalStrength.toString()
                String[] signalStrLines = signalStrength.toString().split(" ");
                // Fewer than nine fields gives "Unknown" instead of an index error.
                strengthText = signalStrLines.length >= 9 ? signalStrLines[8] : "Unknown";
            } else {
                if (signalListener.signalStrength != null) {
                    // 99 is what getGsmSignalStrength reports when the strength is unknown, so it
                    // is shown as text; any other reading, such as 14, prints as "14".
                    if (signalListener.signalStrength.getGsmSignalStrength() == 99) {
                        strengthText = "Not detectable";
                    } else {
                        strengthText = String.valueOf(signalListener.signalStrength.getGsmSignalStrength());
                    }
                } else {
                    strengthText = "Unknown";
                }
            }
        } else {
            if (signalListener.signalStrength != null) {
                if (signalListener.signalStrength.getGsmSignalStrength() == 99) {
                    strengthText = "Not detectable";
                } else {
                    strengthText = String.valueOf(signalListener.signalStrength.getGsmSignalStrength());
                }
            } else {
                strengthText = "Unknown";
            }
        }

        return strengthText;
    }

    private String mobileDataState() {
        NetworkInfo info = ((ConnectivityManager) App.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        return info != null && info.isConnected()
                ? "mobile data available"
                : "mobile data disable";
    }

    /**
     * Builds one line, for example "status: X, network type: 3G, signal strength: 14, mobile data
     * available".
     */
    private void logStatus(SignalStrength signalStrength, String status) {
        String stateInfo = "status: " + status +
                ", network type: " + networkTypeName() +
                ", signal strength: " + signalStrengthText(signalStrength) +
                ", " + mobileDataState();

        logWriter.write(stateInfo);
    }

    private void handleCommunication(ServiceCommunication serviceCommunication) {
        switch (serviceCommunication.getAction()) {
            case LOG_USER_PREFERENCES: {
                // The leading newline puts the dump on its own lines, one "KEY: value" per key.
                StringBuilder appPrefs = new StringBuilder("\n");
                for (PreferenceKey2 key : PreferenceKey2.values()) {
                    appPrefs.append(key.name());
                    appPrefs.append(": ");
                    // A value that fails its cast prints "?" and is logged and reported, and the
                    // loop goes on to the next key.
                    try {
                        appPrefs.append(String.valueOf(AppPreferencesHolder.getAppPreferences().getValue(key)));
                        appPrefs.append("\n");
                    } catch (ClassCastException e) {
                        appPrefs.append("?").append("\n");
                        String msg = "Cast problem with " + key.name() + " " + e.getMessage();
                        logWriter.write(msg);
                        CrashReporter.INSTANCE.logException(new Throwable(msg));
                    }
                }
                logWriter.write(appPrefs.toString());
                stopSelf();
                break;
            }
            case LOG_NETWORK_STATUS: {
                if (!networkListening) {
                    // The event's result string becomes the status label in the final line.
                    signalListener = new SignalStrengthListener(serviceCommunication.getResult());

                    // Runs on a later pass of the main looper, because this handler runs on the
                    // main dispatcher; the listening flag is set only then.
                    new Handler().post(new Runnable() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void run() {
                            if (telephonyManager == null)
                                telephonyManager = (TelephonyManager) App.getContext()
                                        .getSystemService(Context.TELEPHONY_SERVICE);
                            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                            networkListening = true;
                        }
                    });
                }
                // No stopSelf here: the service stays up until the listener's first callback has
                // logged the status.
                break;
            }
            case LOG: {
                // Joins result and log with a space; for example, sendLog("onResume", "done")
                // writes "onResume done".
                logWriter.write(serviceCommunication.getResult() + " " + serviceCommunication.getLog());
                stopSelf();
                break;
            }
        }
    }

    @Override
    public void onCreateAsync() {
        super.onCreateAsync();

        eventBus.withDispatcher(Dispatchers.getMain())
                .subscribeTo(ServiceCommunication.class, serviceCommunication -> {
                    handleCommunication(serviceCommunication);
                });

        logWriter = new ConsoleFileTagLogger(LOG_TAG, "pelnodex-log.txt");
    }

    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();

        eventBus.unsubscribeAll();
        // Stops further signal callbacks, and is skipped when no registration has happened.
        if (telephonyManager != null && signalListener != null) {
            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
        }
        // Cleared so that a later network-status request registers a listener again.
        networkListening = false;
    }

    @Override
    public String provideUniqueServiceTag() {
        return LOG_TAG;
    }

    /**
     * Only the first callback counts: it stores the reading, writes the status line and stops the
     * service. Later callbacks only emit the debug and info lines.
     */
    public class SignalStrengthListener extends PhoneStateListener {
        public SignalStrength signalStrength = null;
        private String statusLabel;

        public SignalStrengthListener(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            AppLogger.logDebug("LOG_NETWORK_STATUS GsmStateListener.onSignalStrengthsChanged");
            AppLogger.logInfo(LOG_TAG + " onSignalStrengthsChanged");
            if (this.signalStrength == null) {
                this.signalStrength = signalStrength;
                logStatus(signalStrength, statusLabel);
                stopSelf();
            }
        }
    }
}
