/*
 * Navigation callbacks that a step host implements; the interface is Serializable.
 */
package connect.steps;

import java.io.Serializable;

public interface StepListener extends Serializable {

  void navigateTo(String tag);

  void onBack();

  void onNextClicked();

}
