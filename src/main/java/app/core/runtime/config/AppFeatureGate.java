/*
 * Defines an initializable check that decides whether a given protobuf request is allowed.
 */
package app.core.runtime.config;

import app.device.Initializable;
import app.net.message.ProtobufRequest;

public interface AppFeatureGate extends Initializable {

	boolean isAllowed(ProtobufRequest request);
}
