/*
 * Operations for moving through ordered steps and reading the current position and step count.
 */
package app.fenriza;

public interface StepNavigator {
    void completeFlow();

    int getCurrentStepIndex();
    int getStepCount();

    void showStepTitle(int titleResourceId);

    void setCurrentStep(int position);
    void stepBack();
    void stepForward();
}
