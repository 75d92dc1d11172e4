/*
 * An error carrying name, description and status code, with XStream aliases mapping an "error"
 * element and its children onto these fields. Wrapping a throwable keeps only its localized
 * message and leaves all three fields null.
 */
package pl.teldator.autopay.sdk.model.exceptions;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("error")
public class APResponseException extends Exception {

    @XStreamAlias("name")
    public String name;

    @XStreamAlias("description")
    public String description;

    @XStreamAlias("statusCode")
    public String statusCode;

    public APResponseException(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public APResponseException(Throwable e) {
        super(e.getLocalizedMessage());
    }

    public String getDescription() {
        return description;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * False for exceptions built from a throwable unless the fields are set afterwards.
     */
    public boolean hasNameAndDescription() {
        return name != null && description != null;
    }

    public String getName() {
        return name;
    }
}
