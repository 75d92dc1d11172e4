/*
 * Adds no methods to PresenterContract; it only restates the request type bound.
 */
package app.dashboard.channels;

import app.dashboard.mvp.PresenterContract;
import app.net.message.ProtobufRequest;

public interface ModelPresenter<N extends ProtobufRequest> extends PresenterContract<N> {
}
