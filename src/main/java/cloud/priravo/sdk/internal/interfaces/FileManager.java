package cloud.priravo.sdk.internal.interfaces;

/**
 * Files the SDK keeps for its settings and state (bound to FileManagerImpl); the tree calls no member of it.
 */
public interface FileManager {
}
