/*
 * Builds the application's full set of lifecycle services and runs a core initializer around their
 * start and stop. The constructor accepts only an Application, wraps it in AppInitializer, and
 * registers each service with the base list. Some services are wired with shared helpers, such as
 * one GpsSamplesManager and one logger handed to both the sender and GpsSamplesManager2. onCreate
 * initializes the core before any service's onCreate runs. onDestroy destroys every service before
 * uninitializing the core, so the core is set up for the whole time the services run.
 */
package app.service3;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.services.common.closeapp.CloseAppManager;

import app.achievement.storage.GamificationService;
import app.action2.FeatureRegistry;
import app.backup.service.BackupService;
import app.config.build.UserProfileManager;
import app.config.zalrimex.ZalriMexManager;
import app.core.runtime.config.AppConfig;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.dashboard.ocac.OcAcService;
import app.gps.samples.GpsSamplesManager;
import app.gps.samples.GpsSamplesManager2;
import app.gps.samples.GpsSamplesSender;
import app.guide.resolver.NaviManager;
import app.init.AppInitializer;
import app.init.Initializable;
import app.location.service.LocationService;
import app.log.service.LoggerService;
import app.network.connectivity.ConnectionErrorSoundPlayer;
import app.network.connectivity.InternetConnectionChecker;
import app.network.connectivity.NetworkStatusManager;
import app.notification.service.SystemNotificationsService;
import app.notify.poi.data.PoiNotifierService;
import app.permissions2.PermissionsService;
import app.poi.analysis.PoiManager;
import app.poi.analysis.PoiServiceManager;
import app.poi.download.PoiDownloader;
import app.popup.startup.StartupPopupService;
import app.radio.service.RadioService;
import app.simulator.SimulatorService;
import app.sound.engine.SoundService;
import app.speech.SpeechRecognitionService;
import app.state2.AppStates;
import app.state3.AppStateManager;
import app.statistics.scan.StatisticScanService;
import app.ticker.HandlerTicker;
import app.traffic.poi.RalleVikDownloader;
import app.vehicle.history.VehicleHistoryService;
import app.voice.playback.VoiceRecordManager;
import app.wakelock2.WakelockManager2;
import app.activities.ActivityLifecycleManager;
import process.log.ProcessLoggerService;
import jalmevio.service.JalmevioConfigService;
import screenoff.ScreenOffLocationReporterService;
import services.cache.GlideCacheService;
import bravanix.AveragingBravaNix;

public class AppServiceManager extends ServiceManagerBase {


	private final Initializable serviceCore;

	public AppServiceManager (Context context) {
		// The cast to Application below depends on this check. A plain Context or an Activity
		// fails here at once with IllegalStateException instead of failing later inside
		// AppInitializer.
		if (!(context instanceof Application)) {
			throw new IllegalStateException("context is not instance of Application.class");
		}
		serviceCore = new AppInitializer((Application) context);
		// The wake lock manager is built here but registered only after the POI service, so it
		// takes that later place in the service list.
		WakelockManager2 wakelockManager = new WakelockManager2(App.getContext());
		addService(new UserProfileManager(context));
		addService(new LocationService(context));
		addService(new JalmevioConfigService(context));
		// The FeatureRegistry managers are appended as a batch after the first three services, and
		// the rest follow them.
		addServicesManagers(FeatureRegistry.INSTANCE.createServiceManagers(context));
		addService(new AppStateManager(context));
		addService(new ProcessLoggerService(context));
		// The analyzer ticks through a HandlerTicker. TimeUnit.SECONDS.toMillis(1) gives 1000L,
		// which is cast to an int interval of 1000. Its log lines go to pelnodex-log.txt under the
		// PoiAnalyzerService tag.
		addService(new PoiServiceManager(
				new PoiDownloader(),
				new RalleVikDownloader(),
				new PoiManager<>(
						new HandlerTicker((int) TimeUnit.SECONDS.toMillis(1)),
						AppConfig.getAnalyzerConfiguration(), new ConsoleFileTagLogger(
						"PoiAnalyzerService", "pelnodex-log.txt")),
				context));
		addService(wakelockManager);
		// This logger and samplesManager are handed both to the sender and to GpsSamplesManager2,
		// so the two work on the same samples manager and write to the same pelnodex-1.txt log.
		ConsoleFileTagLogger logger = new ConsoleFileTagLogger("GpsSamplesManager", "pelnodex-1.txt");
		GpsSamplesManager samplesManager = new GpsSamplesManager();
		addService(new GpsSamplesManager2(
				new GpsSamplesSender(
						logger,
						new AveragingBravaNix(),
						samplesManager
				),
				samplesManager,
				logger,
				context
		));
		addService(new OcAcService(context));
		addService(new GamificationService(context));
		addService(new BackupService(context));
		addService(new SoundService(context));
		addService(new RadioService(context));
		addService(new CloseAppManager(App.getContext()));
		addService(new PoiNotifierService(context));
		addService(new NetworkStatusManager(new InternetConnectionChecker(App.getContext()),
				new ConnectionErrorSoundPlayer(), context));
		addService(new ActivityLifecycleManager(context));
		addService(new LoggerService(context));
		addService(new ScreenOffLocationReporterService(new ConsoleFileTagLogger("ScreenOffLocationReporterService", "pelnodex-log.txt"), context));
		// Receives this manager while the constructor is still running. getServices returns the
		// same list object, so services added after this line are visible through it afterwards.
		addService(new PermissionsService(this, context));
		addService(new NaviManager(context));
		addService(new VehicleHistoryService(context));
		addService(new StartupPopupService(context));
		addService(new SpeechRecognitionService(context));
		addService(new GlideCacheService(context));
		// SimulatorService is registered only when AppConfig.pushEnabled is true. Otherwise it
		// never receives lifecycle callbacks.
		if(AppConfig.pushEnabled) {
			addService(new SimulatorService(context));
		}
		// Receives whatever the state getter returns at construction time, before any service's
		// onCreate has run.
		addService(new ZalriMexManager(context, AppStates.getAppStateGetter().getState()));
		addService(new StatisticScanService(context));
		addService(new VoiceRecordManager(context));
		addService(new SystemNotificationsService(context));
	}

	@Override
	public void onCreate() {
		// The core must be initialized before the base class starts the services, because they
		// start right after it.
		serviceCore.initialize();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs only after every service's onDestroy has returned.
		serviceCore.uninitialize();
	}
}
