package app.vehicle.message

import app.gps.model.Header
import app.gps.model.PersonalData
import app.message.vehicle.AbstractVehicleRequestMessage
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.dashboard.profile.OwnerMapper
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

/**
 * AddVehicleRequestMessage
 *
 * Wiadomość żądania dodania pojazdu do systemu.
 * Zawiera dane AZTEC pojazdu oraz opcjonalne informacje o różnym właścicielu.
 *
 * @property [aztec] Ciąg AZTEC pojazdu.
 * @property [isOwner] Wartość wskazująca, czy wysyłający wiadomość jest właścicielem pojazdu.
 * @property [isMain] Wartość wskazująca, czy nowy pojazd ma być ustawiony jako referencyjny (_Main_).
 * @property [differentOwner] Dane różnego właściciela przekazane razem z danymi pojazdu.
 */
open class AddVehicleRequestMessage @JvmOverloads constructor(
    open val aztec: String,
    open val isOwner: Boolean?,
    val isMain: Boolean = true,
    var differentOwner: PersonalData? = null,
): AbstractVehicleRequestMessage() {

    /**
     * isActive and isConfirmed are not constructor parameters. Set them before the proto object is
     * built, otherwise false is sent.
     */
    var isActive: Boolean = false

    var isConfirmed: Boolean = false


    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages8.Session3().apply {
            payload = Header(this@AddVehicleRequestMessage).createHeaderAsync()
            label = aztec
            // When isOwner is null the flag is never written, instead of being sent as false.
            isOwner?.let { setFlagged(it) }
            setVisible(isMain)
            setLocked(isActive)
            setPinned(isConfirmed)

            // Owner details are attached only when a different owner was given.
            differentOwner?.let { detail = OwnerMapper.toOwnerDetails(it) }
        }
    }

    /**
     * Zwraca server protokołu komunikacyjnego
     *
     * @return Server dla tego typu wiadomości
     */
    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun toString(): String {
        // isMain, isActive and isConfirmed are left out of this text.
        return "AddVehicleRequestMessage(aztec='$aztec', isOwner=$isOwner, differentOwner=$differentOwner)"
    }
}
