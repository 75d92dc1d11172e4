/*
 * Callback contract declaring two no-argument hooks, onAssistantSelect and onDvrSoundSelect, for
 * implementers to handle.
 */
package app.callback;

public interface BackupEventListener {
    void onAssistantSelect();
    void onDvrSoundSelect();
}
