/*
 * Ranks log severity from DEBUG through WARNING, with value() giving each level's integer rank.
 */
package app.log3;

public enum LogLevel {

  DEBUG(0),
  INFO(1),
  WARNING(2);

  private final int value;

  LogLevel(int value) {
    this.value = value;
  }

  public int value() {
    return value;
  }
}
