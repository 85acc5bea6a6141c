/*
 * Rebuilds an ImageRegion from a Parcel through its reading constructor; newArray returns an array
 * of nulls of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageRegionCreator implements Parcelable.Creator<ImageRegion> {
    @Override
    public ImageRegion createFromParcel(Parcel parcel) {
        return new ImageRegion(parcel);
    }

    @Override
    public ImageRegion[] newArray(int size) {
        return new ImageRegion[size];
    }
}
