package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Placement of an image on the canvas (sticker angle, scale, size and translation), kept in
 * ImageItem.overlay and replayed as scale, rotate, translate. A fresh one has scale 1.
 */
public class Overlay implements Parcelable {
    public float rotation;
    public float scale = 1f;
    public float size;
    public float translateX;
    public float translateY;

    public Overlay() {
    }

    protected Overlay(Parcel in) {
        rotation = in.readFloat();
        scale = in.readFloat();
        size = in.readFloat();
        translateX = in.readFloat();
        translateY = in.readFloat();
    }

    public static final Creator<Overlay> CREATOR = new OverlayCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(rotation);
        dest.writeFloat(scale);
        dest.writeFloat(size);
        dest.writeFloat(translateX);
        dest.writeFloat(translateY);
    }
}
