/*
 * Gson-serialized user summary for the report: an id, an email, and lists of owned and shared
 * device numbers.
 */
package me.ixnobex.sdk.logs.report.model.json.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class User {
    @SerializedName("id")
    public long id;
    @SerializedName("devices")
    public List<Long> deviceNumbers = new ArrayList<>();
    @SerializedName("shared")
    public List<Long> sharedDevices = new ArrayList<>();
    @SerializedName("email")
    public String email;

    public void addUserDeviceNumber(long number){
        deviceNumbers.add(number);
    }

    public void addUserSharedDeviceNumber(long number){
        sharedDevices.add(number);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(long id) {
        this.id = id;
    }
}
