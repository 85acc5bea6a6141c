/*
 * Rebuilds a TextOverlay from a Parcel through its reading constructor; newArray returns an array
 * of nulls of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TextOverlayCreator implements Parcelable.Creator<TextOverlay> {
    @Override
    public TextOverlay createFromParcel(Parcel parcel) {
        return new TextOverlay(parcel);
    }

    @Override
    public TextOverlay[] newArray(int size) {
        return new TextOverlay[size];
    }
}
