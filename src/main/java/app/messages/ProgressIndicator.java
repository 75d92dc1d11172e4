/*
 * Contract for showing or hiding a progress indicator, driven by one boolean flag.
 */
package app.messages;

public interface ProgressIndicator {
    void showProgress(boolean show);
}
