package pl.lorletix.pelnodex.mobi.android.common.services.portal.model;

import java.io.Serializable;

/**
 * Registration data the portal hands back for a new account; the portal account service passes it
 * to its listeners as it is. The callers read none of its fields.
 */
public class RegisterData implements Serializable {
    private static final long serialVersionUID = 1L;
}
