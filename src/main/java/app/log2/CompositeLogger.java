/*
 * Forwards log calls to several LogEngine instances. Every method first asks activeCondition and
 * returns if it is disabled, then calls the engines in array order. Plain messages get the tag
 * prefixed as "tag - msg", while keyed values pass through unchanged. Because appendTag changes
 * the tag in place, it affects every later message.
 */
package app.log2;

import app.crashlog.sink.LogEngine;

public abstract class CompositeLogger implements LogEngine {

  /**
   * Field initializers run before constructor bodies, so this is already set when the first
   * constructor assigns it.
   */
  private final LoggingCondition alwaysTrue = new LoggingCondition() {
    @Override
    public boolean isEnabled() {
      return true;
    }
  };

  /**
   * Holds the varargs array itself; if no engines are given, every write does nothing.
   */
  private final LogEngine[] engines;
  private final LoggingCondition activeCondition;

  private String tag;


  public CompositeLogger(String tag, LogEngine... engines) {
    this.tag = tag;
    this.engines = engines;
    this.activeCondition = alwaysTrue;
  }


  /**
   * The condition is asked on every call, so it can turn logging on and off while the app runs.
   */
  public CompositeLogger(String tag, LoggingCondition activeCondition, LogEngine... engines) {
    this.tag = tag;
    this.engines = engines;
    this.activeCondition = activeCondition;
  }

  @Override
  public void write(String msg) {
    if (!activeCondition.isEnabled()) return;

    for (LogEngine e : engines) {
      e.write(tag + " - " + msg);
    }
  }

  @Override
  public void writeDebug(String msg) {
    if (!activeCondition.isEnabled()) return;

    // Debug text needs both conditions and goes through each engine's write, not writeDebug, with
    // the same prefix.
    if (DebugFlags.INSTANCE.isEnabled()) {
      for (LogEngine e : engines) {
        e.write(tag + " - " + msg);
      }
    }
  }

  @Override
  public void writeString(String key, String value) {
    if (!activeCondition.isEnabled()) return;

    for (LogEngine e : engines) {
      e.writeString(key, value);
    }
  }

  @Override
  public void writeBoolean(String key, boolean value) {
    if (!activeCondition.isEnabled()) return;

    for (LogEngine e : engines) {
      e.writeBoolean(key, value);
    }
  }

  @Override
  public void writeLong(String key, long value) {
    if (!activeCondition.isEnabled()) return;

    for (LogEngine e : engines) {
      e.writeLong(key, value);
    }
  }

  @Override
  public void writeDouble(String key, double value) {
    if (!activeCondition.isEnabled()) return;

    for (LogEngine e : engines) {
      e.writeDouble(key, value);
    }
  }

  @Override
  public void writeInt(String key, int value) {
    if (!activeCondition.isEnabled()) return;

    for (LogEngine e : engines) {
      e.writeInt(key, value);
    }
  }

  /**
   * For example, tag "Net" becomes "Net | retry", and message "x" is then written as "Net | retry
   * - x".
   */
  public void appendTag(String s) {
    tag = tag + " | " + s;
  }
}
