package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageRegion implements Parcelable {
    public Uri source;
    public Uri target;
    public String label;
    public int backgroundColor;
    public int alpha;

    public ImageRegion() {
    }

    /**
     * Reads source, target, backgroundColor and alpha in write order. label is not in the parcel,
     * so a parcelled copy has a null label.
     */
    protected ImageRegion(Parcel in) {
        source = (Uri) in.readValue(Uri.class.getClassLoader());
        target = (Uri) in.readValue(Uri.class.getClassLoader());
        backgroundColor = in.readInt();
        alpha = in.readInt();
    }

    public static final Creator<ImageRegion> CREATOR = new ImageRegionCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(source);
        dest.writeValue(target);
        dest.writeInt(backgroundColor);
        dest.writeInt(alpha);
    }
}
