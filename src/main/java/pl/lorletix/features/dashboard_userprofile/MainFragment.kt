/*
 * Shows the signed-in user's profile card on the dashboard: nick, avatar, a distance level title,
 * a drive-style score and a five-star rating, plus a popup menu leading to ranking, thanks,
 * history, profile editing and logout. onViewCreated calls profileInit, which wires the click
 * listeners, draws an empty state, observes the activity-scoped FeatureRequirementViewModel and
 * then requests the profile. Each profileData emission re-runs setProfileView, which also pushes a
 * Profile snapshot into DashboardAnalyticsViewModel. Coming back from the edit screen through
 * profileLauncher refreshes both the view model and the profile request. The host can also ask for
 * fresh data through the MapRefreshListener refresh callback.
 */
package pl.lorletix.features.dashboard_userprofile

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.config.build.UserAccountStore
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.action2.FeaturesProvider
import app.image2.ImageLoader
import app.analytics.builder.EventParamsBuilder
import app.network.dashboard.HomeViewMessage
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.addcar.AnalyticsEvent as AddCarAnalyticsEvent
import app.dashboard.model.Profile
import app.core.runtime.config.AppConfig
import app.dashboard.popupmenu.PopupMenuBuilder
import app.poi.map.MapRefreshListener
import app.poi.map.PoiEventListener
import app.dashboard3.DashboardAnalyticsViewModel
import app.dashboard3.FeatureRequirementViewModel
import yu.util.YuDriveStyleFormatter.formatScore
import yu.util.YuDriveStyleFormatter.getDriveStyleColor
import app.dashboard.channels.DashboardTextFormatter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.thanks.ThanksActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.R as DashboardR

@Keep
class MainFragment : Fragment(), MapRefreshListener {
    /**
     * Scoped to requireActivity(), so it is shared with the host activity and anything else using
     * the same scope. It is lazy so the lookup runs only after the fragment is attached.
     */
    private val dashboardPackViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            FeatureRequirementViewModel::class.java
        )
    }
    /**
     * Registered as a field initializer, because the activity result API needs launchers
     * registered before the fragment is created. The result code is ignored, so a cancelled edit
     * still triggers the refresh below.
     */
    private val profileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dashboardPackViewModel.triggerRefresh()
            refresh()
        }
    /**
     * Activity-scoped like the view model above; it receives a Profile snapshot every time
     * setProfileView runs.
     */
    private val analyticsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            DashboardAnalyticsViewModel::class.java
        )
    }

    /**
     * Builds and shows a new popup on every call, anchored to the profilePopup view, so it must
     * only be called while the view exists. Items are added in enum order, and the listener
     * matches the clicked id against the same enum ids.
     */
    private fun createPopupProfile() {
        PopupMenuBuilder(
            object : PopupMenuBuilder.MenuItemListener {
                override fun onClick(itemId: Int) {
                    // Ids are compared one by one, and an id that matches no entry does nothing.
                    if (itemId == PopupMenu.RANKING.id) {
                        EventBus.postEvent(
                            AnalyticsEvent(
                                EventParamsBuilder(AnalyticsAction.DASHBOARD_RANKING.actionId),
                                AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                            )
                        )
                        startActivity(
                            FeaturesProvider.profileFeature.createShowIntent(
                                requireContext()
                            )
                        )
                    } else if (itemId == PopupMenu.THANKS.id) {
                        EventBus.postEvent(
                            AnalyticsEvent(
                                EventParamsBuilder(AnalyticsAction.DASHBOARD_ACKNOWLEDGMENTS.actionId),
                                AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                            )
                        )
                        startActivity(
                            Intent(activity, ThanksActivity::class.java)
                        )
                    } else if (itemId == PopupMenu.HISTORY.id) {
                        EventBus.postEvent(
                            AnalyticsEvent(
                                EventParamsBuilder(AnalyticsAction.DASHBOARD_TRACK_HISTORY.actionId),
                                AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                            )
                        )
                        // History sends a second event through the add-car analytics builder as
                        // well as the EventBus event, then opens the drive-style settings screen.
                        AddCarAnalyticsEvent.newBuilder(1301).send()
                        startActivity(
                            FeaturesProvider.settingsFeature.createDriveStyleIntent(
                                requireContext()
                            )
                        )
                    } else if (itemId == PopupMenu.EDIT.id) {
                        EventBus.postEvent(
                            AnalyticsEvent(
                                EventParamsBuilder(AnalyticsAction.DASHBOARD_EDIT_PROFILE.actionId),
                                AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                            )
                        )
                        // Only Edit goes through profileLauncher, so only this path refreshes the
                        // card when the user returns; the other items use plain startActivity.
                        profileLauncher.launch(
                            FeaturesProvider.trackingFeature.createIntent(
                                requireContext()
                            )
                        )
                    } else if (itemId == PopupMenu.LOGOUT.id) {
                        EventBus.postEvent(
                            AnalyticsEvent(
                                EventParamsBuilder(AnalyticsAction.DASHBOARD_LOG_OUT.actionId),
                                AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                            )
                        )
                        // Logout here only posts the event and opens the activity class configured
                        // in AppConfig; nothing in this fragment clears account data.
                        startActivity(Intent(activity, AppConfig.navigationActivityClass))
                    }
                }
            }
        )
            .addItem(
                PopupMenu.RANKING.id,
                resources.getString(PopupMenu.RANKING.textRes),
                PopupMenu.RANKING.iconRes
            )
            .addItem(
                PopupMenu.THANKS.id,
                resources.getString(PopupMenu.THANKS.textRes),
                PopupMenu.THANKS.iconRes
            )
            .addItem(
                PopupMenu.HISTORY.id,
                resources.getString(PopupMenu.HISTORY.textRes),
                PopupMenu.HISTORY.iconRes
            )
            .addItem(
                PopupMenu.EDIT.id,
                resources.getString(PopupMenu.EDIT.textRes),
                PopupMenu.EDIT.iconRes
            )
            .addItem(
                PopupMenu.LOGOUT.id,
                resources.getString(PopupMenu.LOGOUT.textRes),
                PopupMenu.LOGOUT.iconRes
            )
            .show(requireView().findViewById(R.id.profilePopup))
    }

    /**
     * Loads the avatar URL from UserAccountStore, circle-cropped, with a placeholder while it
     * loads. The signature is keyed on the avatar timestamp, so a new timestamp makes the image
     * cache fetch a changed avatar even when the URL stays the same.
     */
    private fun loadProfileAvatar() {
        ImageLoader.with(requireActivity())
            .load(UserAccountStore.getUserProfile().getAvatarUrl())
            .apply(RequestOptions.circleCropTransform())
            .placeholder(DashboardR.drawable.dashboard_ic_user)
            .signature(ObjectKey(UserAccountStore.getUserProfile().getAvatarTimestamp()))
            .into(requireView().findViewById<ImageView>(R.id.profileAvatar))
    }

    private fun profileInit() {
        // The popup icon posts a user-info event before opening the menu, while the container
        // below opens the same menu without any event.
        requireView().findViewById<ImageView>(R.id.profilePopup).setOnClickListener {
            EventBus.postEvent(
                AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.DASHBOARD_USER_INFO.actionId),
                    AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                )
            )
            createPopupProfile()
        }
        requireView().findViewById<RelativeLayout>(R.id.profileContainer).setOnClickListener {
            createPopupProfile()
        }
        // Tapping the avatar skips the menu and goes straight to the edit screen through the
        // launcher, so the card refreshes on return.
        requireView().findViewById<ImageView>(R.id.profileAvatar).setOnClickListener {
            EventBus.postEvent(
                AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.DASHBOARD_EDIT_USER_PROFILE.actionId),
                    AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                )
            )
            profileLauncher.launch(
                FeaturesProvider.trackingFeature.createIntent(
                    requireContext()
                )
            )
        }
        // Draws the empty state first: blank rank text, hidden drive style and zero stars, which
        // stay until profile data arrives.
        setProfileView()
        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are not
        // stacked up when the view is recreated.
        dashboardPackViewModel.profileData.observe(viewLifecycleOwner, Observer {
            setProfileView(it)
        })
        // A refresh trigger reloads only the avatar; the text fields wait for the next profileData
        // emission.
        dashboardPackViewModel.getRefreshTrigger().observe(viewLifecycleOwner, Observer {
            loadProfileAvatar()
        })
        // The home button posts a side-menu event and forwards to the activity only if it
        // implements PoiEventListener; otherwise the tap just sends analytics.
        requireView().findViewById<ImageView>(R.id.homeButton).setOnClickListener {
            EventBus.postEvent(
                AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.DASHBOARD_SIDE_MENU.actionId),
                    AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                )
            )
            (requireActivity() as? PoiEventListener)?.onPoiAction()
        }
        // Requested last, after the listeners and observers are in place.
        dashboardPackViewModel.requestProfile()
    }

    /**
     * The rating is counted in half stars over five star views: full = rating / 2 and an odd
     * rating adds one half star. For example, 7 gives three full stars, a half fourth star and an
     * empty fifth. Anything from 10 up fills all five, and 0 or a negative value leaves all empty.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setProfileRating(rating: Int) {
        val star0 = this.resources.getDrawable(DashboardR.drawable.dashboardpack_ic_star_empty, null)
        val star1 = this.resources.getDrawable(DashboardR.drawable.dashboardpack_ic_star_half, null)
        val star2 = this.resources.getDrawable(DashboardR.drawable.dashboardpack_ic_star_full, null)
        val full = rating / 2
        val half = rating % 2 > 0
        val stars = listOf<ImageView>(
            requireView().findViewById(R.id.profileRankStar1),
            requireView().findViewById(R.id.profileRankStar2),
            requireView().findViewById(R.id.profileRankStar3),
            requireView().findViewById(R.id.profileRankStar4),
            requireView().findViewById(R.id.profileRankStar5),
        )
        // Positions below full get a full star, the position equal to full gets the half star when
        // half is set, and every later position is empty.
        stars.forEachIndexed { index, image ->
            if (index < full)
                image.setImageDrawable(star2)
            else {
                if (index == full && half)
                    image.setImageDrawable(star1)
                else
                    image.setImageDrawable(star0)
            }
        }
    }

    /**
     * A null profile draws the empty state. The nick and avatar are refreshed on every call either
     * way. The analytics Profile reads drive style and rank from the view model's current
     * profileData value, not from the parameter.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setProfileView(profile: HomeViewMessage? = null) {
        val nick = requireView().findViewById<TextView>(R.id.userName)
        nick.text = UserAccountStore.getNick()
        loadProfileAvatar()
        analyticsViewModel.updateServicesModel(
            Profile(
                nick = UserAccountStore.getNick(),
                userId = UserAccountStore.getUserId(),
                driveStyle = dashboardPackViewModel.profileData.value?.getDriveStyle(),
                rank = dashboardPackViewModel.profileData.value?.getRank()
            )
        )
        if (profile == null) {
            (requireView().findViewById(R.id.userRank) as TextView).text = ""
            (requireView().findViewById(R.id.driveStyle) as TextView).visibility = View.INVISIBLE
            setProfileRating(0)
        } else {
            // Reads the stored total distance according to the value type of the preference
            val prefType = PreferenceKey2.TOTAL_DISTANCE
            val prefs = AppPreferencesHolder.appPreferences
            // The flags are checked in the order written, and the first true one picks the getter.
            // If no flag is set this throws, which stops the rest of the render.
            val totalDistance: Int = when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as Int
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Int
                prefType.isIntUsed -> prefs.getIntPref(prefType)
                prefType.isLongUsed -> prefs.getLongPref(prefType) as Int
                prefType.isStringUsed -> prefs.getStringPref(prefType) as Int
                prefType.isObjectUsed -> prefs.getObjectPref(prefType, Int::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            // The level title comes from the stored preference value, not from the profile
            // message, and is shown in the userRank field.
            val totalKm = DashboardTextFormatter.getDistanceLevelTitle(
                activity,
                totalDistance
            )
            (requireView().findViewById(R.id.userRank) as TextView).text = totalKm

            // The drive-style label is shown only for a positive score, with its text formatted
            // and its background tinted by the color resource for that score. Zero or less uses
            // INVISIBLE, so the label keeps its space in the layout.
            if (profile.getDriveStyle() > 0) {
                (requireView().findViewById(R.id.driveStyle) as TextView).visibility = View.VISIBLE
                (requireView().findViewById(R.id.driveStyle) as TextView).text =
                    formatScore(profile.getDriveStyle())
                (requireView().findViewById(R.id.driveStyle) as TextView).backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            getDriveStyleColor(
                                profile.getDriveStyle()
                            )
                        )
                    )
            } else
                (requireView().findViewById(R.id.driveStyle) as TextView).visibility =
                    View.INVISIBLE
            // Uses the half-star scale described on setProfileRating.
            setProfileRating(profile.getRating())
        }
    }

    /**
     * Inflated without attaching to the container; the fragment manager attaches the returned
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.prf_fragment_main, container, false)

    /**
     * profileInit runs here rather than in onCreateView because it depends on requireView() and
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileInit()
    }

    /**
     * Only re-requests profile data; the card then updates through the profileData observer set up
     * in profileInit.
     */
    override fun refresh() {
        dashboardPackViewModel.requestProfile()
    }

    /**
     * Each id is used both when adding the menu item and when dispatching the click, so ids must
     * stay unique. textRes is a string resource, and iconRes is optional, though every entry sets
     * one.
     */
    enum class PopupMenu(
        val id: Int,
        val textRes: Int,
        val iconRes: Int? = null
    ) {
        RANKING(
            0,
            DashboardR.string.dashboardpack_profile_ranking,
            DashboardR.drawable.dashboardpack_ic_ranking
        ),
        THANKS(
            1,
            DashboardR.string.dashboardpack_profile_thanks,
            DashboardR.drawable.dashboardpack_ic_podziekowania
        ),
        HISTORY(
            2,
            DashboardR.string.dashboardpack_profile_history,
            DashboardR.drawable.dashboardpack_ic_historia
        ),
        EDIT(
            3,
            DashboardR.string.dashboardpack_profile_edit,
            DashboardR.drawable.dashboardpack_ic_edycja
        ),
        LOGOUT(
            4,
            DashboardR.string.dashboardpack_profile_logout,
            DashboardR.drawable.dashboardpack_ic_logout
        )
    }
}
