/*
 * Gson model of one radio item, mapping JSON keys appView, extra, name and type to fields.
 */
package app.radio.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RadioItem {

    /**
     * Integer rather than int, so a missing appView stays null instead of 0.
     */
    @SerializedName("appView")
    @Expose
    private Integer appView;
    @SerializedName("extra")
    @Expose
    private String extra;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Primitive, so an absent type reads 0; with no setter, it is filled by Gson through
     * reflection.
     */
    @SerializedName("type")
    @Expose
    private int type;

    public Integer getAppView() {
        return appView;
    }

    public void setAppView(Integer appView) {
        this.appView = appView;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

}
