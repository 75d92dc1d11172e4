/*
 * Decodes a Profile proto into the DashboardView shown on the dashboard. parseFrom4 reads each
 * optional section of the proto, maps it through DashboardMapper into a private field, and raises
 * the matching has-flag when that section is present. It then bundles every field into a
 * DashboardProfile, which is exposed as userProfile.
 */
package app.network.dashboard

import app.dashboard.profile.DashboardMapper
import app.dashboard.profile.DashboardProfile
import app.dashboard.profile.DashboardView
import app.dashboard.profile.Statement2
import app.dashboard.profile.TaskReward
import app.gps.model.DistanceSummary
import app.gps.model.AlnozaCard
import app.model.task.invoice.CarDates
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

class ProfileResponseMessage : ProtobufMessage() {
    /**
     * Because it is lateinit, reading this before parseFrom4 has finished throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userProfile: DashboardView
        private set

    private var hasSettings: Boolean = false
    private var vehicle: VehicleModel? = null
    private var hasVehicleHistory: Boolean = false
    private var settings: AlnozaCard? = null
    private var hasAccountInfo: Boolean = false
    private var accountInfo: CarDates? = null
    private var insuranceInfo: DistanceSummary? = null

    private var hasInsurance: Boolean = false
    private var statements: List<Statement2> = arrayListOf()
    private var otherVehicles: List<VehicleModel> = arrayListOf()
    private var isPremium: Boolean = false
    private var copyright: String? = null
    private var logo: Long = 0L

    private var hasFlagY: Boolean = false
    private var hasFlagX: Boolean = false
    private var hasVehicle: Boolean = false
    private var achievements: List<TaskReward?> = arrayListOf()
    /**
     * Starts empty and is replaced by the mapped children list when children exist; the main
     * vehicle is then appended to whichever list is current.
     */
    private var allVehicles: MutableList<VehicleModel> = arrayListOf()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val profile = Messages3.Profile.parseFrom(buffer)
        this.statements = DashboardMapper.toStatements(profile.entries)
        val parsedHeader = profile.header
        if (parsedHeader != null) {
            hasVehicle = true
            vehicle = DashboardMapper.toVehicle(parsedHeader)
        }
        val records = profile.records
        // Only presence matters here: the records are not mapped, only whether the list is
        // non-empty.
        hasVehicleHistory = records.isNotEmpty()
        val footer = profile.footer
        if (footer != null) {
            hasAccountInfo = true
            accountInfo = DashboardMapper.toVehicleDates(footer)
        }
        val status = profile.status
        if (status != null) {
            hasInsurance = true
            insuranceInfo = DashboardMapper.toDistances(status)
        }
        val error = profile.error
        if (error != null) {
            hasSettings = true
            // The card is built from the text of the error section, and the presence of that
            // section sets hasSettings.
            settings = AlnozaCard(error.text)
        }
        val tag = profile.tags
        if (tag != null) {
            achievements = DashboardMapper.toAchievements(tag)
        }
        val children = profile.children
        if (children != null) {
            otherVehicles = DashboardMapper.toOtherVehicles(children)
            allVehicles = DashboardMapper.toVehicles(children)
        }
        // This append must come after the children step, because that step replaces allVehicles
        // and an earlier append would be lost. With a header and two children, allVehicles ends
        // with three entries and the main vehicle last, while otherVehicles keeps two.
        val mainVehicle = vehicle
        if (mainVehicle != null) {
            allVehicles.add(mainVehicle)
        }

        isPremium = profile.ascending
        val target = profile.cursor
        if (target != null) {
            this.copyright = target.name
            this.logo = target.version
        }

        // The arguments must follow the constructor's parameter order, and many neighbouring
        // parameters share Boolean or nullable types, so a swapped pair would still compile.
        userProfile = DashboardProfile(
            this.statements,
            this.vehicle,
            this.otherVehicles,
            this.hasVehicleHistory,
            this.accountInfo,
            this.insuranceInfo,
            this.settings,
            this.achievements,
            this.hasVehicle,
            this.hasAccountInfo,
            this.hasFlagX,
            this.hasFlagY,
            this.hasInsurance,
            this.hasSettings,
            this.isPremium,
            this.copyright,
            this.logo,
            this.allVehicles
        )
    }
}
