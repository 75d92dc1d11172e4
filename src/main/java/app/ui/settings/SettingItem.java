/*
 * Holds one settings-list row, with no setters: its label, its image resource id and a target
 * class that SettingsAdapter.getItemClass returns by position.
 */
package app.ui.settings;

public class SettingItem {

  private Class<?> targetClass;
  private String label;
  private int imageResId;

  public SettingItem(Class<?> targetClass, String label, int imageResId) {
    this.targetClass = targetClass;
    this.label = label;
    this.imageResId = imageResId;
  }

  public Class<?> getTargetClass() {
    return targetClass;
  }

  public int getImageResId() {
    return imageResId;
  }

  public String getLabel() {
    return label;
  }

}
