/*
 * Describes a task reward read through Gson under explicit JSON names, and is Java-serializable.
 */
package app.dashboard.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the TaskType field by constant name by default, not by the numeric value the enum
 * carries.
 */
class TaskReward(@SerializedName("completedValue") val completedValue: Int, @SerializedName("group") val group: Int, @SerializedName("repeatability") val repeatability: Int, @SerializedName("defaultValue") val defaultValue: Int, @SerializedName("type") val type: TaskType) : Serializable
