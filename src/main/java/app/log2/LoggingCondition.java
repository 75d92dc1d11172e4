/*
 * Gate asked before logging; CompositeLogger drops every write while isEnabled returns false.
 */
package app.log2;

public interface LoggingCondition {

  boolean isEnabled();
}
