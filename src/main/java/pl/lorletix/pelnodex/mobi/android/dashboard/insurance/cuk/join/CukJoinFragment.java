/*
 * Shows a join screen with a check button and three city images scrolled endlessly sideways by a
 * looping animator. The model arrives through the fragment arguments, is read in onCreate, and is
 * passed unchanged to the parent fragment's CukFragmentListener when the button is clicked. The
 * listener is taken from the parent in onAttach and cleared in onDetach. The animator is built in
 * onViewCreated and torn down in onDestroyView.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.join;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.ICukViewMessagesModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.CukFragmentListener;

public class CukJoinFragment extends BaseFragment {

    public static final String TAG = "CukJoinFragment";
    /**
     * This bundle key is shared by newInstance and onCreate for the serialized model.
     */
    private static final String modelArgKey = "arg_cuk_model";

    private CukFragmentListener listener;

    private ICukViewMessagesModel model;

    private ValueAnimator animator;

    @BindView(R.id.cuk_check_oc_button)
    Button checkButton;

    /**
     * Forwards the model kept from the arguments, and the listener is set only between onAttach
     * and onDetach.
     */
    @OnClick(R.id.cuk_check_oc_button)
    public void onCheckButtonClick(View view) {
        listener.onCheckOc(model);
    }

    public static CukJoinFragment newInstance(ICukViewMessagesModel model) {
        Bundle args = new Bundle();
        CukJoinFragment fragment = new CukJoinFragment();
        args.putSerializable(modelArgKey, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = (ICukViewMessagesModel) getArguments().getSerializable(modelArgKey);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // The parent fragment, not the host activity, must implement the listener, and any other
        // parent fails attachment with an exception.
        if (parentFragment instanceof CukFragmentListener) {
            listener = (CukFragmentListener) parentFragment;
        } else {
            throw new IllegalStateException(parentFragment.getClass().getSimpleName() + " must implement YuChildFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cuk_join, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ImageView cityOne = (ImageView) view.findViewById(R.id.city_one);
        final ImageView cityTwo = (ImageView) view.findViewById(R.id.city_two);
        final ImageView cityThree = (ImageView) view.findViewById(R.id.city_three);
        // Values run linearly from 1 to 0 over 15 seconds and restart forever, so the images move
        // left at constant speed and jump back at each cycle.
        animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(15000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();
                // Width is read on every frame, so it stays zero until the first layout pass and
                // the images do not move before that.
                final float width = cityOne.getWidth();
                final float imageSpace = width * 2f;
                // Offsets are spaced one image width apart across a run of two widths. With width
                // 100 and progress 0.5, translationX is 100, giving city one -100, city two 0 and
                // city three 100. At progress 0 they reach -200, -100 and 0.
                final float translationX = progress * imageSpace;
                final float cityOneTransistion = translationX - 2f * width;
                final float cityTwoTransistion = translationX - width * 1.0f;
                cityOne.setTranslationX(cityOneTransistion);
                cityTwo.setTranslationX(cityTwoTransistion);
                cityThree.setTranslationX(translationX);
            }
        });
        animator.start();
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed and the infinite animator cancelled before the view goes away,
        // because the update listener holds the three image views and would keep setting
        // translations on them.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        super.onDestroyView();
    }
}
