/*
 * Tutorial page where the user tries speech recognition. It inflates its own test layout through
 * the base fragment and binds a SpeechRecognitionHelper whose listener animates the SpeechView
 * while speech is heard. It shows a toast when SpeechFeatureTestPresenterImpl reports success. The
 * helper is created in onCreateView and started and stopped in onResume and onPause, so it runs
 * only while the page is in the foreground.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.R;
import app.speech.listener.SpeechListener;
import app.speech.listener.SpeechRecognitionHelper;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.SpeechView;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.FeatureInfoBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFragmentPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.presenter.SpeechFeatureTestPresenterImpl;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.view.SpeechFeatureTestView;

public class SpeechFeatureTestFragment extends FeatureInfoBaseFragment implements SpeechFeatureTestView {

	/**
	 * Set in onCreateView. onResume and onPause use it without a null check, so the view must be
	 * created before the fragment resumes.
	 */
	private SpeechRecognitionHelper controller;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class inflates the layout named by provideLayoutId, which is why
		// feature_info_speechview can be found in it.
		View v = super.onCreateView(inflater, container, savedInstanceState);
		final SpeechView speechView = (SpeechView) v.findViewById(R.id.feature_info_speechview);
		// The speech view moves while the recognizer listens; the presenter reads the results.
		controller = new SpeechRecognitionHelper(new SpeechListener() {
			@Override
			public void onSpeechStarted() {
				speechView.setAnimating(true);
			}

			@Override
			public void onSpeechStopped() {
				speechView.setAnimating(false);
			}

			@Override
			public void onSpeechResults(List<String> result) {
			}
		}, getActivity());
		return v;
	}

	@Override
	protected TutorialFragmentPresenter providePresenter() {
		return new SpeechFeatureTestPresenterImpl(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		controller.initialize();
	}

	@Override
	public void onPause() {
		super.onPause();
		controller.uninitialize();
	}

	@Override
	protected int provideLayoutId() {
		// Replaces the base layout with one that holds the SpeechView looked up in onCreateView.
		return R.layout.fragment_feature_speech_test;
	}

	@Override
	public void showSuccessMessage() {
		Toast.makeText(getActivity(), R.string.tutorial_feature_speech_test_success, Toast.LENGTH_SHORT).show();
	}

}
