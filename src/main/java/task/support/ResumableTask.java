/*
 * Adds a resume step to a task that can already be started and cancelled.
 */
package task.support;

public interface ResumableTask extends Cancelable {
  void resume();
}
