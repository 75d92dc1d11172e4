/*
 * Shows a rating screen with a star bar, a description line, an optional opinion field and a send
 * button. The rating listener stores the whole-star count in rating and calls updateRatingUi,
 * which shows or hides the opinion field, enables the button and picks the description. On send,
 * four or more stars open the store intent, and lower ratings build a tagged report that goes to a
 * ReportController. That controller is created in onCreate, initialized in onStart and disposed in
 * onStop.
 */
package app.rateapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.Nullable;

import pl.lorletix.features.rateapp.R;

import app.device.AppEnvironment;
import app.release.AppVersion;
import app.action2.StoreIntents;
import app.report.ReportController;
import x.c.e.b0.message.ReportContent;
import app.config.build.UserAccountStore;

import java.util.List;

public class RateAppFragment extends Fragment {

  public static final String TAG = "RateAppFragment";
  private final String KEY_RATING = "RATING", KEY_OPINION_TEXT = "OPINION_TEXT";
  private TextView opinionDescription;
  private TextInputEditText opinionInput;
  private final String OPEN_BRACKET = "[", CLOSE_BRACKET = "]";

  private Button sendButton;
  private RatingBar ratingBar;
  private TextView descriptionText;

  private ReportController feedbackTracker;
  private TextInputLayout opinionContainer;

  private String opinionText = "";
  private int rating = 0;

  public RateAppFragment() { }

  public static RateAppFragment newInstance() {
    RateAppFragment fragment = new RateAppFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  private void sendFeedback() {
    submitFeedback();
  }

  private void submitFeedback() {
    String tag = buildTagString();
    String feedbackContent = buildFeedbackText();
    // The URI list is left null, and the third argument is a fixed address string. ReportContent
    // takes the tag first and the body second.
    List<Uri> idContact = null;
    String fbBody = "feedback@support.example";
    ReportContent content = new ReportContent(tag, feedbackContent, fbBody, idContact);

    feedbackTracker.submitReport(content);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // State is restored only on recreation; a fresh fragment starts at rating 0 with an empty
    // opinion. onViewCreated later pushes these values into the views once they exist.
    if (savedInstanceState != null) {
      rating = savedInstanceState.getInt(KEY_RATING);
      opinionText = savedInstanceState.getString(KEY_OPINION_TEXT);
    }
    feedbackTracker = new ReportController(getContext());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.rate_app, container, false);
    ViewGroup parentContainer = view.findViewById(R.id.container);

    sendButton = view.findViewById(R.id.rate_app_send);
    ratingBar = view.findViewById(R.id.rate_app_vote);
    descriptionText = view.findViewById(R.id.rate_app_description);
    opinionDescription = view.findViewById(R.id.rate_app_opinion_description);
    opinionInput = view.findViewById(R.id.rate_app_opinion);
    opinionContainer = view.findViewById(R.id.opinionContainer);

    // When focus moves onto the outer container, the code hides the soft keyboard and drops focus
    // from the opinion field, so tapping outside the text box ends typing.
    parentContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          hideKeyboard();
          opinionInput.clearFocus();
        }
      }
    });

    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float is truncated, so a half star rounds down. For example, 3.5 becomes 3 and takes
        // the low-rating branch.
        RateAppFragment.this.rating = (int) rating;
        updateRatingUi();
      }
    });

    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Ratings of 4 and up go to the store, and lower ones send a report. Rating 0 cannot click
        // here, because updateSendButton disables the button.
        if (rating >= 4) {
          openSupportScreen();
        } else {
          sendFeedback();
        }
      }
    });

    tintRatingStars();
    return view;
  }

  private void openSupportScreen() {
    Intent intent = StoreIntents.storeIntent(requireContext());
    startActivity(intent);
  }

  private void tintRatingStars() {
    // Assumes the progress drawable is a LayerDrawable with at least three layers. Layers 1 and 2
    // get the rating_star color, and layer 0 keeps its own.
    LayerDrawable drawable = (LayerDrawable) ratingBar.getProgressDrawable();
    drawable.getDrawable(2).setColorFilter(getResources().getColor(R.color.rating_star), PorterDuff.Mode.SRC_ATOP);

    drawable.getDrawable(1).setColorFilter(getResources().getColor(R.color.rating_star), PorterDuff.Mode.SRC_ATOP);
  }

  private void updateRatingUi() {
    // The opinion field shows only for ratings 1 to 3, matching the report branch of the click
    // listener.
    if (rating != 0 && rating < 4) {
      showOpinionInput();
    } else {
      hideOpinionInput();
    }
    updateSendButton();
    if (rating != 0) {
      // Descriptions are indexed from one star: rating 1 reads element 0 and rating 5 reads
      // element 4, so the array needs an entry for every possible star count.
      String text = getResources().getStringArray(R.array.rate_description)[rating - 1];
      descriptionText.setText(text);
    } else {
      descriptionText.setText("");
    }
  }

  private void updateSendButton() {
    if (rating != 0) {
      sendButton.setAlpha(1.0f);
      sendButton.setEnabled(true);
    } else {
      sendButton.setAlpha(0.2f);
      sendButton.setEnabled(false);
    }
  }

  private void showOpinionInput() {
    opinionContainer.setVisibility(View.VISIBLE);
    opinionDescription.setVisibility(View.VISIBLE);
    sendButton.setText(R.string.rate_app_send_opinion);
  }

  private void hideOpinionInput() {
    opinionContainer.setVisibility(View.GONE);
    opinionDescription.setVisibility(View.GONE);
    sendButton.setText(R.string.rate_app_send_rate);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Reads the widgets rather than the fields, so opinion text typed but not yet sent is kept
    // too.
    outState.putInt(KEY_RATING, (int)ratingBar.getRating());
    outState.putString(KEY_OPINION_TEXT, opinionInput.getText().toString());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    feedbackTracker.initialize();
  }

  @Override
  public void onStop() {
    super.onStop();
    feedbackTracker.dispose();
  }

  private void hideKeyboard() {
    InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    im.hideSoftInputFromWindow(opinionInput.getWindowToken(), 0);
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  private void resetSoftInputMode() {
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs before the bar is set, so the text, button and opinion field match the restored rating
    // even if setting the bar fires no callback.
    updateRatingUi();
    ratingBar.setRating(rating);
    opinionInput.setText(opinionText);
  }

  private String buildFeedbackText() {
    String tmp = "";
    // Builds three newline-terminated lines: the nick, the numeric rating and the current opinion
    // text. For rating 2, the middle line is "ocena: 2".
    tmp += "nick: "+ UserAccountStore.INSTANCE.getNick() +"\n";
    tmp += "ocena: " + String.valueOf(rating) + "\n";
    tmp += "Wiadomość: " + opinionInput.getText().toString()+ "\n";
    return tmp;
  }

  private String buildTagString() {
    StringBuilder builder = new StringBuilder();
    // Each part is bracketed. For rating 2, the tag begins "[ocena][2][android][", followed by the
    // version name and "]", then " Beta" on beta builds.
    builder.append(OPEN_BRACKET).append("ocena").append(CLOSE_BRACKET);
    builder.append(OPEN_BRACKET).append(rating).append(CLOSE_BRACKET);
    builder.append(OPEN_BRACKET).append("android").append(CLOSE_BRACKET);
    builder.append(OPEN_BRACKET).append(AppVersion.versionName).append(CLOSE_BRACKET);
    if (AppEnvironment.isBeta()) {
      builder.append(" Beta");
    }
    return builder.toString();
  }
}
