/*
 * Pairs a status with a weight. Neither can change after construction because there are no
 * setters, and the boxed Float weight can be null.
 */
package app.status;

public class WeightedStatus {
    private BaseStatus status;
    private Float weight;

    public BaseStatus getStatus() {
        return this.status;
    }

    public Float getWeight() {
        return this.weight;
    }

    public WeightedStatus(BaseStatus status, Float weight) {
        this.status = status;
        this.weight = weight;
    }
}
