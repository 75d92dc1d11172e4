/*
 * Declares a unit of work that can be started and later cancelled.
 */
package task.support;

public interface Cancelable {
  void start();

  void cancel();
}
