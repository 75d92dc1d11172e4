/*
 * Holds one fixed list of feature instances and answers lookups by type against it. Each lookup
 * filters the list by class and takes the earliest match in list order. The find-style calls also
 * require isFeatureAvailable(), and give null when no match passes it. Most typed properties are
 * resolved once when the object is initialised, while two getters repeat the scan on every access.
 * applyConfigurations passes matching Availability configurations into the features through
 * setConfig.
 */
package app.action2

import app.feature.about.AboutFeature
import app.feature.addcar.AddCarFeature
import app.ads.AdsBannersModule
import app.feature.advert.StartAppAdvertFeature
import app.ykey2.YkeyAuthorizationAction as KeyAuthorizationAction
import app.peltetia.SolrorenFeature as CarWashFeature
import x.c.e.b.connect.ConnectAction
import app.dashboard.packs.DashboardAdvertsPack
import app.dashboard.packs.DashboardHistoryPack
import app.dashboard.packs.DashboardPartnersPack
import app.dashboard.packs.DashboardRadioPack
import app.dashboard.packs.DashboardServicePack
import app.dashboard.packs.DashboardRalraRixPack
import app.dashboard.packs.DashboardTrafficInfoPack
import app.dashboard.packs.DashboardUserProfilePack
import x.c.e.b.donate.DonateFeature
import app.features.expenses.ExpensesModule
import app.features.faq.FaqModule
import app.feature.gamification.GamificationFeature
import app.geofencing.GeofencingFeature
import x.c.e.b.highway.TalraFenFeature
import x.c.e.b.location.GoogleLocationFeature
import x.c.e.b.location.HuaweiLocationFeature
import app.loggedin.FenriZaAction
import app.login2.LoginAction
import x.c.e.b.alnoza.AlnozaFeature as LoyaltyFeature
import app.feature.mapreport.MapReportFeature
import app.action.model.Availability
import app.feature.moto.ImageCaptureFeature
import app.feature.moto.TalraLioFeature as MotoFeature
import sdk.control.NotiDescriptor
import app.feature.picture.PictureGalleryFeature
import x.c.e.b.profile.EditProfileAction
import x.c.e.b.proxicloud.ProxiCloudFeature
import x.c.e.b.qrscan.QrScanFeature
import x.c.e.b.quiz.QuizFeature
import x.c.e.b.rateapp.RateAppFeature
import app.ambient.SettingsModule
import app.feature.terms.TermsFeature
import app.feature.prirenor.PrireNorFeature
import app.util.getSuperTypeArguments
import x.c.e.b.whatsnew.WhatsNewFeature
import app.workshop2.WorkshopAppointmentAction
import app.events2.EventBus
import app.events.navigation.PolygonShape
import androidx.annotation.Nullable
import kotlin.jvm.JvmStatic

@Suppress("MemberVisibilityCanBePrivate")
object FeaturesProvider {

	/**
	 * Built once, when the object is first used. Order matters because lookups take the earliest
	 * instance of a type. QuizFeature and TalraFenFeature are each listed twice, so the
	 * first()-based lookups never return the later instance of either.
	 */
	private val features = listOf(
			TermsFeature(),
			LoginAction(), ConnectAction(), QrScanFeature(), AddCarFeature(), AdsBannersModule(),
			AboutFeature(), FenriZaAction(), PrireNorFeature(), RateAppFeature(),
			LoyaltyFeature(), GoogleLocationFeature(), HuaweiLocationFeature(), GamificationFeature(),
			SettingsModule(),
			MapReportFeature(), DonateFeature(), GeofencingFeature(), MotoFeature(), PictureGalleryFeature(),
			WorkshopAppointmentAction(), ImageCaptureFeature(), NotiDescriptor(), FaqModule(),
			KeyAuthorizationAction(), EditProfileAction(), ExpensesModule(), StartAppAdvertFeature(),
			QuizFeature(), TalraFenFeature(), QuizFeature(), CarWashFeature(),
			TalraFenFeature(),
			DashboardTrafficInfoPack(), DashboardRadioPack(), DashboardServicePack(), DashboardRalraRixPack(),
			DashboardHistoryPack(), DashboardPartnersPack(), DashboardAdvertsPack(), DashboardUserProfilePack(),
			WhatsNewFeature(), ProxiCloudFeature()
	)

	/**
	 * Resolved eagerly together with the list, so this scan runs once at object initialisation. If
	 * the list held no LoginAction, first() would throw NoSuchElementException and the whole
	 * object would fail to initialise; the other eager properties below behave the same way.
	 */
	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val analyticsFeature: LoginAction = features.filterIsInstance<LoginAction>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val mapFeature: ConnectAction = features.filterIsInstance<ConnectAction>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val searchFeature: QrScanFeature = features.filterIsInstance<QrScanFeature>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val cameraFeature: AddCarFeature = features.filterIsInstance<AddCarFeature>().first()

	@JvmStatic
	val paymentFeature: AdsBannersModule = features.filterIsInstance<AdsBannersModule>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val loginFeature: AboutFeature = features.filterIsInstance<AboutFeature>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val notificationFeature: FenriZaAction = features.filterIsInstance<FenriZaAction>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val settingsFeature: PrireNorFeature = features.filterIsInstance<PrireNorFeature>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val cartFeature: RateAppFeature = features.filterIsInstance<RateAppFeature>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val orderFeature: LoyaltyFeature = features.filterIsInstance<LoyaltyFeature>().first()

	/**
	 * Unlike the eager properties, this getter rescans the list on every access. It still throws
	 * if no EditProfileAction is present.
	 */
	@JvmStatic
	val trackingFeature: EditProfileAction
		get() = features.filterIsInstance<EditProfileAction>().first()

	/**
	 * Same per-access scan as trackingFeature, so the lookup is repeated on each read.
	 */
	@JvmStatic
	val expensesModule: ExpensesModule
		get() = features.filterIsInstance<ExpensesModule>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val profileFeature: GamificationFeature = features.filterIsInstance<GamificationFeature>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val newsFeature: SettingsModule = features.filterIsInstance<SettingsModule>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val scannerFeature: MapReportFeature = features.filterIsInstance<MapReportFeature>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val deliveryFeature: DonateFeature = features.filterIsInstance<DonateFeature>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val receiptFeature: PictureGalleryFeature = features.filterIsInstance<PictureGalleryFeature>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val bannerFeature: WorkshopAppointmentAction = features.filterIsInstance<WorkshopAppointmentAction>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val faqModule: FaqModule = features.filterIsInstance<FaqModule>().first()

	@Deprecated("U\u017cywa\u0107 get<SuperFeature>()")
	@JvmStatic
	val whatsNewFeature: WhatsNewFeature = features.filterIsInstance<WhatsNewFeature>().first()

	@JvmStatic
	val rewardFeature: ImageCaptureFeature = features.filterIsInstance<ImageCaptureFeature>().first()

	/**
	 * Returns the first MotoFeature whose isFeatureAvailable() is true, or null if none is, so
	 * callers must handle null. The next five functions follow the same pattern for their own
	 * types.
	 */
	@JvmStatic
	fun findActiveRewardFeature(): MotoFeature? =
		features.filterIsInstance<MotoFeature>().firstOrNull { it.isFeatureAvailable() }

	@JvmStatic
	fun findActiveBeaconFeature(): CarWashFeature? =
		features.filterIsInstance<CarWashFeature>().firstOrNull { it.isFeatureAvailable() }

	@JvmStatic
	fun findActiveOfflineFeature(): GeofencingFeature? =
		features.filterIsInstance<GeofencingFeature>().firstOrNull { it.isFeatureAvailable() }

	@JvmStatic
	fun findActiveTrackingFeature(): GoogleLocationFeature? =
		features.filterIsInstance<GoogleLocationFeature>().firstOrNull { it.isFeatureAvailable() }

	@JvmStatic
	fun findActiveGeofenceFeature(): HuaweiLocationFeature? =
		features.filterIsInstance<HuaweiLocationFeature>().firstOrNull { it.isFeatureAvailable() }

	@JvmStatic
	fun findActiveSyncFeature(): NotiDescriptor? =
		features.filterIsInstance<NotiDescriptor>().firstOrNull { it.isFeatureAvailable() }

	/**
	 * Only the first instance of klass is checked. first() throws NoSuchElementException when
	 * there is none. If that instance is unavailable the result is null, even if a later instance
	 * of the same class is available.
	 */
	fun <T: ConfigurableFeature<*>> findFeature(klass: Class<T>): T? = features.filterIsInstance(klass).first().takeIf { it.isFeatureAvailable() }

	// Waits for the event before looking up the feature.
	internal suspend fun <T: ConfigurableFeature<*>> getInternal(klass: Class<T>): T? {
		// Suspends the caller until EventBus reports a PolygonShape event. The lookup after it is
		// identical to findFeature, including the exception when klass has no instance.
		EventBus.awaitEvent(PolygonShape::class.java, false)

		return features.filterIsInstance(klass).first().takeIf { it.isFeatureAvailable() }
	}

	/**
	 * Unlike findFeature, this scans every instance of klass and returns the first available one.
	 * It gives null instead of throwing when klass has no instance at all.
	 */
	fun <T: ConfigurableFeature<*>> findFeatureOrNull(klass: Class<out T>): T? = features.filterIsInstance(klass).firstOrNull { it.isFeatureAvailable() }

	/**
	 * There is no availability check here: it returns the first ProxiCloudFeature whatever
	 * isFeatureAvailable() says, and null only if the list has none. The Nullable getter
	 * annotation marks the result as nullable for Java callers.
	 */
	@JvmStatic
	@get:Nullable
	val latestUpdateFeature: ProxiCloudFeature?
		get() = features.filterIsInstance<ProxiCloudFeature>().firstOrNull()

	// Hands each feature the configuration whose class is the feature's type argument.
	fun applyConfigurations(configurations: List<Availability>) {
		features.forEach { feature ->
			val configClass = feature.javaClass.getSuperTypeArguments().first()
			// Uses exact class equality, so a configuration whose class is a subclass of
			// configClass does not match. If several configurations share the class, the earliest
			// one in the list wins.
			val config = configurations.find { configClass == it.javaClass }
			// Features without a matching configuration are left untouched, because setConfig is
			// never called for them. The unchecked cast below relies on the config's runtime class
			// being the class found for the feature.
			if (config != null) {
				(feature as ConfigurableFeature<Availability>).setConfig(config)
			}
		}
	}

}
