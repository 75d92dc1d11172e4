/*
 * Runs speech recognition through SpeechRecognitionHelper and returns the recognized phrases to
 * the caller. onStart initializes the helper and starts listening. The SpeechListener callbacks
 * switch the screen between a listening state (animated mic, prompt as title) and an idle state,
 * where a visible subtitle shows that a tap will retry. Results go back under RESULT_EXTRA with
 * RESULT_OK and the activity finishes. onStop also stops recognition and finishes, so leaving the
 * screen ends the session.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.speech.listener.SpeechListener;
import app.speech.listener.SpeechRecognitionHelper;

public class PelnodexSpeechActivity extends Activity implements SpeechListener, View.OnClickListener {
  /**
   * Key of the ArrayList of recognized phrases in the result Intent.
   */
  public static final String RESULT_EXTRA = "pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.callback.PelnodexSpeechRecognitionHelper.Result";
  /**
   * Optional Intent extra from the caller; when present, it replaces the title while listening.
   */
  public static final String PROMPT_EXTRA = "pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.callback.PelnodexSpeechRecognitionHelper.Prompt";

  private SpeechRecognitionHelper helper;

  private Animation micAnimation;

  private ImageView micImage;
  private TextView titleText;
  private TextView subtitleText;

  /**
   * Stops recognition before finishing so the helper does not keep listening after the activity
   * closes.
   */
  private void stopAndFinish() {
    this.helper.stopRecognition();
    this.finish();
  }

  private void showPrompt() {
    String prompt = this.getIntent().getStringExtra(PROMPT_EXTRA);
    if (prompt != null) {
      this.titleText.setText(prompt);
    }
  }

  @Override
  public void onSpeechStarted() {
    this.subtitleText.setVisibility(View.INVISIBLE);
    this.showPrompt();
    this.micImage.startAnimation(this.micAnimation);
  }

  @Override
  public void onSpeechStopped() {
    this.titleText.setText(R.string.speech_dialog_title_touch_to_speak);
    this.subtitleText.setVisibility(View.VISIBLE);
    this.micImage.clearAnimation();
  }

  @Override
  public void onSpeechResults(List<String> results) {
    Intent intent = new Intent();
    // Wrapped in an ArrayList so the Intent can carry the results as a Serializable list.
    intent.putExtra(RESULT_EXTRA, new ArrayList<>(results));
    this.setResult(RESULT_OK, intent);
    this.stopAndFinish();
  }

  @Override
  public void onClick(View v) {
    // Subtitle visibility doubles as the idle flag: only after onSpeechStopped has shown it does a
    // tap restart recognition, so taps while listening are ignored.
    if (this.subtitleText.getVisibility() == View.VISIBLE) {
      this.helper.startRecognition();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_speech);

    this.helper = new SpeechRecognitionHelper(this, this.getApplicationContext());
    this.micAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.alpha);

    this.micImage = (ImageView) this.findViewById(R.id.speech_image_mic);
    this.micImage.setOnClickListener(this);

    this.titleText = (TextView) this.findViewById(R.id.speech_text_title);
    this.subtitleText = (TextView) this.findViewById(R.id.speech_text_subtitle);
    // Starts hidden so taps on the mic do nothing until recognition first stops.
    this.subtitleText.setVisibility(View.INVISIBLE);

    this.micImage.startAnimation(this.micAnimation);

    this.showPrompt();
  }

  @Override
  public void onStart() {
    super.onStart();

    // initialize must run before startRecognition; onStop undoes it with uninitialize.
    this.helper.initialize();
    this.helper.startRecognition();
  }

  @Override
  public void onStop() {
    super.onStop();

    this.helper.uninitialize();
    // The activity finishes whenever it is stopped, so it is never resumed later.
    this.stopAndFinish();
  }
}
