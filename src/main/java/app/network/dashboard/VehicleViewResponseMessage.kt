/*
 * Decodes an Options2 proto into vehicle view data and exposes part of it through the
 * InsuranceData interface. parseFrom4 copies each field only when the proto reports it present, so
 * absent fields keep their defaults: 0 for numbers, NOT_PARSED for the status and null for the
 * vehicle. The vehicle can also be supplied later through setVehicle.
 */
package app.network.dashboard

import app.dashboard.profile.DashboardMapper
import app.model.task.invoice.InsuranceData
import app.net.message.PassthroughMessage
import app.proto.messages2.Messages3
import app.roadservice.model.VehicleParseResult
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

class VehicleViewResponseMessage : PassthroughMessage(), InsuranceData {
    private var vehicleModel: VehicleModel? = null
    var insuranceEndDate: Long = 0
        private set
    /**
     * The InsuranceData dates come from this message's fields: carReviewDate returns
     * servicingEndDate and carPolicyExpirationDate returns insuranceEndDate.
     */
    override fun getCarReviewDate(): Long = servicingEndDate
    override fun getCarPolicyExpirationDate(): Long = insuranceEndDate
    /**
     * True once a vehicle exists, whether it came from the parsed header or from setVehicle.
     */
    override fun isInsured(): Boolean = vehicleModel != null
    private var parseStatus: VehicleParseResult = VehicleParseResult.NOT_PARSED
    override fun getPolicy(): VehicleParseResult = parseStatus
    override fun getVehicle(): VehicleModel? = vehicleModel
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

    /**
     * Returns its argument, so the caller can go on using the stored model directly.
     */
    override fun setVehicle(carModel: VehicleModel): VehicleModel {
        vehicleModel = carModel
        return carModel
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = Messages3.Options2.parseFrom(buffer)
        if (response.hasMode()) this.parseStatus = VehicleParseResult.valueOf(response.mode)
        // The proto field names do not describe these values: timeoutMillis holds the insurance
        // end date and maxSize holds the servicing end date.
        if (response.hasTimeoutMillis()) insuranceEndDate = response.timeoutMillis
        if (response.hasMaxSize()) servicingEndDate = response.maxSize
        val parsedVehicle = response.header
        if (parsedVehicle != null) vehicleModel = DashboardMapper.toVehicle(parsedVehicle)
        if (response.hasTtl()) refValue = response.ttl
        if (response.hasRetries()) mileage = response.retries
        // Both expense values come from the metadata block, with level as the count and timestamp
        // as the sum; without metadata, both stay 0.
        response.metadata?.let {
            expensesCount = it.level
            expensesSum = it.timestamp
        }
    }

    /**
     * refValue and mileage are left out of this text.
     */
    override fun toString(): String {
        return "VehicleViewResponseMessage{" +
                ", vehicleModel=" + vehicleModel?.toString() +
                ", insuranceEndDate=" + insuranceEndDate +
                ", servicingEndDate=" + servicingEndDate +
                ", parseVehicleStatus=" + parseStatus +
                ", expenses={Count=" + expensesCount + ", Sum=" + expensesSum + "}" +
                '}'
    }
}
