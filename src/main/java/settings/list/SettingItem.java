/*
 * Holds a target class, a display name and an image resource id for one settings row, set in the
 * constructor and only read afterwards.
 */
package settings.list;

public class SettingItem {
    private Class<?> type;
    private String name;
    private int imageResId;

    public SettingItem(Class<?> type, String name, int imageResId) {
        this.type = type;
        this.name = name;
        this.imageResId = imageResId;
    }

    public Class<?> getType() {
        return type;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getName() {
        return name;
    }
}
