/*
 * Defines the fixed set of achievement kinds. Each kind carries a numeric id, display text, an
 * icon, description and action string resources, an ordering position, a one-time flag and an
 * optional ClickAction that runs when the user picks it. Constants are built through one of four
 * constructors, and all but the id-only one read a string from the application context while the
 * enum initializes, so that context must exist before the type is first used. valueOf(long) maps
 * stored ids back to constants, with UNKNOWN as the fallback. Several actions check
 * UserAccountStore for a logged-in account before navigating and show a toast instead when nobody
 * is signed in.
 */
package app.achievement.model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import pl.lorletix.libraries.achievement.R;

import app.action2.AppIntents;
import app.action2.FeaturesProvider;
import app.achievement.storage.AchievementMessageHolder;
import app.config.build.UserAccountStore;
import app.device.AppEnvironment;
import app.dashboard.profile.TaskType;
import app.events2.EventBus;
import app.log2.AppLogger;
import app.message.AchievementCompletedRequestMessage;
import app.ui.widgets.ScreenUtils;

public enum AchievementType {

    /**
     * Built with the eight-argument constructor, so it gets the explicit position 2. Like the next
     * three constants, it opens the dashboard only when an account is logged in.
     */
    ADD_CAR(1,
            R.string.add_vehicle_text,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    if (UserAccountStore.INSTANCE.checkLoggedIn()) {
                        // Passes 4 and true to the dashboard intent builder. CAR_INSPECTION and
                        // CAR_INSURANCE pass the same values, while OC_CALCULATION passes 0.
                        currentActivity.startActivity(AppIntents.dashboardIntent(currentActivity,
                                4,
                                true));
                    } else {
                        Toast.makeText(currentActivity, R.string.gamification_no_account, Toast.LENGTH_SHORT).show();
                    }
                }
            },
            2,
            R.drawable.ic_gamification_car_added,
            true,
            R.string.gamification_achievement_add_car_info,
            R.string.add_vehicle_text
    ),
    /**
     * Position 5 is the largest explicit position. CREATE_ACCOUNT has 1, ADD_CAR 2, CAR_INSPECTION
     * 3 and CAR_INSURANCE 4.
     */
    OC_CALCULATION(2,
            R.string.gamification_achievement_oc_calculation,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    if (UserAccountStore.INSTANCE.checkLoggedIn()) {
                        currentActivity.startActivity(AppIntents.dashboardIntent(currentActivity,
                                0,
                                true));
                    } else {
                        Toast.makeText(currentActivity, R.string.gamification_no_account, Toast.LENGTH_SHORT).show();
                    }
                }
            },
            5,
            R.drawable.ic_gamification_oc,
            true,
            R.string.gamification_achievement_oc_calculation_info,
            R.string.gamification_achievement_oc_calculation_action
    ),
    CAR_INSPECTION(3,
            R.string.gamification_achievement_car_inspection,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    if (UserAccountStore.INSTANCE.checkLoggedIn()) {
                        currentActivity.startActivity(AppIntents.dashboardIntent(currentActivity,
                                4,
                                true));
                    } else {
                        Toast.makeText(currentActivity, R.string.gamification_no_account, Toast.LENGTH_SHORT).show();
                    }
                }
            },
            3,
            R.drawable.ic_gamification_car_review,
            true,
            R.string.gamification_achievement_car_inspection_info,
            R.string.gamification_achievement_car_inspection_action
    ),
    CAR_INSURANCE(4,
            R.string.gamification_achievement_car_insurance,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    if (UserAccountStore.INSTANCE.checkLoggedIn()) {
                        currentActivity.startActivity(AppIntents.dashboardIntent(currentActivity,
                                4,
                                true));
                    } else {
                        Toast.makeText(currentActivity, R.string.gamification_no_account, Toast.LENGTH_SHORT).show();
                    }
                }
            },
            4,
            R.drawable.ic_gamification_safe_driving,
            true,
            R.string.gamification_achievement_car_insurance_info,
            R.string.gamification_achievement_car_insurance_action
    ),
    /**
     * No account check here, because the action opens the login intent supplied by the analytics
     * feature.
     */
    CREATE_ACCOUNT(6,
            R.string.gamification_achievement_create_account,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    currentActivity.startActivity(FeaturesProvider.getAnalyticsFeature().buildLoginIntent(currentActivity));
                    // Finishing the current activity removes it from the back stack, so leaving
                    // the login screen does not return to it.
                    currentActivity.finish();
                }
            },
            1,
            R.drawable.ic_gamification_profile,
            true,
            R.string.gamification_achievement_create_account_info,
            R.string.gamification_achievement_create_account_action
    ),
    /**
     * Built with the seven-argument constructor, which fixes position at 100000. That is above
     * every explicit position from 1 to 5, and every later constant with an action gets the same
     * value.
     */
    RECOMMENDATION(7,
            R.string.gamification_achievement_recommendation,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    // An ACTION_VIEW intent on the bare sms scheme, with the recommendation text
                    // in the sms_body extra, leaves the recipient for the user to choose.
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("sms:"));
                    intent.putExtra("sms_body", AppEnvironment.getContext().getString(R.string.gamification_recommend_sms_body));

                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the intent. The catch turns that into a toast and a logged exception instead
                    // of a crash.
                    try {
                        currentActivity.startActivity(intent);
                    } catch (final ActivityNotFoundException e) {
                        Toast.makeText(currentActivity, R.string.gamification_recommend_no_sms_app, Toast.LENGTH_SHORT).show();
                        AppLogger.logException(e);
                    }
                }
            },
            R.drawable.ic_gamification_recommend,
            true,
            R.string.gamification_achievement_recommendation_info,
            R.string.gamification_achievement_recommendation_action
    ),
    /**
     * Its action string id is 0, so it has no action label resource. The same holds for
     * SECTION_FINISH, SAFE_PASSAGE and LAPKI_NA_KIEROWNICE_QUESTIONNAIRE.
     */
    FIRST_AID_COURSE(15,
            R.string.gamification_achievement_first_aid_course,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    // The tracking query parameters are joined as separate literals onto the base
                    // address before it is opened.
                    final String uri = "http://help.example/pomoc/" + "?utm_medium=in-app" + "&utm_source=mobileapp" + "&utm_campaign=mobile-in-app";

                    AppIntents.openExternalUrl(uri, currentActivity);
                    ScreenUtils.applySlideInRight(currentActivity);

                    // send achievement confirmation
                    final AchievementCompletedRequestMessage completedReq = new AchievementCompletedRequestMessage();
                    // The request gets add=true and the TaskType looked up from this constant's
                    // own id, 15. It is then wrapped in an AchievementMessageHolder and posted
                    // transiently. It is sent right after the page is launched, with nothing
                    // waiting for the user to read it.
                    completedReq.setAdd(true);
                    completedReq.setType(TaskType.valueOf(AchievementType.FIRST_AID_COURSE.id()));
                    EventBus.postTransient(new AchievementMessageHolder(completedReq));
                }
            },
            R.drawable.ic_gamification_help,
            true,
            R.string.gamification_achievement_first_aid_course_info,
            0
    ),
    /**
     * Only opens an external page and records nothing. Its oneTime flag is false.
     */
    SECTION_FINISH(16,
            R.string.gamification_achievement_section_finish,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    final String uri = "http://portal.example/_app/site/gamification/desc/security/specs/"+ "?utm_medium=in-app" + "&utm_source=mobileapp" + "&utm_campaign=mobile-in-app";
                    AppIntents.openExternalUrl(uri, currentActivity);
                }
            },
            R.drawable.ic_gamification_section,
            false,
            R.string.gamification_achievement_section_finish_info,
            0
    ),
    KILOMETERS_PROMOTION(18,
            R.string.gamification_achievement_kilometers_promotion,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    // A missing account is reported with a toast, while a logged-in user triggers
                    // nothing here.
                    if (!UserAccountStore.INSTANCE.checkLoggedIn()) {
                        Toast.makeText(currentActivity, R.string.gamification_no_account, Toast.LENGTH_SHORT).show();
                    }
                }
            },
            R.drawable.ic_gamification_promotion,
            false,
            R.string.gamification_achievement_kilometers_promotion_info,
            R.string.gamification_achievement_kilometers_promotion_action
    ),
    SAFE_PASSAGE(19,
            R.string.gamification_achievement_safe_passage,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    final String uri = "http://portal.example/_app/site/gamification/desc/security/christmas/index_1.php" + "?utm_medium=in-app" + "&utm_source=mobileapp" + "&utm_campaign=mobile-in-app";
                    AppIntents.openExternalUrl(uri, currentActivity);
                }
            },
            R.drawable.ic_gamification_safe_passage,
            false,
            R.string.gamification_achievement_safe_passage_info,
            0
    ),
    LAPKI_NA_KIEROWNICE_QUESTIONNAIRE(20,
            R.string.gamification_achievement_lapki_na_kierownice,
            new ClickAction() {
                @Override
                public void perform(final Activity currentActivity) {
                    // Uri.encode escapes the nick so characters such as spaces or ampersands
                    // cannot break the query string.
                    AppIntents.openExternalUrl("https://portal.example/lapki-na-kierownice/?nick="+ Uri.encode(UserAccountStore.INSTANCE.getNick()), currentActivity);
                }
            },
            R.drawable.ic_gamification_lapki_na_kierownice,
            true,
            R.string.gamification_achievement_lapki_na_kierownice_info,
            0
    ),
    /**
     * These two use the id-only constructor. They get empty text, a null ClickAction, zero
     * resource ids, position 100000 and oneTime false, so callers of clickAction() receive null
     * for them.
     */
    EVLANOR_SCHOOL(3000),
    /**
     * Id 0. valueOf(long) returns it for any id without a matching constant.
     */
    UNKNOWN(0);


    public static final String EXTRA_BUNDLE = "AchievementTypeExtra";
    /**
     * Ids are unique but not contiguous (0, 1, 2, 3, 4, 6, 7, 15, 16, 18, 19, 20, 3000), so
     * valueOf(long) matches at most one constant.
     */
    public final long id;
    /**
     * Resolved to a String once, during enum initialization, so it keeps whatever the resources
     * returned at that moment. It is empty for the id-only constants.
     */
    public final String text;
    public final ClickAction clickAction;
    public final int imageResId;
    /**
     * Explicit only for the five constants built with the eight-argument constructor; every other
     * constant gets 100000.
     */
    public final int position;
    public final boolean oneTime;
    /**
     * 0 marks that there is no action label resource.
     */
    public final int actionStringId;
    public final int descriptionStringId;

    /**
     * The only constructor that takes a position. The text resource is resolved immediately
     * through AppEnvironment's context.
     */
    AchievementType(final long id,
            final int stringId,
            final ClickAction clickAction,
            final int position,
            final int imageId,
            final boolean oneTime,
            final int descriptionStringId,
            final int actionStringId) {
        this.id = id;
        this.text = AppEnvironment.getContext().getResources().getString(stringId);
        this.clickAction = clickAction;
        this.imageResId = imageId;
        this.position = position;
        this.oneTime = oneTime;
        this.descriptionStringId = descriptionStringId;
        this.actionStringId = actionStringId;
    }

    /**
     * Same as the seven-argument form, except that actionStringId is always 0.
     */
    AchievementType(final long id,
            final int stringId,
            final ClickAction clickAction,
            final int imageId,
            final boolean oneTime,
            final int descriptionStringId) {
        this.id = id;
        this.text = AppEnvironment.getContext().getResources().getString(stringId);
        this.clickAction = clickAction;
        this.imageResId = imageId;
        this.position = 100000;
        this.oneTime = oneTime;
        this.actionStringId = 0;
        this.descriptionStringId = descriptionStringId;
    }

    /**
     * Like the eight-argument constructor, but position is fixed at 100000.
     */
    AchievementType(final long id,
            final int stringId,
            final ClickAction clickAction,
            final int imageId,
            final boolean oneTime,
            final int descriptionStringId,
            final int actionStringId) {
        this.id = id;
        this.text = AppEnvironment.getContext().getResources().getString(stringId);
        this.clickAction = clickAction;
        this.imageResId = imageId;
        this.position = 100000;
        this.oneTime = oneTime;
        this.descriptionStringId = descriptionStringId;
        this.actionStringId = actionStringId;
    }

    /**
     * Reads no resources, so these constants need no context. Every other field gets an empty,
     * zero, false or null default.
     */
    AchievementType(final long id) {
        this.id = id;
        this.text = "";
        this.clickAction = null;
        this.imageResId = 0;
        this.position = 100000;
        this.oneTime = false;
        this.actionStringId = 0;
        this.descriptionStringId = 0;
    }

    public ClickAction clickAction() {
        return clickAction;
    }

    public int getActionStringId() {
        return actionStringId;
    }

    public int getDescriptionStringId() {
        return descriptionStringId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getPosition() {
        return position;
    }

    public long id() {
        return id;
    }

    public boolean isOneTime() {
        return oneTime;
    }

    public String text() {
        return text;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose id matches. For
     * example, valueOf(15) yields FIRST_AID_COURSE, while valueOf(5) matches nothing and returns
     * UNKNOWN. Taking a long, it overloads rather than replaces the generated valueOf(String).
     */
    public static AchievementType valueOf(final long id) {
        for (final AchievementType status : AchievementType.values()) {
            if (status.id() == id) {
                return status;
            }
        }

        return UNKNOWN;
    }


    /**
     * Runs with the activity the user is on, which implementations use to start intents, show
     * toasts or post events.
     */
    public interface ClickAction {
        void perform(Activity activity);
    }
}
