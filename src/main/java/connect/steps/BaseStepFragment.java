/*
 * Base for step screens: subclasses supply a layout id and a next action, while this class
 * inflates the layout, finds the shared error views and next button, and wires the button to
 * performNext.
 */
package connect.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import pl.lorletix.features.connectui.R;

public abstract class BaseStepFragment extends Fragment {

  public Button nextButton;
  public RelativeLayout messageContainer;
  public TextView errorTitle;
  public TextView errorDescription;
  /**
   * Created during field initialization, so subclasses can attach it to other views; it calls the
   * private onNextClicked, which forwards to performNext.
   */
  public View.OnClickListener onNextClickListener = this::onNextClicked;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(provideLayout(), container, false);
  }

  private void onNextClicked(View view) {
    performNext();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.errorTitle = view.findViewById(R.id.error_title);
    this.errorDescription = view.findViewById(R.id.error_description);
    this.messageContainer = view.findViewById(R.id.messageContainer);
    // Every layout returned by provideLayout must contain next_button, or the next line throws a
    // NullPointerException.
    nextButton = view.findViewById(R.id.next_button);
    nextButton.setOnClickListener(onNextClickListener);
  }

  public abstract int provideLayout();

  public abstract void performNext();
}
