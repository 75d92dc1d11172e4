package app.feedback.results;

/**
 * An action run by the speech recognition when it is available.
 */
public interface Command {

    void execute();

    boolean isAvailable();
}
