/*
 * Plain data holder that XStream fills from a blikAM element, mapping its blikAMKey and
 * blikAMLabel children to key and label.
 */
package app.payment.model2;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("blikAM")
public class BlikAm {

    @XStreamAlias("blikAMKey")
    public String key;

    @XStreamAlias("blikAMLabel")
    public String label;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
