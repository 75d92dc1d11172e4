/*
 * Shows the distance badges as a grid and marks each badge achieved when its threshold is within
 * the given distance. The distance, title and color resource ids travel through the argument
 * bundle built by newInstance. onCreate requires all three and copies them into fields.
 * onCreateView then uses them to style the support action bar and to build the adapter data.
 */
package app.achievement.presenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.features.gamification.R;

import app.achievement.model.Achievement;
import gamification.achievements.AchievementModelFactory;
import gamification.achievements.AchievementType;
import gamification.achievements.LeveledAchievement;

public class BadgesFragment extends Fragment {

    public static final String titleKey = "title";
    public static final String colorKey = "color";
    public static String distanceKey = "distance";

    private int distance;
    private int titleRes;
    private int colorRes;

    /**
     * Loads the distance achievement list from the factory and casts each entry to
     * LeveledAchievement. An entry is marked achieved when its value is at most the distance: for
     * a distance of 500, entries at 100 and 500 are marked and one at 1000 is not. Entries above
     * the distance are added unchanged, so an achieved flag already set on them stays.
     */
    private List<LeveledAchievement> buildAchievements(int distance) {
        List<LeveledAchievement> achievements = new ArrayList<>();
        List<Achievement> unifiedAchievements = loadAchievements(AchievementType.DISTANCE_ACHIEVEMENTS);
        for (Achievement achievement : unifiedAchievements) {
            LeveledAchievement levelAchievement = (LeveledAchievement) achievement;
            if (levelAchievement.getValue() <= distance)
                levelAchievement.setAchieved(true);
            achievements.add(levelAchievement);
        }
        return achievements;
    }

    private List<Achievement> loadAchievements(AchievementType type) {
        return AchievementModelFactory.create(type).getAchievements();
    }

    public BadgesFragment() {
    }

    /**
     * Arguments are the only way these values reach onCreate, so a fragment created without them
     * fails there.
     */
    public static BadgesFragment newInstance(int distance, int color, int title) {
        BadgesFragment fragment = new BadgesFragment();
        Bundle args = new Bundle();
        args.putInt(distanceKey, distance);
        args.putInt(colorKey, color);
        args.putInt(titleKey, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalStateException when the bundle is missing or lacks any of the three keys,
        // so the reads below never fall back to getInt's default of 0.
        if (getArguments() == null
                || !getArguments().containsKey(distanceKey)
                || !getArguments().containsKey(colorKey)
                || !getArguments().containsKey(titleKey))
            throw new IllegalStateException(getClass().getName() + " - you have to pass user level!");
        distance = getArguments().getInt(distanceKey);
        colorRes = getArguments().getInt(colorKey);
        titleRes = getArguments().getInt(titleKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_badges, container, false);

        // The host activity must be an AppCompatActivity for this cast to succeed; styling is
        // skipped when the activity has no support action bar.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(titleRes);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(colorRes)));
        }


        GridView gridview = (GridView) view.findViewById(R.id.gridview);
        BadgeAdapter adapter = new BadgeAdapter(getContext(), buildAchievements(distance));
        gridview.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
