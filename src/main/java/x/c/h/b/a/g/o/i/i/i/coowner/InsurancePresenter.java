/*
 * Contract for a presenter that starts and stops its backing work and submits an insurance offer.
 */
package x.c.h.b.a.g.o.i.i.i.coowner;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

public interface InsurancePresenter {

    void uninitialize();

    void initialize();

    void submitOffer(InsuranceOffer offer);
}
