// Stand-in for android.support.media.ExifInterface (the support library's exifinterface, which Picasso's file
// loader reads the photo's orientation with and which no reachable registry serves). It hands the work on to
// the framework's own android.media.ExifInterface; only the members that Picasso calls.
package android.support.media;

import java.io.IOException;

public class ExifInterface {

    private final android.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new android.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
