/*
 * Holds a list of attachment Uris given at construction and returns that same list from getUris.
 */
package x.c.e.feedback.share;

import android.net.Uri;

import java.util.ArrayList;

public class AttachmentList {

    private ArrayList<Uri> uris;

    public AttachmentList(ArrayList<Uri> uriToLocationToJsonFile){
        this.uris = uriToLocationToJsonFile;
    }

    public ArrayList<Uri> getUris() {
        return uris;
    }
}
