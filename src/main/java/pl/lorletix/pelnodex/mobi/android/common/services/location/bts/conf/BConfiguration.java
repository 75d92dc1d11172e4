/*
 * Holds a list of BConf entries; fromJSON takes another JSONClass instance, casts it to
 * BConfiguration and takes over its list of models.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location.bts.conf;

import java.io.InputStream;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.JSONClass;

public class BConfiguration extends JSONClass
{
    private List<BConf> models;

    public BConfiguration(InputStream inputStream)
    {
        super(inputStream);
    }

    @Override
    protected <T extends JSONClass> void fromJSON(T t)
    {
        BConfiguration other = (BConfiguration) t;
        // Only the reference is assigned, so both objects share one list and a change made through
        // either is seen by the other.
        this.models = other.models;
    }

    public List<BConf> getModels()
    {
        return models;
    }


}
