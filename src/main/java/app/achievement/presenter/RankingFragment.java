/*
 * Builds the gamification ranking screen: the user's nick and rating, the current distance rank
 * with progress toward the next one, four point cards and a ranking list. It implements
 * GamificationView, so the RankingPresenterImpl created in onCreate pushes data into it. onStart
 * calls init and then refresh, onStop calls stop, and swipe-to-refresh calls refresh again. The
 * achievement and ranking lists and the selected group state are saved to the instance bundle,
 * read back in onCreate and handed to the presenter in onViewCreated. Tapping a card loads that
 * group's children into one shared GroupAchievementDialog.
 */
package app.achievement.presenter;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.lorletix.features.gamification.BadgesActivity;
import pl.lorletix.features.gamification.R;
import pl.lorletix.features.gamification.view.RankingView;
import pl.lorletix.libraries.achievement.AchievementModel;
import pl.lorletix.libraries.achievement.ranking.AchievementRankingModel;
import pl.lorletix.libraries.achievement.viewdata.IRankingGroupViewData;
import pl.lorletix.libraries.uicomponents.views.UserRatingView;

import app.achievement.model.Achievement;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.device.AppEnvironment;
import app.device.DensityUtils;
import app.device.TextHelper;
import app.config.build.UserAccountStore;
import app.gamification.dialog.GroupAchievementDialog;
import app.log2.CompositeLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import gamification.achievements.AchievementModelFactory;
import gamification.achievements.AchievementType;
import gamification.achievements.LeveledAchievement;

public class RankingFragment extends Fragment implements GamificationView {


    public static final String TAG = "GAMIFICATION RANKING";
    /**
     * Used by showDistance to record the distance together with the achievement it matched.
     */
    private final CompositeLogger logger = new ConsoleFileTagLogger("GamificationFragment",
            "roadapp-1.txt");

    /**
     * Bundle keys for the saved state. Each value is written only when it is non-null, so onCreate
     * checks containsKey before reading.
     */
    private final String achievementsKey = "ACHIEVEMENTS";
    private final String rankingKey = "RANKING";
    /**
     * Both lists start empty rather than null. They are replaced through setAchievements and
     * setRanking, or by values restored from the bundle.
     */
    private List<AchievementModel> achievements = new ArrayList<>();
    private List<AchievementRankingModel> rankingList = new ArrayList<>();
    private final String groupItemKey = "GROUP_ITEM";
    private final String groupListKey = "GROUP_LIST";
    private final String currentAchievementKey = "CURRENT_ACHIEVEMENT";
    /**
     * The group whose children the dialog lists. Card taps and restore set it, and showGroupDialog
     * reads its category.
     */
    private IRankingGroupViewData selectedGroup;
    private List<IRankingGroupViewData> groupList;
    private IRankingGroupViewData currentAchievement;
    private TextView nickText;
    private ImageView rankImage;
    private TextView rankText;
    private UserRatingView userRating;
    private View currentProgress;
    private ImageView achievOneImage;
    private TextView firstKmValue;
    private ImageView achievTwoImage;
    private TextView secondKmValue;
    private TextView pointsValue;
    private TextView currentKmText;
    private CardView profileCard;
    private CardView saveDriveCard;
    private CardView experienceCard;
    private CardView societyCard;
    private RankingView rankingView;

    private TextView profilePoints;
    private TextView societyPoints;
    private TextView safeDrivingPoints;
    private TextView experiencePoints;

    private RankingPresenter presenter;
    private TextView rankingText;
    private SwipeRefreshLayout swipeRefresh;
    private ScrollView scrollView;
    private GroupAchievementDialog groupDialog;

    public RankingFragment() {
    }

    /**
     * Bound to the swipe gesture in onCreateView; runs the same refresh that onStart issues.
     */
    private void refresh() {
        presenter.refresh();
    }


    /**
     * Opens the full badge list when the rank image is tapped; the view argument only satisfies
     * the click listener signature.
     */
    private void openBadges(View v) {
        startActivity(new Intent(getContext(), BadgesActivity.class));
    }


    /**
     * Attaches an empty argument bundle, because the fragment takes no arguments.
     */
    public static RankingFragment newInstance() {

        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Once the number has more than three characters, splits off the last three digits with a
     * space: 12345 becomes "12 345" and 999 stays "999".
     */
    private String formatPoints(int points) {
        String pointsString = "" + points;
        if (pointsString.length() > 3) {
            String afterSpace = pointsString.substring(pointsString.length() - 3);
            String beforeSpace = pointsString.substring(0, pointsString.length() - 3);
            pointsString = beforeSpace + " " + afterSpace;
        }
        return pointsString;
    }

    /**
     * The dialog data is updated before the tag lookup. If the dialog is already showing, it still
     * receives the new group, and a second show is avoided. Requires selectedGroup and groupList
     * to be set, which selectGroup does first.
     */
    private void showGroupDialog() {
        groupDialog.setAchievements(groupList);
        groupDialog.setCategory(selectedGroup.getCategory());
        if (getFragmentManager().findFragmentByTag("GroupAchievementDialog") != null) {
            return;
        }
        groupDialog.show(getFragmentManager(), "GroupAchievementDialog");
    }

    /**
     * Records the category and a copy of its children, then opens the dialog.
     */
    private void selectGroup(IRankingGroupViewData category) {
        setGroupData(category, groupChildren(category));
        showGroupDialog();
    }

    /**
     * Sizes the progress bar as a share of the screen width plus a fixed offset. Below 100, the 56
     * dp value is taken off the width first. The multiply and divide are integer math, done before
     * the float offset is added. On a 1080 px screen where dpToPx gives 168 and 87, progress 50
     * yields (1080 - 168) * 50 / 100 = 456, plus 88, for a width of 544. Progress 100 yields 1080
     * + 88 = 1168.
     */
    private void setProgressWidth(int progress) {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment is detached, before any view is touched.
        Objects.requireNonNull(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        if (progress != 100)
            screenWidth -= DensityUtils.dpToPx(56, getActivity());
        ViewGroup.LayoutParams layoutParams = currentProgress.getLayoutParams();
        layoutParams.width = (int) (screenWidth * progress / 100 + (DensityUtils.dpToPx(29, getActivity()) + 1.0f));
        currentProgress.setLayoutParams(layoutParams);
    }


    @Override
    public void showSafeDrivingPoints(int points) {
        safeDrivingPoints.setText(formatPoints(points));
    }

    @Override
    public void showProfilePoints(int points) {
        profilePoints.setText(formatPoints(points));
    }

    @Override
    public void setSocietyVisible(boolean visible) {
        societyCard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setGroupData(IRankingGroupViewData selectedGroup, List<IRankingGroupViewData> groupList) {
        this.selectedGroup = selectedGroup;
        this.groupList = groupList;

    }

    /**
     * Copies the children into a new list, so the dialog holds its own list rather than the
     * collection getChildren returned.
     */
    private List<IRankingGroupViewData> groupChildren(IRankingGroupViewData achievements) {
        List<IRankingGroupViewData> item_list = new ArrayList<>();
        item_list.addAll(achievements.getChildren());
        return item_list;
    }

    /**
     * Builds the achievement model for the type and asks it for the entry matching the value;
     * showDistance casts the result to LeveledAchievement.
     */
    private Achievement findAchievement(AchievementType type, int value) {
        return AchievementModelFactory.create(type)
                .getProgressFor(value);
    }

    @Override
    public void showDistance() {
        // Distance and rating are read from app preferences, not from the presenter, so this shows
        // whatever values were stored last.
        int currentKm = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.TOTAL_DISTANCE);
        currentKmText.setText(TextHelper.shortenCount(currentKm));
        // Values under 1000 replace the shortened text with the plain number. The same rule is
        // applied to both threshold labels below.
        if (currentKm < 1000)
            currentKmText.setText(String.valueOf(currentKm));


        userRating.setRating(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.USER_RATING));

        LeveledAchievement currentAch = (LeveledAchievement) findAchievement(AchievementType.DISTANCE_ACHIEVEMENTS, currentKm);

        logger.write("distance: " + currentKm + ", achievement: " + currentAch.getId() + ", achDis: " + currentAch.getValue());

        rankText.setText(AppEnvironment.getContext().getResources().getString(currentAch.getStringResId()).toUpperCase());
        rankImage.setImageResource(currentAch.getImage().getDrawableId());
        rankImage.setOnClickListener(this::openBadges);

        // A null next achievement means the top rank is reached. In that case the bar is drawn
        // full, the lower threshold pin, label and value are hidden, and the current distance text
        // is centered above the bar. Otherwise the bar width follows getProgress of the current
        // achievement.
        LeveledAchievement nextAch = currentAch.getNextAchievement();
        if (nextAch != null) {
            secondKmValue.setText(TextHelper.shortenCount(nextAch.getValue()));
            firstKmValue.setText(TextHelper.shortenCount(currentAch.getValue()));
            if (nextAch.getValue() < 1000)
                secondKmValue.setText(String.valueOf(nextAch.getValue()));
            if (currentAch.getValue() < 1000)
                firstKmValue.setText(String.valueOf(currentAch.getValue()));
            achievOneImage.setImageResource(currentAch.getImage().getDrawableId());
            achievTwoImage.setImageResource(nextAch.getImage().getDrawableId());
            int progress = currentAch.getProgress();
            setProgressWidth(progress);

        } else {
            firstKmValue.setVisibility(View.INVISIBLE);
            achievOneImage.setVisibility(View.INVISIBLE);
            achievTwoImage.setImageResource(currentAch.getImage().getDrawableId());
            secondKmValue.setText(TextHelper.shortenCount(currentAch.getValue()));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.currentProgress);
            currentKmText.setLayoutParams(layoutParams);
            // These lookups need the fragment's view, so showDistance must run after onCreateView;
            // requireView throws otherwise.
            requireView().findViewById(R.id.first_km_text).setVisibility(View.INVISIBLE);
            requireView().findViewById(R.id.first_km_value).setVisibility(View.INVISIBLE);
            requireView().findViewById(R.id.pin_one).setVisibility(View.INVISIBLE);

            setProgressWidth(100);
        }

        rankText.setVisibility(View.VISIBLE);
        // Overrides the visibility set earlier, so the first badge shows again whenever a next
        // achievement exists.
        achievOneImage.setVisibility(nextAch != null ? View.VISIBLE : View.INVISIBLE);
        rankImage.setAlpha(1f);
    }

    @Override
    public void showExperiencePoints(int points) {
        experiencePoints.setText(formatPoints(points));
    }

    @Override
    public void showDownloadError() {
        Toast.makeText(getContext(), getString(R.string.data_download_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRanking(List<AchievementRankingModel> rankingModels) {
        // An empty list returns before anything is cleared, so the previously shown rows stay on
        // screen.
        if (rankingModels.isEmpty())
            return;
        rankingView.clearItems();
        for (AchievementRankingModel item : rankingModels)
            rankingView.addItem(item);
        rankingView.refresh();
    }

    @Override
    public void showContent() {
        scrollView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the saved state is read, so it exists by the time
        // onViewCreated calls restoreData and onStart calls init and refresh.
        presenter = new RankingPresenterImpl(this);

        if (savedInstanceState != null) {
            // After recreation the fragment manager may already hold the dialog under this tag.
            // Reusing it avoids creating a second instance next to the one already shown.
            groupDialog = (GroupAchievementDialog) getFragmentManager().findFragmentByTag("GroupAchievementDialog");

            if (savedInstanceState.containsKey(achievementsKey)) {
                achievements = savedInstanceState.getParcelableArrayList(achievementsKey);
            }
            if (savedInstanceState.containsKey(rankingKey)) {
                rankingList = savedInstanceState.getParcelableArrayList(rankingKey);
            }
            if (savedInstanceState.containsKey(groupItemKey)) {
                selectedGroup = savedInstanceState.getParcelable(groupItemKey);
            }
            if (savedInstanceState.containsKey(groupListKey)) {
                groupList = savedInstanceState.getParcelableArrayList(groupListKey);
            }
            if (savedInstanceState.containsKey(currentAchievementKey)) {
                currentAchievement = savedInstanceState.getParcelable(currentAchievementKey);
            }
        }
        // Whichever dialog is used, the restored category, list and selection are pushed into it,
        // and it receives the current activity.
        if (groupDialog == null)
            groupDialog = GroupAchievementDialog.newInstance();
        if (selectedGroup != null)
            groupDialog.setCategory(selectedGroup.getCategory());
        if (groupList != null)
            groupDialog.setAchievements(groupList);
        if (currentAchievement != null)
            groupDialog.setSelectedAchievement(currentAchievement);
        groupDialog.setActivity(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamification_ranking, container,
                false);

        nickText = view.findViewById(R.id.nickText);
        rankImage = view.findViewById(R.id.rankImage);
        rankText = view.findViewById(R.id.rankText);
        userRating = view.findViewById(R.id.userRating);
        currentProgress = view.findViewById(R.id.currentProgress);
        achievOneImage = view.findViewById(R.id.achiev_one_small_image);
        firstKmValue = view.findViewById(R.id.first_km_value);
        achievTwoImage = view.findViewById(R.id.achiev_two_small_image);
        secondKmValue = view.findViewById(R.id.second_km_value);
        pointsValue = view.findViewById(R.id.your_points_value);
        profileCard = view.findViewById(R.id.profile_card);
        saveDriveCard = view.findViewById(R.id.save_drive_card);
        experienceCard = view.findViewById(R.id.experience_card);
        societyCard = view.findViewById(R.id.society_card);
        rankingText = view.findViewById(R.id.ranking_text);
        rankingView = view.findViewById(R.id.gamification_rankingview);
        profilePoints = view.findViewById(R.id.profilePoints);
        societyPoints = view.findViewById(R.id.societyPoints);
        safeDrivingPoints = view.findViewById(R.id.safeDrivingPoints);
        experiencePoints = view.findViewById(R.id.experiencePoints);
        currentKmText = view.findViewById(R.id.currentKmText);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        scrollView = view.findViewById(R.id.scrollView);

        // Each card opens the dialog for the group the presenter returns for that card.
        profileCard.setOnClickListener(this::onProfileClick);
        saveDriveCard.setOnClickListener(this::onSaveDriveClick);
        societyCard.setOnClickListener(this::onSocietyClick);
        experienceCard.setOnClickListener(this::onExperienceClick);
        swipeRefresh.setOnRefreshListener(this::refresh);

        return view;
    }

    private void onProfileClick(View view) {
        selectGroup(presenter.getProfileGroup());
    }

    private void onSaveDriveClick(View view) {
        selectGroup(presenter.getSaveDriveGroup());
    }

    private void onSocietyClick(View view) {
        selectGroup(presenter.getSocietyGroup());
    }

    private void onExperienceClick(View view) {
        selectGroup(presenter.getExperienceGroup());
    }

    @Override
    public void onSaveInstanceState(@org.jetbrains.annotations.NotNull Bundle outState) {
        // putParcelableArrayList takes an ArrayList, so each list is copied. Null values are
        // skipped, which matches the containsKey checks in onCreate.
        if (achievements != null) {
            outState.putParcelableArrayList(achievementsKey, new ArrayList<>(achievements));
        }
        if (rankingList != null) {
            outState.putParcelableArrayList(rankingKey, new ArrayList<>(rankingList));
        }
        if (selectedGroup != null) {
            outState.putParcelable(groupItemKey, selectedGroup);
        }
        if (groupList != null) {
            outState.putParcelableArrayList(groupListKey, new ArrayList<>(groupList));
        }
        // groupDialog is always assigned in onCreate, so it is non-null here and only its
        // selection needs checking.
        if (groupDialog.getSelectedAchievement() != null) {
            outState.putParcelable(currentAchievementKey, groupDialog.getSelectedAchievement());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // init runs before refresh on every start, paired with stop in onStop.
        presenter.init();
        presenter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Content stays hidden until the presenter calls showContent.
        scrollView.setVisibility(View.GONE);
        nickText.setText(UserAccountStore.INSTANCE.getNick());

        // Restored lists reach the presenter only here. By now onCreate has read them from the
        // bundle and onCreateView has bound the views.
        if (savedInstanceState != null) {
            presenter.restoreData(achievements, rankingList);
        }
    }

    /**
     * The list is read back only by state saving and by restoreData after recreation.
     */
    @Override
    public void setAchievements(List<AchievementModel> achievements) {
        this.achievements = achievements;
    }

    @Override
    public void setRanking(List<AchievementRankingModel> ranking) {
        this.rankingList = ranking;
    }

    @Override
    public void showProgress(boolean enable) {
        swipeRefresh.setRefreshing(enable);
    }


    @Override
    public void showSocietyPoints(int points) {
        societyPoints.setText(formatPoints(points));
    }

    @Override
    public void showYourPoints(int points) {
        pointsValue.setText(formatPoints(points));
    }
}
