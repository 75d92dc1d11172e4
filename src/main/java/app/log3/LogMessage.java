/*
 * Holds one serializable log or status entry made of text, a progress flag, an active flag and a
 * LogLevel. Every constructor sets all four fields through the setters and defaults the level to
 * INFO. Each setter returns this, so calls can be chained, for example new
 * LogMessage("x").setLevel(LogLevel.WARNING).
 */
package app.log3;

import java.io.Serializable;

public class LogMessage implements Serializable {

  /**
   * Fixed serialization id, so stored instances keep matching this class while the value stays the
   * same.
   */
  private static final long serialVersionUID = -7010626373341395033L;
  private String message;
  private boolean progress;
  private boolean statusActive;

  private LogLevel level;

  /**
   * Only this no-argument form leaves the status inactive; the other three constructors mark it
   * active.
   */
  public LogMessage() {
    this.setMessage("");
    this.setProgress(false);
    this.setStatusActive(false);
    this.setLevel(LogLevel.INFO);
  }

  /**
   * Marks the status active with empty text, so hasMessage() is false even though the status is
   * active.
   */
  public LogMessage(boolean progress) {
    this.setMessage("");
    this.setProgress(progress);
    this.setStatusActive(true);
    this.setLevel(LogLevel.INFO);
  }

  public LogMessage(String message) {
    this.setMessage(message);
    this.setProgress(false);
    this.setStatusActive(true);
    this.setLevel(LogLevel.INFO);
  }

  public LogMessage(String message, boolean progress) {
    this.setMessage(message);
    this.setProgress(progress);
    this.setStatusActive(true);
    this.setLevel(LogLevel.INFO);
  }

  public LogLevel getLevel() {
    return level;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Null, empty or whitespace-only text counts as no message; for example, "  " gives false and "
   * a " gives true.
   */
  public boolean hasMessage() {
    return message != null && !message.trim().equals("");
  }

  public boolean isProgress() {
    return progress;
  }

  public boolean isStatusActive() {
    return statusActive;
  }

  public LogMessage setLevel(LogLevel level) {
    this.level = level;
    return this;
  }

  public LogMessage setMessage(String message) {
    this.message = message;
    return this;
  }

  public LogMessage setProgress(boolean progress) {
    this.progress = progress;
    return this;
  }

  public LogMessage setStatusActive(boolean statusActive) {
    this.statusActive = statusActive;
    return this;
  }

  /**
   * Reports hasMessage() under the label isMessageActive, not the raw text check, and prints a
   * null message as "null".
   */
  @Override
  public String toString() {
    return "isStatusActive: " + isStatusActive() + ", " + "isProgress: " + isProgress() + ", " + "isMessageActive: " + hasMessage() + ", " + "message: "
                   + getMessage();
  }
}
