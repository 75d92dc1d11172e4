package cloud.priravo.sdk.action;

import android.net.Uri;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * A campaign action. uuid is the campaign (parent) id, instanceUuid the id of this one delivery;
 * title, content and uri are what a message action shows and opens.
 */
public abstract class Action implements Serializable {

    private final ActionType type;
    private final UUID uuid;
    private final String instanceUuid;
    private final String title;
    private final String content;
    private final String uri;
    private final String payload;
    private final long creationDate;
    private final Date expiryDate;
    private String imageUri;

    protected Action(ActionType type, UUID uuid, String title, String content, Uri uri, String payload, long creationDate, String instanceUuid, Date expiryDate) {
        this.type = type;
        this.uuid = uuid;
        this.title = title;
        this.content = content;
        this.uri = uri == null ? null : uri.toString();
        this.payload = payload;
        this.creationDate = creationDate;
        this.instanceUuid = instanceUuid;
        this.expiryDate = expiryDate;
    }

    public ActionType getType() {
        return type;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getInstanceUuid() {
        return instanceUuid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Uri getUri() {
        return uri == null ? Uri.EMPTY : Uri.parse(uri);
    }

    /**
     * Uri.EMPTY when the action carries no image.
     */
    public Uri getImageUri() {
        return imageUri == null || imageUri.isEmpty() ? Uri.EMPTY : Uri.parse(imageUri);
    }
}
