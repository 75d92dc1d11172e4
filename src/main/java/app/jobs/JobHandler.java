/*
 * One entry point a fired job runs, given the data string it was scheduled with.
 */
package app.jobs;

public interface JobHandler {
    void handle(String dataJson);
}
