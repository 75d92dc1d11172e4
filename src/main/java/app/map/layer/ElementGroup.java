/*
 * Pairs an ElementType2 with an enabled flag that starts false and has no setter here.
 */
package app.map.layer;

public class ElementGroup {
  private ElementType2 elementType;
  private boolean enabled;

  public ElementGroup(ElementType2 elementType) {
    this.elementType = elementType;
  }

  public ElementType2 getElementType() {
    return elementType;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public enum ElementType2 {
    MARKER_VIEWS,
    LAYERS
  }
}
