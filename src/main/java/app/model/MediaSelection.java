/*
 * A plain holder that pairs a path string with a list of Uris. The setters keep the given
 * references without copying, and the class has no Parcel support.
 */
package app.model;

import android.net.Uri;

import java.util.List;

public class MediaSelection {
    public String path;
    public List<Uri> uris;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUris(List<Uri> uris) {
        this.uris = uris;
    }

    public List<Uri> getUris() {
        return uris;
    }
}
