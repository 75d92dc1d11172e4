/*
 * Shows the user's driving-style score on a coloured progress circle, a continuously scrolling row
 * of three city images and a join button. The model comes from the arguments in onCreate. onAttach
 * requires the parent fragment to implement YuChildFragmentListener, and the join button forwards
 * the model to that parent after logging analytics. Tapping the circle opens a web view page for
 * the current score. The city animator runs without end from onViewCreated until onDestroyView
 * cancels it.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.join;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.YuChildFragmentListener;
import yu.util.YuDriveStyleFormatter;
import yu.util.YuWebUrls;

public class YuJoinFragment extends BaseFragment {

    /**
     * Filled by YuJoinFragment_ViewBinding, which is why these fields are package-private.
     */
    @BindView(R.id.yu_styleText)
    TextView yuStyleText;
    @BindView(R.id.yu_progress)
    ImageView yuProgressCircle;


    /**
     * Valid only between onAttach and onDetach.
     */
    private YuChildFragmentListener listener;
    private IYuModel model;
    /**
     * Kept so that onDestroyView can stop the infinitely repeating animation, which would
     * otherwise keep updating the views of a destroyed layout.
     */
    private ValueAnimator cityAnimator;


    public static YuJoinFragment newInstance(IYuModel model) {
        final YuJoinFragment fragment = new YuJoinFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("arg_yu_model", model);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        if (getArguments() != null) {
            model = (IYuModel) getArguments().getSerializable("arg_yu_model");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener comes from the parent fragment, not the activity, so this fragment must be
        // added as a child fragment.
        final Fragment parent = getParentFragment();
        if (parent instanceof YuChildFragmentListener) {
            listener = (YuChildFragmentListener) parent;
        } else {
            throw new IllegalStateException(parent.getClass().getSimpleName() + " must implement YuChildFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        // The animator is cancelled before super tears down the views it moves.
        if (cityAnimator != null) {
            cityAnimator.cancel();
            cityAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle instance) {
        return inflater.inflate(R.layout.fragment_yu_join, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final ImageView cityOne = (ImageView) view.findViewById(R.id.city_one);
        final ImageView cityTwo = (ImageView) view.findViewById(R.id.city_two);
        final ImageView cityThree = (ImageView) view.findViewById(R.id.city_three);

        // The value goes linearly from 1 to 0 over 15 seconds and then starts again at 1.
        final ValueAnimator animator = ValueAnimator.ofFloat(1.f, 0.f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(15000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                final float value = (float) animator.getAnimatedValue();
                // All three offsets are scaled by cityOne's width, read on every frame so that
                // they follow layout changes.
                final float width = cityOne.getWidth();

                // With width w: at value 1 the offsets are 0, w and 2w. At 0.5 they are -w, 0 and
                // w. At 0 they are -2w, -w and 0. Each image therefore moves 2w to the left per
                // cycle and stays one width apart from its neighbour.
                final float one = width * value * 2.f - width * 2.f;
                final float two = width * value * 2.f - width * 1.f;
                final float three = width * value * 2.f;

                cityOne.setTranslationX(one);
                cityTwo.setTranslationX(two);
                cityThree.setTranslationX(three);
            }
        });
        animator.start();
        cityAnimator = animator;

        ((Button) view.findViewById(R.id.yu_button))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Bundle param = new Bundle();
                        // Vehicle parameters are added only when a vehicle exists. Otherwise the
                        // event is logged with an empty bundle. The production year is narrowed to
                        // int.
                        if (model != null && model.hasVehicle()) {
                            param.putString("item_name", model.getVehicle().getBrand() + " " + model.getVehicle().getModel());
                            param.putInt("start_date", (int) model.getVehicle().getProductionYear().getValue());
                        }
                        Analytics2.logEvent("yu_click_at_dolacz_do_yu", param);

                        // The model is passed on as it is, including null when no arguments were
                        // set.
                        listener.onJoinClicked(model);
                    }
                });

        // Read once, and the circle's click listener uses the same value, so the page it opens
        // matches the score shown.
        final int driveStyle = model.getDriveStyle();
        yuStyleText.setText(YuDriveStyleFormatter.formatScore(driveStyle));
        // The formatter returns a colour resource id, which ContextCompat resolves to an actual
        // colour.
        yuProgressCircle.setColorFilter(ContextCompat.getColor(getActivity().getApplicationContext(), YuDriveStyleFormatter.getDriveStyleColor(driveStyle)));
        view.findViewById(R.id.yu_progress)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics2.logEvent("styl_jazdy_visited", null);
                        final Intent intent = new Intent(AppContext.getContext(), WebViewActivity.class);

                        intent.putExtra("", YuWebUrls.getDrivingStyleUrl(driveStyle));
                        intent.putExtra("extraHardcoreMode", true);
                        intent.putExtra("setToolbar", true);

                        startActivity(intent);
                    }
                });
    }
}
