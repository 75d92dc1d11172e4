/*
 * Takes in beacon sightings from raw scans (onNewBeacons), from the two provider callbacks
 * (onModelsChanged, onBeaconsReady) and from GATT connection events. It filters them through the
 * notification, partner and advert filter managers. The filtered beacons go to the location
 * provider, into the buffer, or straight to BeaconSender together with the unsent beacons read
 * from storage. Send results come back through onSendSuccess and onSendFail, which update storage
 * and release the sending wake lock. The connectedBeacons list is shared across threads and locked
 * on its own monitor. init must run first, because it starts the providers, the buffer and the
 * sender and subscribes to GATT events; uninit stops them.
 */
package app.beacon.control

import android.bluetooth.BluetoothProfile
import android.content.Context
import android.location.Location
import android.os.Looper
import app.bts.BtsProvider
import app.bts.SimpleBtsProvider
import app.beacon.buffer.BeaconBuffer
import app.beacon.buffer.BeaconBufferListener
import app.beacon.model.BeaconBatch
import app.beacon.model.BeaconLists
import app.beacon.model.BtsInfoHolder
import app.beacon.model.ExtendedBeacon
import app.beacon.sender.BeaconSender
import app.beacon.sender.BeaconSenderApi
import app.beacon.storage.ProtobufBeaconStorage
import app.config.AppConfig
import app.data.repository.LogRepository
import app.location.provider2.AbstractLocationProvider
import app.location.provider2.LocationProvider
import app.mode.UsageTracker
import app.storage.log.LogType
import app.wakelock.WakeLockRegistry
import me.ixnobex.sdk.IxnobexSdk
import me.ixnobex.sdk.bluetooth.scanner.filters.managers.advert.AdvertFilterManager
import me.ixnobex.sdk.bluetooth.scanner.filters.managers.notione.NotiFilterManager
import me.ixnobex.sdk.bluetooth.scanner.filters.managers.partners.PartnerFilterManager
import me.ixnobex.sdk.data.model.BeaconModel
import me.ixnobex.sdk.data.model.IBeacon
import me.ixnobex.sdk.data.model.ILocationAware
import me.ixnobex.sdk.enums.ProviderType
import me.ixnobex.sdk.service.events.GattBeaconEvent
import me.ixnobex.sdk.service.events.NearbyBeaconsEvent
import me.ixnobex.sdk.service.events.bus.EventCallback
import me.ixnobex.sdk.service.events.bus.EventsReceiver
import me.ixnobex.sdk.service.events.bus.IxnobexChannels
import me.ixnobex.sdk.service.location.listeners.FineLocationChangeListener
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener
import me.ixnobex.sdk.service.location.types.ILocationInterface
import me.ixnobex.sdk.util.BluetoothUtil
import me.ixnobex.sdk.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * This controller is the listener for three objects it builds itself: the BTS provider, the
 * location provider and the sender. The two location constructor arguments are used only to build
 * locationBeaconsManager.
 */
class BeaconsController(private val context: Context,
                        private val libraryActivityListener: UsageTracker,
                        private val wakelockManager: WakeLockRegistry,
                        fineLocationProvider: ILocationInterface<FineLocationChangeListener>,
                        coarseProvider: Array<ILocationInterface<LocationProvidersListener>>) : BtsProvider.BeaconsListener, AbstractLocationProvider.ModelsListener, BeaconSenderApi.BeaconSenderListener<ExtendedBeacon> {
    /**
     * Koin's inject returns a Lazy, so ProtobufBeaconStorage is resolved on the first read of
     * storage. That first read happens when beaconSender is built below, during construction.
     */
    private val storageProvider: Lazy<ProtobufBeaconStorage> = org.koin.java.KoinJavaComponent.inject(ProtobufBeaconStorage::class.java)

    private val storage by storageProvider

    private val partnerFilterManager = PartnerFilterManager()
    private val advertFilterManager = AdvertFilterManager()
    private val notiFilterManager = NotiFilterManager()
    /**
     * The receiver is created with this controller and Dispatchers.IO, but it gets its
     * subscriptions only in init.
     */
    private val eventsReceiver = EventsReceiver(this, Dispatchers.IO)

    private val loggerProvider: Lazy<LogRepository> = org.koin.java.KoinJavaComponent.inject(LogRepository::class.java)
    private val logger by loggerProvider

    /**
     * These are the buffer's three exits. dumpBuffers persists beacons without sending them.
     * saveBuffers sends. storeBuffers takes the null path of onNewBeaconsFetchCompleted, which
     * only releases the SDK wake lock.
     */
    private val beaconsDataCallback = object : BeaconBufferListener {
        override suspend fun dumpBuffers(tempBuffer: List<IBeacon>, tempAdvertBuffer: List<IBeacon>) {
            Log.d("BeaconsController - onBeaconsDataSave isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
            // adds to a copy; only tempBuffer itself is stored below
            tempBuffer.toMutableList().addAll(tempAdvertBuffer)
            val extendedBeaconList = mutableListOf<ExtendedBeacon>()
            // Each beacon is wrapped in an ExtendedBeacon so it matches the type that
            // storage.updateBeacons accepts.
            tempBuffer.forEach { beacon -> extendedBeaconList.add((ExtendedBeacon(beacon))) }
            storage.updateBeacons(extendedBeaconList)
        }

        override suspend fun saveBuffers(models: List<IBeacon>, tempAdvertBuffer: List<IBeacon>) {
            Log.d("BeaconsController - onBeaconsDataReadyToSend isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
            onNewBeaconsFetchCompleted(models, tempAdvertBuffer)
        }

        override suspend fun storeBuffers() {
            Log.d("BeaconsController - onBeaconsBuffered isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
            // With null models, onNewBeaconsFetchCompleted skips sending entirely and only
            // releases sdkWakeLock if it is held.
            onNewBeaconsFetchCompleted(null, null)
        }
    }

    /**
     * This must come after beaconsDataCallback, because Kotlin runs property initializers top to
     * bottom and the callback would still be null if read earlier.
     */
    private val beaconsBuffer = BeaconBuffer(beaconsDataCallback)

    /**
     * The sender reports results to this controller through onSendSuccess and onSendFail.
     */
    private val beaconSender: BeaconSenderApi = BeaconSender(context, this, storage)

    /**
     * This list is public and mutable. Every access in this class locks on the list itself, so
     * outside code must lock on it too.
     */
    val connectedBeacons = mutableListOf<IBeacon>()

    /**
     * The BTS provider gets this controller as its BeaconsListener. Its results arrive through
     * onBeaconsReady.
     */
    private val advertBeaconsManager: BtsProvider = SimpleBtsProvider(context, this)

    private val locationBeaconsManager : AbstractLocationProvider = LocationProvider(context, this, fineLocationProvider, coarseProvider)


    /**
     * In terminal config, the partner batch is ignored. Locations are filled in directly and the
     * beacons are sent at once with the advert batch. Otherwise the partner batch is merged into
     * the filtered batch, and the advert batch, if it has beacons, is merged over that result.
     */
    private suspend fun filterAndSend(filteredBeacons: BeaconBatch, partnerBeacons: BeaconBatch, advertBeacons: BeaconBatch) {
        if (AppConfig.loadTerminalConfig(context)) {
            onNewBeaconsFetchCompleted(LocationProvider.fillBeaconsLocation(context, filteredBeacons.beacons), advertBeacons.beacons)
        } else {
            var merge  = filteredBeacons.merge(partnerBeacons)

            if(advertBeacons.hasBeacons()){
                merge = advertBeacons.merge(merge)
            }

            // The merged batch decides the path. If location is enabled, the beacons are queued on
            // the location provider. If not, repeats are dropped and the rest are sent now.
            if (merge.isLocationEnabled) {
                // If location is enabled but the merged batch is empty, nothing is sent and no
                // wake lock is touched.
                if (merge.beacons.size > 0) {
                    locationBeaconsManager.addAll(merge.beacons)
                }
            } else {
                onNewBeaconsFetchCompleted(notiFilterManager.getBeaconsWithoutRepeats(merge.beacons), advertBeacons.beacons)
            }
        }
    }


    /**
     * Activity is reported even when nothing is stored. Buffered beacons are taken out and added
     * only when storage already holds unsent beacons, so with an empty store they stay in the
     * buffer.
     */
    private suspend fun sendOldBeacons(oldBeacons: MutableList<IBeacon>) {
        Log.d("BeaconsController - onOldBeacons isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        libraryActivityListener.activityListener.notifyActivity()
        if (oldBeacons.size > 0) {
            oldBeacons.addAll(beaconsBuffer.takeBeacons())

            Log.d("BeaconsController - onOldBeacons - oldBeacons size: ${oldBeacons.size} wackeLock.isHeld: ${wakelockManager.sdkWakeLock.isHeld()}")

            if(oldBeacons.size > 0){
                // The sending wake lock is acquired only if it is not already held, with a timeout
                // of WakeLockRegistry.delay. onSendFail releases it, and so does onSendSuccess
                // once storage has nothing left unsent.
                if (!wakelockManager.sendingWakeLock.isHeld())
                    wakelockManager.sendingWakeLock.acquire(WakeLockRegistry.delay)


                // The second argument is the advert-filtered subset of the same list, sent with no
                // conditions.
                beaconSender.sendBeacons(oldBeacons, advertFilterManager.getFilteredBeacons(oldBeacons), BeaconSender.SendMode.WITHOUT_CONDITION)
            }


        }


    }

    /**
     * Appends a snapshot of connectedBeacons to the caller's own list, so that list grows. The
     * copy is made under the lock, and the post to IxnobexChannels happens after the lock is
     * released.
     */
    fun notifyNearbyBeacons(models: MutableList<IBeacon>) {
        synchronized(connectedBeacons) {
            if (connectedBeacons.size > 0) models.addAll(ArrayList(connectedBeacons))
        }
        Log.d("BeaconsController - notifyAboutNearbyBeacons isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        Log.d("BeaconsController notifyNearbyBeacons models size ${models.size}")
        IxnobexChannels.post(NearbyBeaconsEvent(models), false);

    }

    /**
     * Both filters run on the same input. The buffer gets both results, while only the
     * notification-filtered list is posted as nearby.
     */
    fun handleBtsBeacons(models: MutableList<IBeacon>) {
        Log.d("BeaconsController - onBtsFetched isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")

        val filteredNotiOnly = notiFilterManager.getBeaconsWithoutRepeats(models)
        val filteredAdvertisingOnly = advertFilterManager.getFilteredBeacons(models)

        beaconsBuffer.put(filteredNotiOnly, filteredAdvertisingOnly)

        notifyNearbyBeacons(filteredNotiOnly)

        // notifyNearbyBeacons has already appended the connected beacons to filteredNotiOnly, so
        // they count here. For example, 199 filtered plus 2 connected gives 201, which passes the
        // check.
        if (filteredNotiOnly.size > 200 && AppConfig.isManyBeaconsLimitAvailable()) {
            IxnobexSdk.startIkeaMode(context)
        }
    }

    /**
     * Beacons coming from the location provider are handed to the BTS provider, which reports back
     * through onBeaconsReady and then handleBtsBeacons.
     */
    fun handleLocationBeacons(models: List<IBeacon>) {
        Log.d("BeaconsController - onLocationFetched isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        advertBeaconsManager.onBeaconsReady(models)
    }

    override fun onModelsChanged(models: MutableList<ILocationAware>) {
        Log.d("BeaconsController - onNewBeaconsLocationFetched isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        // The cast is unchecked and does not copy the list, so the elements are not checked as
        // IBeacon at this point.
        handleLocationBeacons(models as List<IBeacon>)
    }

    override fun onBeaconsReady(beacons: List<BtsInfoHolder>?) {
        Log.d("BeaconsController - onNewBeaconsBtsFetched isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")

        // This is a non-null cast, so a null list throws here instead of reaching
        // handleBtsBeacons.
        handleBtsBeacons(beacons as MutableList<IBeacon>)
    }

    /**
     * The sent beacons are stored, and then the unsent list is read again. If it is empty, the
     * sending wake lock is released. If not, another unconditional send starts, and this repeats
     * through this callback until storage reports nothing unsent or a send fails.
     */
    override suspend fun onSendSuccess(beacons: List<ExtendedBeacon>) {
        Log.d("BeaconsController - onSendSuccess isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        logger.insertLog("onSendSuccess size: ${beacons.size} beacons ${beacons.size}${beaconsToString(beacons)}", LogType.SENDING)

        storage.addBeacons(beacons)
        beacons.toMutableList().clear()
        val unsentBeacons = storage.getBeaconList(true)
        if (unsentBeacons.isEmpty()) {
            if (wakelockManager.sendingWakeLock.isHeld())
                wakelockManager.sendingWakeLock.release()
        } else {

            beaconSender.sendBeacons(unsentBeacons as MutableList<IBeacon>, advertFilterManager.getFilteredBeacons(unsentBeacons), BeaconSender.SendMode.WITHOUT_CONDITION)
        }

    }

    /**
     * The failed beacons are written back through updateBeacons and the sending wake lock is
     * released. Nothing is retried here; a later send, checkOldBeacons or
     * onNewBeaconsFetchCompleted reads them from storage again.
     */
    override suspend fun onSendFail(beacons: List<ExtendedBeacon>) {
        Log.d("BeaconsController - onSendFailed size: ${beacons.size} isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        logger.insertLog("onSendFailed size: ${beacons.size} beacons ${beacons.size}", LogType.SENDING)

        storage.updateBeacons(beacons)
        beacons.toMutableList().clear()
        if (wakelockManager.sendingWakeLock.isHeld())
            wakelockManager.sendingWakeLock.release()
    }

    /**
     * Entry point for a raw scan result together with the beacons currently connected over GATT.
     */
    suspend fun onNewBeacons(beacons: List<IBeacon>, connectedBeacons: List<IBeacon>) {
        logger.insertLog("onNewBeacons - scanned beacons size  ${beacons.size} connectedBeacons ${connectedBeacons.size}", LogType.SCAN_RESULT)
        // The check uses the raw scan size and needs AppConfig.isManyBeaconsLimitAvailable(): 201
        // beacons triggers it, 200 does not.
        if (beacons.size > 200 && AppConfig.isManyBeaconsLimitAvailable()) {
            IxnobexSdk.startIkeaMode(context)
        }

        Log.d("BeaconsController - OnNewBeaconsListener - onNewBeacons() - size: ${beacons.size}")
        Log.d("BeaconsController - OnNewBeaconsListener - onNewBeacons() - connected beacons size: ${connectedBeacons.size}")

        val filteredBeacons = notiFilterManager.getFilteredBeacons(beacons)
        val partnerFilteredBeacons = partnerFilterManager.getFilteredBeacons(beacons)
        val filteredAdvertBeacons = advertFilterManager.getFilteredBeacons(beacons)

        // Connected beacons are added only to the notification batch, so the partner and advert
        // batches never contain them.
        filteredBeacons.beacons.addAll(connectedBeacons)

        libraryActivityListener.activityListener.notifyActivity()
        filterAndSend(filteredBeacons, partnerFilteredBeacons, filteredAdvertBeacons)


    }

    /**
     * The stored list is cast to a mutable list because sendOldBeacons appends the buffered
     * beacons to that same object.
     */
    suspend fun checkOldBeacons() {
        Log.d("BeaconsController - checkOldBeacons isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        val beacons = storage.getBeaconList(true)
        logger.insertLog("checkOldBeacons - size ${beacons.size}", LogType.SCAN_RESULT)
        sendOldBeacons(beacons as MutableList<IBeacon>)
    }

    /**
     * The MAC match ignores case. When several entries share a MAC, forEach keeps the last match,
     * so only that one entry is removed. Removing after the loop keeps the list unchanged while it
     * is being iterated.
     */
    fun removeFromConnectedBeacons(mac: String?) {
        synchronized(connectedBeacons) {
            Log.d("BeaconsController - removeFromConnectedBeacons${mac} isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
            var toRemove: IBeacon? = null
            connectedBeacons.forEach {
                if (it.macAddress.equals(mac, true)) toRemove = it
            }
            toRemove?.let { connectedBeacons.remove(it) }
        }
    }


    /**
     * Connected beacons with a passively obtained location go straight to the location provider,
     * skipping the filters.
     */
    fun addAllWithPassiveLocation(connectedBeacons: List<IBeacon>, location: Location, providerType: ProviderType) {
        Log.d("BeaconsController - addAllWithPassiveLocation isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        logger.insertLog("passive location reached  ${location} connectedBeacons ${connectedBeacons.size}", LogType.SCAN_RESULT)
        locationBeaconsManager.addAllWithPassiveLocation(connectedBeacons, location, providerType)
    }


    /**
     * Starts the BTS provider, the location provider, the buffer and the sender, all on the given
     * scope, which may be null. Then it subscribes to GATT events. CONNECTED always adds, even
     * when the same MAC is already in the list. DISCONNECTED removes one entry.
     * CHARACTERISTIC_CHANGED updates the counter. A button press is only logged, and other types
     * are ignored.
     */
    fun init(scope: CoroutineScope?) {
        Log.d("BeaconsController - init isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        advertBeaconsManager.onStart(scope)
        locationBeaconsManager.start(scope)
        beaconsBuffer.init(scope)
        beaconSender.start(scope)
        eventsReceiver.subscribeTo(GattBeaconEvent::class.java, object : EventCallback<GattBeaconEvent> {
            override fun onEvent(event: GattBeaconEvent) {
                when (event.type) {
                    GattBeaconEvent.Type.CONNECTED -> {
                        addToConnectedBeacons(event.beacon)
                        logger.insertLog("Connected device ${event.beacon.macAddress}", LogType.CONNECTION)
                    }
                    GattBeaconEvent.Type.DISCONNECTED -> {
                        removeFromConnectedBeacons(event.beacon.macAddress)
                        logger.insertLog("Disconnected device ${event.beacon.macAddress}", LogType.CONNECTION)
                    }

                    GattBeaconEvent.Type.CHARACTERISTIC_CHANGED -> {
                        updateConnectedBeaconCounter(event.beacon)
                        logger.insertLog("Beacon counter updated  ${event.beacon.macAddress}beaconCounter ${event.beacon.beaconCounter}", LogType.CONNECTION)
                    }

                    GattBeaconEvent.Type.PHYSICAL_BUTTON_PRESSED -> {
                        logger.insertLog("ButtonPressed  ${event.beacon.macAddress}", LogType.CONNECTION)

                    }

                    else -> {

                    }
                }

            }
        })
    }

    /**
     * Callers hold both the controller's monitor and the list's monitor. Other methods lock only
     * the list.
     */
    @Synchronized
    fun addToConnectedBeacons(model: IBeacon) {
        synchronized(connectedBeacons) {
            Log.d("BeaconsController - addToConnectedBeacons ${model.macAddress} isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
            connectedBeacons.add(model)
        }
    }


    /**
     * With non-null models, the unsent beacons from storage are added to the send list. The advert
     * set is the advert-filtered unsent beacons merged with the advert-filtered advertModels.
     * Everything is sent in STANDARD mode. If the send returns false, sdkWakeLock is released.
     * With null models, advertModels is ignored.
     */
    suspend fun onNewBeaconsFetchCompleted(models: List<IBeacon>?, advertModels: List<IBeacon>?) {
        Log.d("BeaconsController - onNewBeaconsFetchCompleted isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        val model = BeaconLists(models,advertModels)

        models?.let {
            val unsentBeacons = storage.getBeaconList(true)

            model.beaconList.addAll(unsentBeacons)
            val filteredBeacons = advertFilterManager.getFilteredBeacons(unsentBeacons as MutableList<IBeacon>)
            val mergedBeacons = filteredBeacons.merge(advertFilterManager.getFilteredBeacons(model.advertBeacons))
            val result = beaconSender.sendBeacons(model.beaconList, mergedBeacons, BeaconSender.SendMode.STANDARD)
            if (!result) {
                wakelockManager.sdkWakeLock.release()
            }

        } ?: run {
            if (wakelockManager.sdkWakeLock.isHeld())
                wakelockManager.sdkWakeLock.release()

        }
    }

    /**
     * Even a scan that finds nothing still flushes any beacons left in storage.
     */
    suspend fun onNoBeacons() {
        logger.insertLog("onNoBeacons - check old beacons to send", LogType.SCAN_RESULT)
        checkOldBeacons()
    }

    /**
     * On the JVM this is exposed as filterConnectedBeacons. It keeps only entries that still count
     * as connected, replaces each with BeaconModel.getConnectedBeaconInstance, and rebuilds the
     * shared list from them. For example, with 3 entries where one has a uniqueId, one has a MAC
     * among the GATT devices and one has neither, the list shrinks to 2. isConnected queries the
     * Bluetooth manager while the lock is held.
     */
    @JvmName("filterConnectedBeacons")
    fun getConnectedBeacons(): MutableList<IBeacon> {
        val connected = mutableListOf<IBeacon>()

        synchronized(connectedBeacons) {
            Log.d("BeaconsController beaconConnected befeore filter connected beacon size ${connectedBeacons.size}")
            connectedBeacons.forEach {
                if (it.isConnected()) {
                    Log.d("BeaconsController beaconConnected addBecon ${it}")
                    val connectedBeaconInstance = BeaconModel.getConnectedBeaconInstance(it)
                    connected.add(connectedBeaconInstance)
                }
            }
            connectedBeacons.clear()
            connectedBeacons.addAll(connected)
            Log.d("BeaconsController beaconConnected befeore filter connected beacon size ${connected.size}")
        }

        return connected
    }

    /**
     * When storage has no unsent beacons, this returns before touching the wake lock. Otherwise
     * the same list is written back with addBeacons before the unconditional send.
     */
    suspend fun send() {
        val list = storage.getBeaconList(true)
        if (list.size <= 0) return

        Log.d("BeaconsController - send oldBeacons isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")

        if (!wakelockManager.sendingWakeLock.isHeld())
            wakelockManager.sendingWakeLock.acquire(WakeLockRegistry.delay)

        storage.addBeacons(list)
        val filteredBeacons = advertFilterManager.getFilteredBeacons(list as MutableList<IBeacon>)
        beaconSender.sendBeacons(list as MutableList<IBeacon>, filteredBeacons, BeaconSender.SendMode.WITHOUT_CONDITION)
    }

    /**
     * Builds a "list:" header followed by one line per beacon, using each beacon's toString.
     */
    fun beaconsToString(beacons: List<ExtendedBeacon>): String {
        var str = "list:\n";

        beacons.forEach {

            str += it.toString() + "\n"

        }

        return str
    }

    // a beacon with a unique id counts as connected without asking the Bluetooth stack
    private fun IBeacon.isConnected(): Boolean {
        if (!uniqueId.isNullOrEmpty()) {
            return true
        }
        // Without a uniqueId, the beacon's MAC is compared, ignoring case, against the devices
        // connected on the GATT profile. This query runs on every call.
        val bluetoothManager = BluetoothUtil.getBluetoothManager(context)
        val devices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)
        devices.forEach {
            if (it.address.equals(macAddress, true)) {
                Log.d("GattDeviceController isConnected true ${macAddress}")
                return true
            }
        }
        return false
    }

    /**
     * Only the first entry with a matching MAC (case ignored) gets the new beaconCounter. A device
     * not found is appended as a whole.
     */
    @androidx.annotation.RequiresApi(api = 18)
    fun updateConnectedBeaconCounter(device: IBeacon) {
        Log.d("BeaconsController - updateConnectedBeaconCounter isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        var added = false
        Log.d("BeaconsController BEaconCounter try to update${device.beaconCounter}")

        synchronized(connectedBeacons) {
            for (model in connectedBeacons) {
                if (model.macAddress.equals(device.macAddress, true)) {
                    Log.d("BeaconsController BEaconCounter updating${device.beaconCounter}")
                    added = true
                    model.beaconCounter = device.beaconCounter
                    break
                }
            }

            if (!added) {
                connectedBeacons.add(device)
            }
        }

    }



    /**
     * GATT events are unsubscribed first, so no connection changes arrive while the buffer is
     * dumped. Then the location provider is cleared and the sender is stopped.
     */
    fun uninit() {
        Log.d("BeaconsController - uninit isMainThread ${Looper.getMainLooper() == Looper.myLooper()} threadId ${Thread.currentThread().id}")
        eventsReceiver.unsubscribeAll()
        beaconsBuffer.forceDump()
        locationBeaconsManager.clear()
        beaconSender.stop()
    }

}
