/*
 * Rebuilds an Overlay from a Parcel through its Parcel constructor; newArray returns an array of
 * nulls of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OverlayCreator implements Parcelable.Creator<Overlay> {
    @Override
    public Overlay createFromParcel(Parcel parcel) {
        return new Overlay(parcel);
    }

    @Override
    public Overlay[] newArray(int size) {
        return new Overlay[size];
    }
}
