/*
 * Holds the LocationConf given to the constructor in the public read-only property conf.
 */
package location.config

import pl.lorletix.libraries.location.common.provider.LocationConf

class LocationHolder(conf : LocationConf) {
    public val conf : LocationConf;

    init {
        this.conf = conf;
    }
}
