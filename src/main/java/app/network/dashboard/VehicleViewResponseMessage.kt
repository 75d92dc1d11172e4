package app.network.dashboard

import app.dashboard.profile.DashboardMapper
import app.model.task.invoice.InsuranceData
import app.net.message.PassthroughMessage
import app.proto.messages2.Messages3
import app.roadservice.model.VehicleParseResult
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

class VehicleViewResponseMessage : PassthroughMessage(), InsuranceData {
    override var vehicle: VehicleModel? = null
        private set
    var insuranceEndDate: Long = 0
        private set
    /**
     * The InsuranceData dates come from this message's fields: carReviewDate returns
     * insuranceEndDate and carPolicyExpirationDate returns servicingEndDate.
     */
    override val carReviewDate: Long
        get() = insuranceEndDate
    override val carPolicyExpirationDate: Long
        get() = servicingEndDate
    /**
     * True as soon as a vehicle is set, whether by parsing or by setVehicle.
     */
    override val isInsured: Boolean
        get() = vehicle != null
    override var policy: VehicleParseResult = VehicleParseResult.NOT_PARSED
        private set
    var servicingEndDate: Long = 0
        private set

    var refValue: Long = 0
        private set
    var mileage: Int = 0
        private set
    var expensesCount: Int = 0
        private set
    var expensesSum: Long = 0
        private set

    override fun setVehicle(carModel: VehicleModel): VehicleModel {
        vehicle = carModel
        return carModel
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = Messages3.Options2.parseFrom(buffer)
        // Fields absent from the proto keep their current values, which are 0 or NOT_PARSED on a
        // fresh instance.
        if (response.hasMode()) this.policy = VehicleParseResult.valueOf(response.mode)
        if (response.hasTimeoutMillis()) insuranceEndDate = response.timeoutMillis
        if (response.hasMaxSize()) servicingEndDate = response.maxSize
        val parsedVehicle = response.header
        // Without a header, a vehicle set earlier through setVehicle is kept.
        if (parsedVehicle != null) vehicle = DashboardMapper.toVehicle(parsedVehicle)
        if (response.hasTtl()) refValue = response.ttl
        if (response.hasRetries()) mileage = response.retries
        // Both expense values are taken only when metadata is present; otherwise both stay as they
        // were.
        response.metadata?.let {
            expensesCount = it.level
            expensesSum = it.timestamp
        }
    }

    /**
     * refValue and mileage are not included.
     */
    override fun toString(): String {
        return "VehicleViewResponseMessage{" +
                ", vehicleModel=" + vehicle?.toString() +
                ", insuranceEndDate=" + carReviewDate +
                ", servicingEndDate=" + servicingEndDate +
                ", parseVehicleStatus=" + policy +
                ", expenses={Count=" + expensesCount + ", Sum=" + expensesSum + "}" +
                '}'
    }
}
