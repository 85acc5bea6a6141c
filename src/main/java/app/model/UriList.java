/*
 * Wraps a list of Uris and copies it through a Parcel, with a leading byte that keeps a null list
 * apart from an empty one.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UriList implements Parcelable {
    List<Uri> uris;

    public UriList() {
    }

    protected UriList(Parcel in) {
        // Byte 1 means a list follows, and an empty list comes back as an empty ArrayList. A null
        // list was written as byte 0 alone and stays null.
        if (in.readByte() == 0x01) {
            uris = new ArrayList<>();
            in.readList(uris, Uri.class.getClassLoader());
        } else {
            uris = null;
        }
    }

    public static final Creator<UriList> CREATOR = new UriListCreator();

    public List<Uri> getUris() {
        return uris;
    }

    public void setUris(List<Uri> uris) {
        this.uris = uris;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (uris == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(uris);
        }
    }
}
