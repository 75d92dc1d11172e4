package cloud.priravo.sdk.internal.interfaces;

/**
 * Handlers the SDK posts its timed work on (bound to HandlerManagerImpl); the tree calls no member of it.
 */
public interface HandlerManager {
}
