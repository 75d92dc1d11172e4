package app.message.vehicle;

import app.net.message.ProtobufRequest;

/**
 * Overridable vehicle request.
 */
public abstract class AbstractVehicleRequestMessage extends ProtobufRequest
{
}
