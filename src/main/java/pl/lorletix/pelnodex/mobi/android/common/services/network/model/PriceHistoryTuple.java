/*
 * Holds one label and integer value copied from a PriceHistoryTupleProto; without setters, both
 * stay as read at construction.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import pl.lorletix.protocol.messages.PriceHistoryMessages;

public class PriceHistoryTuple {

    private String label;
    private int value;

    public PriceHistoryTuple(PriceHistoryMessages.PriceHistoryTupleProto priceHistoryTupleProto) {
        this.label = priceHistoryTupleProto.getLabel();
        this.value = priceHistoryTupleProto.getValue();
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
