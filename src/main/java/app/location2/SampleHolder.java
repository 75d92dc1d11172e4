/*
 * Mutable holder for a LinkedList of ILocation samples; the constructor and setter store the given
 * list reference, and the getter returns that same list.
 */
package app.location2;

import java.util.LinkedList;

import pl.lorletix.libraries.events.model.ILocation;

public class SampleHolder {
    private LinkedList<ILocation> samples = new LinkedList<>();

    public SampleHolder(LinkedList<ILocation> samples) {
        this.samples = samples;
    }

    public LinkedList<ILocation> getSamples() {
        return samples;
    }

    public void setSamples(LinkedList<ILocation> samples) {
        this.samples = samples;
    }
}
