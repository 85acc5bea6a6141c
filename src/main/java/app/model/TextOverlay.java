/*
 * Holds one text overlay: its string, colour, position, bold flag, alignment and opacity, plus two
 * float offset arrays, and copies them through a Parcel. The scalar fields go first in a fixed
 * order that the reading constructor mirrors, and the two arrays follow.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TextOverlay implements Parcelable {
    public String text;
    public int textColor;
    public int posX;
    public int posY;
    public boolean bold;
    public int alignment;
    public int opacity;
    public float[] xOffsets;
    public float[] yOffsets;

    public TextOverlay() {
    }

    protected TextOverlay(Parcel in) {
        text = in.readString();
        textColor = in.readInt();
        posX = in.readInt();
        posY = in.readInt();
        bold = in.readByte() != 0x00;
        alignment = in.readInt();
        opacity = in.readInt();

        // The first int sizes the array, and readFloatArray then reads its own length prefix,
        // which must equal that size. For example, an xOffsets of length 3 is written as 3, then 3
        // again, then three floats.
        xOffsets = new float[in.readInt()];
        in.readFloatArray(xOffsets);

        yOffsets = new float[in.readInt()];
        in.readFloatArray(yOffsets);
    }

    public static final Creator<TextOverlay> CREATOR = new TextOverlayCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(textColor);
        dest.writeInt(posX);
        dest.writeInt(posY);
        dest.writeByte((byte) (bold ? 0x01 : 0x00));
        dest.writeInt(alignment);
        dest.writeInt(opacity);

        // Each array is written as its length followed by its values, matching the reader; a
        // missing array is written as length 0 and comes back empty.
        if (xOffsets != null) {
            dest.writeInt(xOffsets.length);
            dest.writeFloatArray(xOffsets);
        } else {
            dest.writeInt(0);
            dest.writeFloatArray(new float[0]);
        }

        if (yOffsets != null) {
            dest.writeInt(yOffsets.length);
            dest.writeFloatArray(yOffsets);
        } else {
            dest.writeInt(0);
            dest.writeFloatArray(new float[0]);
        }
    }
}
