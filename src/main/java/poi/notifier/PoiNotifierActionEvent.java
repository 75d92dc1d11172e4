/*
 * Event for an action on a POI notification, carrying the action type, the POI id and, when
 * available, the POI itself.
 */
package poi.notifier;

import app.poi.model2.AbstractPoi;

public class PoiNotifierActionEvent<K extends AbstractPoi> {
    private final K informStatus;
    private final long id;
    private final PoiNotifierActionType type;

    public PoiNotifierActionEvent(K informStatus, PoiNotifierActionType type) {
        this.informStatus = informStatus;
        // The id is read from the POI, so this constructor needs a non-null POI.
        this.id = informStatus.getId();
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public K getInformStatus() {
        return informStatus;
    }

    public PoiNotifierActionType getType() {
        return type;
    }
    
    public PoiNotifierActionEvent(long id, PoiNotifierActionType type) {
        // Id-only form: the POI is left null, so receivers must not rely on getInformStatus.
        this.informStatus = null;
        this.id = id;
        this.type = type;
    }


    public enum PoiNotifierActionType {
        CONFIRM,
        CANCEL,
        CLOSE,
        BRING_TO_FRONT,
        INFORM_VISIBLE,
        MINIMIZE,
        INFORM_BACKGROUND
    }
}
