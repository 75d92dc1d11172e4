package app.payment.model;

import d.b.m0;

import java.io.Serializable;

import app.payment.model.type.PageEvent;

/**
 * Immutable, serializable holder for a single page event.
 */
public final class PageEventMessage implements Serializable {

    public final PageEvent event;

    public PageEventMessage(@m0 final PageEvent event) {
        this.event = event;
    }

    public PageEvent getEvent() {
        return event;
    }

}
