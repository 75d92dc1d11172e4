/*
 * Gson data holder for a list of action names stored under the JSON key action_list, with a plain
 * getter and setter.
 */
package app.config.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionList {

    @SerializedName("action_list")
    @Expose
    public List<String> actions;

    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> action) {
        this.actions = action;
    }
}
