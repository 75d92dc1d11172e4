/*
 * Builds a tree of logger nodes, where each node holds a logger context, a table of children keyed
 * by name and a link to its parent.
 */
package logging.hierarchy;

import java.util.Hashtable;

public class LoggerNode extends logbackend.lib.main.core.tree.NamedNode {
  /**
   * Keyed by each child's getName(), and Hashtable rejects null keys, so an unnamed child cannot
   * be added.
   */
  private Hashtable<String, LoggerNode> children = new Hashtable<String, LoggerNode>(17);
  private logging.api.impl.LoggerContext logger;
  private LoggerNode parent;

  // addChild
  public void addChild(LoggerNode node) {
    // A later child with the same name replaces the earlier one, and the child's parent link is
    // left unchanged.
    this.children.put(node.getName(), node);
  }

  // getChild
  public LoggerNode getChild(String name) {
    return children.get(name);
  }

  // getLogger
  public logging.api.impl.LoggerContext getLogger() {
    return logger;
  }

  // getParent
  public LoggerNode getParent() {
    return parent;
  }

  /**
   * Clears only this node's own child table, then resets its backend logger to DEBUG, so the
   * logger must be non-null.
   */
  public void reset() {
    this.children.clear();
    this.logger.getBackendLogger().reset();
    this.logger.getBackendLogger().setLevel(logbackend.lib.main.core.Level.DEBUG);
  }

  // the unique parent
  public void setParent(LoggerNode parent) {
    this.parent = parent;
  }

  public LoggerNode(String name, logging.api.impl.LoggerContext logger) {
    this.name = name;
    this.logger = logger;
  }

  public LoggerNode(String name, LoggerNode parent) {
    this.name = name;
    this.parent = parent;
    // A fresh backend logger is created under this node's name.
    this.logger = new logging.api.impl.LoggerContext(new logbackend.lib.main.core.Logger(name));
  }

  public LoggerNode(String name, logging.api.impl.LoggerContext logger, LoggerNode parent) {
    this.name = name;
    this.logger = logger;
    this.parent = parent;
  }
}
