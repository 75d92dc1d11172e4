/*
 * Presenter contract narrowed to ProtobufRequest types; declares no members of its own.
 */
package app.cuk.events;

import app.net.message.ProtobufRequest;
import app.dashboard.mvp.PresenterContract;

public interface YuDataSource<N extends ProtobufRequest> extends PresenterContract<N> {
}
