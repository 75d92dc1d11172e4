/*
 * Immutable holder of a layer's type; TILE is the only type defined.
 */
package app.map.layer;

public class LayerConfig {

  private final LayerType type;

  public LayerConfig(LayerType type) {
    this.type = type;
  }

  public LayerType getType() {
    return type;
  }

  public enum LayerType {
    TILE
  }
}
