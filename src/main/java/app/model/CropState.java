/*
 * Keeps background settings together with the brightness, contrast and filter ints, and copies
 * them through a Parcel. writeToParcel and the reading constructor handle the five ints in one
 * fixed order and then the two gradient colours as an int array, so both sides must change
 * together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Canvas background that travels in a Parcel: a plain colour, a texture drawable id, or a
 * top-to-bottom gradient of the two gradientColors, where -1 in both means no gradient.
 */
public class CropState implements Parcelable {
    private int color;
    private int texture;
    /**
     * These three fields have no accessors here and only travel through the parcel.
     */
    private int contrast;
    private int filter;
    private int brightness;

    private int[] gradientColors;

    public CropState() {
        // Slots start at 0, not -1, so a new state is not gradient-empty until resetGradientColors
        // runs.
        gradientColors = new int[2];
    }

    protected CropState(Parcel in) {
        color = in.readInt();
        texture = in.readInt();
        brightness = in.readInt();
        contrast = in.readInt();
        filter = in.readInt();

        gradientColors = new int[2];
        in.readIntArray(gradientColors);
    }

    public static final Creator<CropState> CREATOR = new CropStateCreator();

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * position must be 0 or 1; any other index throws ArrayIndexOutOfBoundsException.
     */
    public void setGradientColor(int value, int position) {
        if (gradientColors == null) {
            gradientColors = new int[2];
        }

        gradientColors[position] = value;
    }

    public void setGradientColors(int[] colors) {
        if (gradientColors == null) {
            gradientColors = new int[2];
        }

        // Only colors[0] and colors[1] are copied, and an array shorter than two throws.
        gradientColors[0] = colors[0];
        gradientColors[1] = colors[1];
    }

    public void setTexture(int texture) {
        this.texture = texture;
    }

    public int[] getGradientColors() {
        // Returns the live array, so writes into it change this state.
        return gradientColors;
    }

    public int getTexture() {
        return texture;
    }

    public boolean isGradientEmpty() {
        if (gradientColors == null) {
            return true;
        }

        return gradientColors[0] == -1 && gradientColors[1] == -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void resetGradientColors() {
        gradientColors[0] = -1;
        gradientColors[1] = -1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(color);
        parcel.writeInt(texture);
        parcel.writeInt(brightness);
        parcel.writeInt(contrast);
        parcel.writeInt(filter);

        if (gradientColors != null) {
            parcel.writeIntArray(gradientColors);
        }
    }
}
