package pl.lorletix.pelnodex.mobi.android.common.services.location.bts;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ConcurrentModificationException;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.conn.util.InetAddressUtils;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import app.telemetry.cell.BtsDataModel;
import pl.lorletix.pelnodex.mobi.android.common.services.location.bts.data.NetworkTypeMapper;
import app.telemetry.cell.GsmCellModel;
import app.telemetry.cell.LteCellModel;
import app.telemetry.cell.NeighborCellModel;
import app.telemetry.cell.WcdmaCellModel;
import app.telemetry.cell.BasicData;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageListener;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.BtsInfoMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.PushMessage;
import app.device.GeoHashUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

/**
 * Service that runs one cycle and then stops itself. Either it pings, records location and cell
 * data and stores an entry, or it uploads stored entries through NetworkService. All state is
 * static and outlives each service instance. Each cycle ends with stopService and scheduleNext.
 */
public class BtsService extends Service {

    private static TelephonyManager telephonyManager;
    private static NetworkService networkService = null;

    private static Thread pingThread;
    private static BasicData measurementRecord;
    private static short pingCount;

    private static BtsDataModel cellCollector;
    private static Thread listenThread;
    private static BtsDataStore dataStore;
    private static long lastSendTime;
    private static long lastPingTime;
    private static List<String> pendingCells;

    private static final class SignalStrengthListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(final SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // The strength is stored before collection starts, because collectSignalData reads
            // this static field.
            BtsService.signalStrength = signalStrength;
            BtsService.startListening();
        }
    }

    private static SignalStrength signalStrength;
    private static SignalStrengthListener phoneListener = new SignalStrengthListener();

    private static MessageListener messageListener = new MessageListener() {
        @Override
        public void onSendFailed(final NetworkMessage message) {
            if (message instanceof BtsInfoMessage) {
                // Only a full ping series is run if the last real ping is at least 5 minutes
                // (300000 ms) old. Otherwise one -1 result completes the series at once.
                if ((System.currentTimeMillis() - BtsService.lastPingTime) >= (1000L * 60 * 5)) {
                    BtsService.startPing(100);
                }
                else {
                    BtsService.startPing(-1);
                }
            }
        }

        @Override
        public void onMessageReceived(final InboundMessage inbound,
                                      final NetworkMessage outbound) {
            if (inbound instanceof PushMessage) {
                if (((PushMessage) inbound).getType() == MessageType.PUSH_BTS_INFO_REAUEST) {
                    // Hands the batch taken by sendData back to the store before measuring again.
                    // The field is nulled so the same list cannot be put back a second time.
                    if (BtsService.pendingCells != null) {
                        BtsService.dataStore.putBack(BtsService.pendingCells);
                        BtsService.pendingCells.clear();
                        BtsService.pendingCells = null;
                    }
                    if ((System.currentTimeMillis() - BtsService.lastPingTime) >= (1000L * 60 * 5)) {
                        BtsService.startPing(100);
                    }
                    else {
                        BtsService.startPing(-1);
                    }
                }
            }
        }

        @Override
        public void onMessageCache(final InboundMessage inbound) {
        }
    };

    private static ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(final ComponentName name,
                                       final IBinder service) {
            AppContext.ensureInitialized();
            if (AppState.isDisabled()) {
                BtsStateHelper.stopService();
            }
            networkService = ((NetworkService.LocalBinder) service).getService();
            networkService.addMessageListener(messageListener);
            BtsService.sendData();
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
        }
    };

    private static void sendData() {
        try {
            Logger.log("BtsService - send Data ");
            BtsService.lastSendTime = System.currentTimeMillis();
            // The batch is kept in pendingCells so that the push handler or the catch below can
            // put it back.
            BtsService.pendingCells = BtsService.dataStore.take(30);
            // With nothing stored, no message is sent and only the next run is scheduled.
            if ((BtsService.pendingCells == null) || (BtsService.pendingCells.size() == 0)) {
                BtsStateHelper.scheduleNext();
            }
            else {
                final BtsInfoMessage message = new BtsInfoMessage();
                try {
                    for (final String string : BtsService.pendingCells) {
                        // Null and empty entries are skipped, so none are added to the message.
                        if ((string != null) && (!string.equals(""))) {
                            message.addEntry(string);
                        }
                    }
                } catch (final Exception e) {
                    Logger.logException(e);
                    if (BtsService.pendingCells != null) {
                        BtsService.dataStore.putBack(BtsService.pendingCells);
                        BtsService.pendingCells.clear();
                        BtsService.pendingCells = null;
                    }
                    BtsStateHelper.scheduleNext();
                    BtsStateHelper.stopService();
                    return;
                }

                BtsService.networkService.sendMessage(message, 1, 0);
            }
        } catch (final NullPointerException e) {
            Logger.logException(e);
            BtsStateHelper.scheduleNext();
            BtsStateHelper.stopService();
        } catch (final ConcurrentModificationException e) {
            Logger.logException(e);
            BtsStateHelper.scheduleNext();
            BtsStateHelper.stopService();
        }
    }

    private static void saveData() {
        final String dataComplete = BtsService.cellCollector.buildData(BtsService.measurementRecord);
        Logger.log("BtsService saving - DataComplete " + dataComplete);
        BtsService.dataStore.add(dataComplete);
    }

    private static String collectNeighboringCells() {
        // Returns "" without a manager, null when there are no neighbours, and "" after
        // collecting. collectSignalData ignores the value.
        if (BtsService.telephonyManager == null) {
            return "";
        }
        final List<NeighboringCellInfo> neighboring = BtsService.telephonyManager.getNeighboringCellInfo();
        if ((neighboring == null) || (neighboring.size() == 0)) {
            return null;
        }
        for (final NeighboringCellInfo neighborCell : neighboring) {
            final NeighborCellModel neighbor = new NeighborCellModel();
            neighbor.setNetworkType(NetworkTypeMapper.map(neighborCell.getNetworkType()));
            neighbor.setCellInfo(neighborCell);
            BtsService.cellCollector.getNeighbors().add(neighbor);
            Logger.log(neighbor.toString());
        }
        return "";
    }

    public static void collectCellLocation() {
        if (BtsService.telephonyManager == null) {
            return;
        }
        final CellLocation cellLocation = BtsService.telephonyManager.getCellLocation();
        // GSM and CDMA are checked separately. A null location or any other type adds nothing.
        if (cellLocation instanceof GsmCellLocation) {
            final GsmCellLocation location = (GsmCellLocation) cellLocation;
            BtsService.cellCollector.getServingCell().setGsmNetworkType(NetworkTypeMapper.map(BtsService.telephonyManager.getNetworkType()));
            BtsService.cellCollector.getServingCell().setGsmLocation(location);
            BtsService.cellCollector.getServingCell().updateGsm();
            Logger.log(BtsService.cellCollector.getServingCell().getGsmCell().toString());
        }
        if (cellLocation instanceof CdmaCellLocation) {
            final CdmaCellLocation location = (CdmaCellLocation) cellLocation;
            BtsService.cellCollector.getServingCell().setCdmaNetworkType(NetworkTypeMapper.map(BtsService.telephonyManager.getNetworkType()));
            BtsService.cellCollector.getServingCell().setCdmaLocation(location);
            BtsService.cellCollector.getServingCell().updateCdma();
            Logger.log(BtsService.cellCollector.getServingCell().getCdmaCell().toString());
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static String collectAllCellInfo() {
        // CellInfoWcdma exists only from API 18, so older releases collect no cell info here.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) && (BtsService.telephonyManager != null)) {
            final List<CellInfo> cellInfos = BtsService.telephonyManager.getAllCellInfo();
            if ((cellInfos == null) || (cellInfos.size() == 0)) {
                return null;
            }
            for (final CellInfo info : cellInfos) {
                if (info instanceof CellInfoGsm) {
                    final CellIdentityGsm gsm = ((CellInfoGsm) info).getCellIdentity();
                    final CellSignalStrengthGsm strength = ((CellInfoGsm) info).getCellSignalStrength();
                    final GsmCellModel gsmRecord = new GsmCellModel();
                    gsmRecord.setRegistered(info.isRegistered());
                    gsmRecord.setCell(gsm, strength);
                    BtsService.cellCollector.getCellInfos().add(gsmRecord);
                }
                if (info instanceof CellInfoWcdma) {
                    final CellIdentityWcdma wcdma = ((CellInfoWcdma) info).getCellIdentity();
                    final CellSignalStrengthWcdma strength = ((CellInfoWcdma) info).getCellSignalStrength();
                    final WcdmaCellModel wcdmaRecord = new WcdmaCellModel();
                    wcdmaRecord.setRegistered(info.isRegistered());
                    wcdmaRecord.setCell(wcdma, strength);
                    BtsService.cellCollector.getCellInfos().add(wcdmaRecord);
                }
                if (info instanceof CellInfoLte) {
                    final CellIdentityLte lte = ((CellInfoLte) info).getCellIdentity();
                    final CellSignalStrengthLte strength = ((CellInfoLte) info).getCellSignalStrength();
                    final LteCellModel lteRecord = new LteCellModel();
                    lteRecord.setRegistered(info.isRegistered());
                    lteRecord.setCell(lte, strength);
                    BtsService.cellCollector.getCellInfos().add(lteRecord);

                }
            }
        }
        // Always returns null. Results go into cellCollector.
        return null;
    }

    private static String getLocalIpAddress() {
        String localIpAddress = "0.0.0.0";
        try {
            for (final Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                for (final Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    final InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                        localIpAddress = inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (final Exception ex) {
            Logger.logException(ex);
        }
        return localIpAddress;
    }

    /**
     * Creates a thread only when none is running. The following pings are started by recordPing on
     * the ping thread itself, where the else branch runs them inline, so the whole series of ten
     * stays on one thread.
     */
    private static void startPing(final int packageSize) {
        try {
            if ((BtsService.pingThread == null) || (!BtsService.pingThread.isAlive())) {
                BtsService.pingThread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        BtsService.pingHost(packageSize);
                    }
                });
                BtsService.pingThread.start();
            }
            else {
                BtsService.pingHost(packageSize);
            }
        } catch (final NullPointerException e) {
            BtsStateHelper.stopService();
            BtsStateHelper.scheduleNext();
        }
    }

    private static void startListening() {
        try {
            if ((BtsService.listenThread == null) || (!BtsService.listenThread.isAlive())) {
                BtsService.listenThread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        BtsService.collectSignalData();
                    }
                });
                BtsService.listenThread.start();
            }
            else {
                BtsService.collectSignalData();
            }
        } catch (final NullPointerException e) {
            BtsStateHelper.stopService();
            BtsStateHelper.scheduleNext();
        }
    }

    private static void collectSignalData() {
        try {
            if (BtsService.telephonyManager == null) {
                BtsStateHelper.stopService();
                BtsStateHelper.scheduleNext();
            }
            // Stops the signal listener first, so that later callbacks cannot start another
            // collection while this one runs.
            BtsService.telephonyManager.listen(BtsService.phoneListener, PhoneStateListener.LISTEN_NONE);
            BtsService.cellCollector.setNetworkType(NetworkTypeMapper.map(BtsService.telephonyManager.getNetworkType()));
            BtsService.cellCollector.getSignal().setSignalStrength(BtsService.signalStrength);
            Logger.log(BtsService.cellCollector.getSignal().toString());
            BtsService.collectCellLocation();
            BtsService.collectAllCellInfo();
            BtsService.collectNeighboringCells();
            BtsService.saveData();
            BtsStateHelper.stopService();
            BtsStateHelper.scheduleNext();
        } catch (final Exception e) {
            BtsStateHelper.stopService();
            BtsStateHelper.scheduleNext();
            Logger.logException(e);
        }
    }

    // A size of -1 skips the ping and jumps straight to the last measurement.
    private static void pingHost(final int packageSize) {
        if (packageSize == -1) {
            // A size of -1 sets the counter to 9, so recordPing stores the -1 result in the last
            // slot, counts to 10 and finishes the series at once.
            BtsService.pingCount = 9;
            Logger.log("BtsService - without ping ");
            BtsService.recordPing(-1);
        }
        else {
            float averageRtt = -1f;
            // Set only for real pings, so the -1 path never resets the 5-minute timers used here
            // and in onCreate.
            BtsService.lastPingTime = System.currentTimeMillis();
            try {
                // Sends a single echo request (-c 1) with a payload of packageSize bytes.
                final String cmd = String.format("/system/bin/ping -c %d -s %d %s", 1, packageSize, "203.0.113.1");
                final Process p = Runtime.getRuntime().exec(cmd);

                final BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String output = "";
                String boo;
                // Lines are joined without a separator. The regex still finds the time value
                // within the joined text.
                while ((boo = stdInput.readLine()) != null) {
                    output += boo;
                }

                p.destroy();
                // Takes the first reported time, e.g. "time=23.4 ms" gives 23.4. With no match, or
                // if ping fails, the result stays -1.
                final String parseRegex = "time=([\\d\\.]+)";
                final Pattern pattern = Pattern.compile(parseRegex);
                final Matcher matcher = pattern.matcher(output);
                Logger.log("BtsService - ping " + output);
                if (matcher.find()) {
                    averageRtt = Float.parseFloat(matcher.group(1));
                }

            } catch (final IOException e) {
                Logger.logException(e);
            } catch (final Exception e) {
                Logger.logException(e);
            }
            BtsService.recordPing(averageRtt);
        }
    }

    // Stores one ping result; after ten results the location is added and signal listening starts.
    private static void recordPing(final float milliseconds) {
        try {
            // pingCount is the slot index, 0 to 9.
            BtsService.measurementRecord.addPing(milliseconds, BtsService.pingCount);
            BtsService.pingCount++;
            if (BtsService.pingCount < 10) {
                // sleep is static and pauses the calling thread, the ping thread here, for 100 ms
                // between pings.
                BtsService.pingThread.sleep(100);
                BtsService.startPing(100);
            }
            else {
                BtsService.pingCount = 0;
                final Location location = LocationProvider.getLastLocation();
                BtsService.measurementRecord.setIpAddress(BtsService.getLocalIpAddress());
                if (location != null) {
                    BtsService.measurementRecord.setTimestamp(System.currentTimeMillis());
                    // Converts m/s to km/h and truncates: 10.5 m/s * 3.6 = 37.8, stored as 37.
                    BtsService.measurementRecord.setSpeed((int) (location.getSpeed() * 3.6f));
                    BtsService.measurementRecord.setAccuracy(location.getAccuracy());
                    BtsService.measurementRecord.setLatitude(location.getLatitude());
                    BtsService.measurementRecord.setLongitude(location.getLongitude());
                    // Longitude is passed before latitude.
                    BtsService.measurementRecord.setGeoCode(GeoHashUtils.encode(location.getLongitude(), location.getLatitude(), 12));
                    // Collection goes on from here. The first signal-strength callback stores the
                    // strength and starts collectSignalData, which saves the entry.
                    BtsService.telephonyManager.listen(BtsService.phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                }
                else {
                    BtsStateHelper.stopService();
                    BtsStateHelper.scheduleNext();
                }
            }
        } catch (final InterruptedException e) {
            Logger.logException(e);
        } catch (final Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.ensureInitialized();
        if (AppState.isDisabled()) {
            BtsStateHelper.stopService();
            return;
        }
        Logger.log("BtsService - onCreate Thread id " + Thread.currentThread().getId());
        // The manager is fetched once and reused by later instances.
        if (BtsService.telephonyManager == null) {
            BtsService.telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        }
        AppContext.ensureInitialized();
        if (AppState.isDisabled()) {
            BtsStateHelper.stopService();
            return;
        }
        // Collector, record and store are created anew on each start. pingCount and the timestamps
        // are static and carry over.
        BtsService.cellCollector = new BtsDataModel();
        BtsService.measurementRecord = new BasicData();
        BtsService.dataStore = new BtsDataStore();
        // lastPingTime and lastSendTime start at 0, so on the first run both differences are huge.
        // Any non-empty store then leads to an upload. For example, 12 entries with the last send
        // 3 minutes ago uploads. 5 entries with the last ping 4 minutes ago measures again.
        final long lastPingTimeDiff = System.currentTimeMillis() - BtsService.lastPingTime;
        final long lastSendTimeDiff = System.currentTimeMillis() - BtsService.lastSendTime;
        // Upload stored entries when enough have piled up or the last ping is old enough; otherwise measure again.
        if ((((BtsService.dataStore.size() >= 12) && (lastSendTimeDiff >= (1000 * 60 * 2))) || ((BtsService.dataStore.size() > 0) && (lastPingTimeDiff >= (1000 * 60 * 5))))) {
            final Intent intent = new Intent(AppContext.getContext(), NetworkService.class);
            AppContext.getContext().bindService(intent, BtsService.serviceConnection, Context.BIND_AUTO_CREATE);
        }
        else {
            // No upload is due, so measurement starts and skips the ping series.
            BtsService.startPing(-1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("BtsService - onDestroy");
        // The listener is removed and the service unbound only when a binding succeeded.
        if (BtsService.networkService != null) {
            try {
                BtsService.networkService.removeMessageListener(BtsService.messageListener);
                AppContext.getContext().unbindService(BtsService.serviceConnection);
            } catch (final Exception e) {
                Logger.logException(e);
            }
            BtsService.networkService = null;
        }
        try {
            if (BtsService.telephonyManager != null) {
                BtsService.telephonyManager.listen(BtsService.phoneListener, PhoneStateListener.LISTEN_NONE);
                BtsService.telephonyManager.listen(null, 0);
            }
            if (BtsService.pingThread != null) {
                BtsService.pingThread.interrupt();
                BtsService.pingThread = null;
            }
            if (BtsService.listenThread != null) {
                BtsService.listenThread.interrupt();
                BtsService.listenThread = null;
            }
        } catch (final Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Not bindable. The service is only started.
        return null;
    }

}
