/*
 * Declares showing and hiding a progress indicator for a step.
 */
package connect.steps;

public interface StepView {
  void showProgress();

  void hideProgress();

}
