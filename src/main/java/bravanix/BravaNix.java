/*
 * Filters one reading, given the time elapsed since the previous one.
 */
package bravanix;

public interface BravaNix {

    float filter(float lastSpeed, float timeDiff);
}
