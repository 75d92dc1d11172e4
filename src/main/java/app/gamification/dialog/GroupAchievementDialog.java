/*
 * Dialog that shows a category's achievements as a ranking list and switches to a details panel
 * when one is picked, showing title, points, an HTML description and an optional action button.
 * Callers configure it through setters before showing it. setAchievements must come before the
 * view is created, because onCreateView fills the ranking from that list at once. setActivity must
 * come before the action button is used. The methods share the selected item, the current
 * achievementType and the visible container. showContainer hides the previous container before
 * showing the next. List elements are cast to AchievementModel, and to UserAchievement in
 * showAchievementsOfType.
 */
package app.gamification.dialog;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import pl.lorletix.features.gamification.R;
import pl.lorletix.features.gamification.view.PointAchievementView;
import pl.lorletix.libraries.achievement.AchievementModel;
import pl.lorletix.libraries.achievement.user.UserAchievement;
import pl.lorletix.libraries.achievement.viewdata.IRankingGroupViewData;

import app.achievement.model.AchievementType;
import app.device.TextHelper;

public class GroupAchievementDialog extends DialogFragment {
    public static final String TAG = "GroupAchievementDialog";
    /**
     * Held weakly so the dialog does not keep a finished activity alive. A button click resolves
     * it at that moment and does nothing if it is gone.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Null until the first showContainer call, which then only shows its container without hiding
     * anything.
     */
    private ViewGroup currentContainer = null;
    private PointAchievementView rankingView;
    private List<IRankingGroupViewData> achievements;
    private String category = "";
    private IRankingGroupViewData selectedAchievement;
    /**
     * Starts as UNKNOWN but becomes null whenever the list is shown, so getAchievementType can
     * return either.
     */
    private AchievementType achievementType = AchievementType.UNKNOWN;

    private ViewGroup listContainer;
    private ViewGroup detailsContainer;
    private TextView titleView;
    private TextView descriptionView;
    private TextView pointsView;
    private Button button;

    /**
     * The arguments bundle stays empty; everything the dialog shows comes from the setters called
     * afterwards.
     */
    public static GroupAchievementDialog newInstance() {
        Bundle args = new Bundle();
        GroupAchievementDialog fragment = new GroupAchievementDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gamification_group, container);
        // A window feature must be requested before the dialog's content is set, which is why this
        // happens while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        bindViews(view);
        // The ranking is rebuilt from achievements on every view creation, so that list must
        // already be set.
        refreshRanking();


        // A selection set beforehand opens straight on its details. Otherwise the list shows, with
        // the category as title.
        if (selectedAchievement == null) {
            showEmptyDetails();
        }
        else {
            showAchievement(selectedAchievement);
        }

        return view;
    }

    private void bindViews(final View view) {
        setCancelable(true);
        titleView = view.findViewById(R.id.dialog_group_title);

        // Ranking
        rankingView = view.findViewById(R.id.dialog_group_ranking);
        // Tapping a ranking row switches to that item's details. The item must be an
        // AchievementModel for the cast.
        rankingView.setOnClickListener(new PointAchievementView.RankingClickListener() {
            @Override
            public void onItemClick(final IRankingGroupViewData item) {
                achievementType = ((AchievementModel) item).getAchievementType();
                showAchievement(item);
            }
        });

        // Details container
        pointsView = view.findViewById(R.id.dialog_group_details_container_points);
        descriptionView = view.findViewById(R.id.dialog_group_details_container_description);
        button = view.findViewById(R.id.dialog_group_details_container_button);

        listContainer = view.findViewById(R.id.dialog_group_list_container);
        // Its parent is the group hidden by the loop below. With three children, only index 0
        // stays visible until showContainer shows another.
        detailsContainer = view.findViewById(R.id.dialog_group_details_container);
        // hide every child of the parent except the first one
        for(int i=1; i < ((ViewGroup)detailsContainer.getParent()).getChildCount(); i++){
            ((ViewGroup)detailsContainer.getParent()).getChildAt(i).setVisibility(View.GONE);
        }
        // With change transitions off, the parent does not animate its other children each time
        // showContainer swaps visibility.
        disableLayoutTransitions((ViewGroup) detailsContainer.getParent());
    }

    /**
     * Disables change transitions of the given ViewGroup.
     * @param v ViewGroup of which transitions will be disabled.
     */
    private void disableLayoutTransitions(final ViewGroup v) {
        // disableTransitionType exists only from API 16, so older devices keep their transitions.
        // getLayoutTransition returns null when the group has none, so the layout must give the
        // parent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            LayoutTransition transition = v.getLayoutTransition();
            transition.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
            transition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        }
    }

    public void setActivity(final Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setSelectedAchievement(final IRankingGroupViewData achievement) {
        this.selectedAchievement = achievement;
    }

    /**
     * Resets to the list, then opens details for each item whose type equals the argument. With
     * several matches, the last one stays on screen. With no match or a null type, the list
     * remains. The views must already be bound.
     */
    public void showAchievementsOfType(final AchievementType achievementType) {
        showEmptyDetails();
        if (achievementType != null) {
            for(IRankingGroupViewData achievement : achievements) {
                if( ((UserAchievement) achievement).getType() == achievementType){
                    showAchievement(achievement);
                }
            }
        }
    }

    public void setAchievements(final List<IRankingGroupViewData> achievements) {
        this.achievements = achievements;
    }

    private void refreshRanking() {
        rankingView.clearItems();
        for ( IRankingGroupViewData achievement : achievements) {
            // Items of type UNKNOWN are skipped, so they never appear in the ranking or become
            // clickable.
            if(((AchievementModel)achievement).getAchievementType() != AchievementType.UNKNOWN){
                rankingView.addItem(achievement);
            }
        }
        rankingView.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the selection cleared, a recreated view opens on the list unless
        // setSelectedAchievement is called again.
        selectedAchievement = null;
    }

    private void showAchievement(final IRankingGroupViewData item) {
        showContainer(detailsContainer);
        titleView.setText(item.getTitle());
        // Fills the gamification_rank_points_plus format with getRemaining(), formatted by
        // TextHelper's number format.
        final String pointsText =
                getContext().getResources().getString(R.string.gamification_rank_points_plus,
                        TextHelper.getNumberFormat().format(item.getRemaining()));
        pointsView.setText(pointsText);
        String descriptionText = getContext().getResources().getString(item.getDescriptionStringId());
        // The description resource may contain HTML markup, which Html.fromHtml renders.
        descriptionView.setText(Html.fromHtml(descriptionText));
        achievementType = ((AchievementModel) item).getAchievementType();
        // Suppose a KILOMETERS_PROMOTION item has a positive action id. It first gets a visible,
        // labeled button here, and the check below then hides it. Any item whose action id is 0 or
        // less gets no button.
        if (item.getActionStringId() > 0) {
            button.setVisibility(View.VISIBLE);
            button.setText(item.getActionStringId());
        }else {
            button.setVisibility(View.GONE);
        }
        if (((AchievementModel) item).getAchievementType() == AchievementType.KILOMETERS_PROMOTION) {
            button.setVisibility(View.GONE);
        }
        // The listener is replaced on every call, so it always acts on the item just shown.
        // openAction runs only while the activity from setActivity is still alive.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Activity origActivity = activityRef.get();
                if (origActivity != null) {
                    item.openAction(origActivity);
                }
            }
        });
        this.selectedAchievement = item;
    }

    private void showEmptyDetails() {
        showContainer(listContainer);
        titleView.setText(category);
        // null rather than UNKNOWN marks that no single achievement is open.
        achievementType = null;
        this.selectedAchievement = null;
    }

    private void showContainer(final ViewGroup container) {
        if (currentContainer != null) {
            currentContainer.setVisibility(View.GONE);
        }
        currentContainer = container;
        container.setVisibility(View.VISIBLE);
    }

    public AchievementType getAchievementType() {
        return achievementType;
    }

    public IRankingGroupViewData getSelectedAchievement(){
        return selectedAchievement;
    }

    public List<IRankingGroupViewData> getAchievements(){
        return  achievements;
    }
}
