/*
 * Contract for a status with a message, a progress flag and an active flag; the setters return
 * StatusInfo so calls can be chained.
 */
package app.map.view;

public interface StatusInfo {
  StatusInfo setMessage(String message);

  String getMessage();

  boolean hasMessage();

  boolean isProgress();

  StatusInfo setProgress(boolean progress);

  StatusInfo setStatusActive(boolean statusActive);

  boolean isStatusActive();

  String toString();

}
