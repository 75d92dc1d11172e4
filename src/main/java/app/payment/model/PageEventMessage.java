/*
 * Serializable wrapper carrying one PageEvent, which is readable both as a public final field and
 * through a getter.
 */
package app.payment.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

import app.payment.model.type.PageEvent;

public final class PageEventMessage implements Serializable {

    public final PageEvent event;

    public PageEventMessage(@NonNull final PageEvent event) {
        this.event = event;
    }

    public PageEvent getEvent() {
        return event;
    }

}
