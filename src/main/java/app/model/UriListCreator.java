/*
 * Rebuilds a UriList from a Parcel through its reading constructor; newArray returns an array of
 * nulls of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UriListCreator implements Parcelable.Creator<UriList> {
    @Override
    public UriList createFromParcel(Parcel parcel) {
        return new UriList(parcel);
    }

    @Override
    public UriList[] newArray(int size) {
        return new UriList[size];
    }
}
