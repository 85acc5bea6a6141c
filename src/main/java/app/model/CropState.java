package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Editing state that travels in a Parcel. cropPoints holds two values, and -1 in both means no
 * crop.
 */
public class CropState implements Parcelable {
    private int rotation;
    private int scale;
    private int contrast;
    private int filter;
    private int brightness;

    private int[] cropPoints;

    public CropState() {
        cropPoints = new int[2];
    }

    /**
     * Fields are read in the same order writeToParcel writes them, with brightness before
     * contrast. Reordering either side shifts every later value.
     */
    protected CropState(Parcel in) {
        rotation = in.readInt();
        scale = in.readInt();
        brightness = in.readInt();
        contrast = in.readInt();
        filter = in.readInt();

        cropPoints = new int[2];
        // readIntArray fills this existing two-element array.
        in.readIntArray(cropPoints);
    }

    public static final Creator<CropState> CREATOR = new CropStateCreator();

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * position must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
     */
    public void setCropPoint(int value, int position) {
        if (cropPoints == null) {
            cropPoints = new int[2];
        }

        cropPoints[position] = value;
    }

    /**
     * Only the first two entries are copied, and the caller's array is not kept.
     */
    public void setCropPoints(int[] points) {
        if (cropPoints == null) {
            cropPoints = new int[2];
        }

        cropPoints[0] = points[0];
        cropPoints[1] = points[1];
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int[] getCropPoints() {
        return cropPoints;
    }

    public int getScale() {
        return scale;
    }

    public boolean isCropEmpty() {
        if (cropPoints == null) {
            return true;
        }

        // A new CropState holds 0,0, which counts as not empty; only -1 in both slots is empty.
        return cropPoints[0] == -1 && cropPoints[1] == -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void resetCropPoints() {
        cropPoints[0] = -1;
        cropPoints[1] = -1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(rotation);
        parcel.writeInt(scale);
        parcel.writeInt(brightness);
        parcel.writeInt(contrast);
        parcel.writeInt(filter);

        if (cropPoints != null) {
            parcel.writeIntArray(cropPoints);
        }
    }
}
