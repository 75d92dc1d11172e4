/*
 * Holds one named entry; fromJSON takes another JSONClass instance, casts it to BConf and copies
 * its name into this object.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location.bts.conf;

import java.io.InputStream;

import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.JSONClass;

public class BConf extends JSONClass {

    private String name;

    protected BConf(InputStream inputStream)
    {
        super(inputStream);
    }

    @Override
    protected <T extends JSONClass> void fromJSON(T t) {
        // The cast throws ClassCastException when t is not a BConf.
        BConf other =(BConf) t;
        this.name = other.name;
    }

    public String getName() {
        return name;
    }
}
