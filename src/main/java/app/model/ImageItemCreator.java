/*
 * Rebuilds an ImageItem from a Parcel through its reading constructor; newArray returns an array
 * of nulls of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageItemCreator implements Parcelable.Creator<ImageItem> {
    @Override
    public ImageItem createFromParcel(Parcel parcel) {
        return new ImageItem(parcel);
    }

    @Override
    public ImageItem[] newArray(int size) {
        return new ImageItem[size];
    }
}
