/*
 * Serializable contract for an object that exposes one CodeStatus as its service.
 */
package app.dashboard.profile;

import java.io.Serializable;

import app.dashboard.profile.code.CodeStatus;

public interface ServiceHolder extends Serializable {
    CodeStatus getService();
}
