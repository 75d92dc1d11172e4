/*
 * Changes single parts of the dashboard profile held by UserAccountStore. Each method reads the
 * cached profile, changes it in place and passes it to saveUserProfile. That call stores it as
 * JSON, recomputes the Evlanor flag and reloads a fresh copy.
 */
package app.config.build

import app.dashboard.profile.Statement2
import app.dashboard.profile.TaskReward
import app.gps.model.DistanceSummary
import app.gps.model.AlnozaCard
import app.model.task.invoice.CarDates
import app.telemetry.statement.StatementRecord

object UserProfileUpdater {

    /**
     * Falls back to a new CarDates when the profile has none, so the date updates also work on a
     * profile without dates.
     */
    private fun getVehicleDates(): CarDates {
        val profile = UserAccountStore.getUserProfile()
        return if (profile.hasVehicleDates()) profile.vehicleDates else CarDates()
    }

    fun updateDistances(distances: DistanceSummary) {
        val profile = UserAccountStore.getUserProfile()
        profile.setDistances(distances)
        UserAccountStore.saveUserProfile(profile)
    }

    fun updateAlnozaCard(alnozaCard: AlnozaCard) {
        val profile = UserAccountStore.getUserProfile()
        profile.setAlnozaCard(alnozaCard)
        UserAccountStore.saveUserProfile(profile)
    }

    fun saveVehicleDates(vehicleDates: CarDates) {
        val profile = UserAccountStore.getUserProfile()
        profile.setVehicleDates(vehicleDates)
        UserAccountStore.saveUserProfile(profile)
    }

    // Replaces stored achievements with received ones of the same type
    fun updateAchievements(achievements: List<TaskReward>?) {
        // A null list throws IllegalArgumentException before anything is changed.
        requireNotNull(achievements) { "List cannot be null" }

        val profile = UserAccountStore.getUserProfile()
        val currentAchievements = profile.achievements.toMutableList()
        val removeAchievements = mutableListOf<TaskReward>()
        val addAchievements = mutableListOf<TaskReward>()

        val iterator = achievements.iterator()
        while (iterator.hasNext()) {
            val achievement = iterator.next()
            // A received achievement equal to a stored one is skipped. Otherwise it replaces each
            // stored achievement of the same type, and it is dropped when no stored one shares its
            // type. For example, stored [A type 1] with received [B type 1, C type 2] gives [B].
            if (!currentAchievements.contains(achievement)) {
                for (currentAchievement in currentAchievements) {
                    if (currentAchievement.type == achievement.type) {
                        removeAchievements.add(currentAchievement)
                        addAchievements.add(achievement)
                    }
                }
            }
        }

        // Removals and additions are collected first and applied after the loop, because changing
        // currentAchievements while iterating over it would throw.
        currentAchievements.removeAll(removeAchievements)
        currentAchievements.addAll(addAchievements)

        profile.setAchievements(currentAchievements)
        UserAccountStore.saveUserProfile(profile)
    }

    fun updateInsuranceDate(timestamp: Long) {
        val vehicleDates = getVehicleDates()
        vehicleDates.carPolicyExpirationDate = timestamp
        // The has-date flag follows the timestamp. A positive value sets it, while 0 or a negative
        // value stores the timestamp but clears the flag.
        vehicleDates.setHasPolicyExpirationDate(timestamp > 0)
        saveVehicleDates(vehicleDates)
    }

    fun updateTechInspectionDate(timestamp: Long) {
        val vehicleDates = getVehicleDates()
        vehicleDates.carReviewDate = timestamp
        vehicleDates.setHasCarReviewDate(timestamp > 0)
        saveVehicleDates(vehicleDates)
    }

    fun updateStatements(statementActions: List<StatementRecord>) {
        val actualStatement = UserAccountStore.getUserProfile().statements
        val newStatements = actualStatement.toMutableList()

        for (actionStatement in statementActions) {
            // Membership relies on Statement2 equality built from the type id. An accepted type
            // not yet listed is added, a rejected type that is listed is removed, and any other
            // case leaves the list unchanged.
            val activeStatement = Statement2(actionStatement.type.id)
            val isAdding = actionStatement.isAccepted && !newStatements.contains(activeStatement)
            val isRemoving = !actionStatement.isAccepted && newStatements.contains(activeStatement)

            if (isAdding) {
                newStatements.add(activeStatement)
            } else if (isRemoving) {
                newStatements.remove(activeStatement)
            }
        }

        // Both getUserProfile calls return the same cached object, since no reload happens between
        // them, so the updated statements are the ones saved.
        UserAccountStore.getUserProfile().setStatements(newStatements)
        UserAccountStore.saveUserProfile(UserAccountStore.getUserProfile())
    }
}
