/*
 * Describes one image in the editor: its source and thumbnail Uris, text fields, layout numbers
 * and optional overlays, and it copies itself through a Parcel. The reading constructor takes the
 * thirteen fields in exactly the order writeToParcel writes them, so adding or moving a field on
 * one side without the other shifts every later read.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {
    public Uri uri;
    public Uri thumbnailUri;

    public String name;
    public String mimeType;

    public String tag;
    public String caption;

    public int backgroundColor;
    public int height;

    public boolean locked;
    public int orientation;
    public float scale;

    public Overlay overlay;
    public TextOverlay textOverlay;

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        // readValue returns null where writeValue wrote null, so absent Uris and overlays survive
        // the round trip.
        uri = (Uri) in.readValue(Uri.class.getClassLoader());
        thumbnailUri = (Uri) in.readValue(Uri.class.getClassLoader());
        name = in.readString();
        backgroundColor = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        // locked travels as one byte, and any nonzero byte reads as true.
        locked = in.readByte() != 0x00;
        caption = in.readString();
        tag = in.readString();
        mimeType = in.readString();
        scale = in.readFloat();
        overlay = (Overlay) in.readValue(Overlay.class.getClassLoader());
        textOverlay = (TextOverlay) in.readValue(TextOverlay.class.getClassLoader());
    }

    public static final Creator<ImageItem> CREATOR = new ImageItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(uri);
        dest.writeValue(thumbnailUri);
        dest.writeString(name);
        dest.writeInt(backgroundColor);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeByte((byte) (locked ? 0x01 : 0x00));
        dest.writeString(caption);
        dest.writeString(tag);
        dest.writeString(mimeType);
        dest.writeFloat(scale);
        dest.writeValue(overlay);
        dest.writeValue(textOverlay);
    }
}
