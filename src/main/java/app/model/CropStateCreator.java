/*
 * Rebuilds a CropState from a Parcel through its reading constructor; newArray returns an array of
 * nulls of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CropStateCreator implements Parcelable.Creator<CropState> {
    @Override
    public CropState createFromParcel(Parcel parcel) {
        return new CropState(parcel);
    }

    @Override
    public CropState[] newArray(int size) {
        return new CropState[size];
    }
}
