/*
 * Single callback that a host uses to notify a registered step three screen.
 */
package connect.stepthree;

public interface StepThreeHost {
  void onReady();
}
