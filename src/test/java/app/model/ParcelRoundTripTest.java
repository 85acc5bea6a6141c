/*
 * Round-trips four model types through an Android Parcel via their CREATOR objects and checks what
 * comes back, including how null and empty values return.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /** Writes value then a sentinel, reads both back: a reader out of step with its writer breaks the sentinel. */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.writeString("end");
            // Rewinds so the creator reads what was just written. Without this, reading would
            // begin past the sentinel.
            parcel.setDataPosition(0);
            T copy = creator.createFromParcel(parcel);
            assertEquals("end", parcel.readString());
            return copy;
        } finally {
            // Recycling in finally returns the parcel even when an assertion fails.
            parcel.recycle();
        }
    }

    @Test
    public void cropStateKeepsColorTextureAndGradientOrEmptiness() {
        CropState state = new CropState();
        state.setColor(90);
        state.setTexture(3);
        state.setGradientColors(new int[]{12, 34});
        CropState copy = roundTrip(state, CropState.CREATOR);
        assertEquals(90, copy.getColor());
        assertEquals(3, copy.getTexture());
        assertArrayEquals(new int[]{12, 34}, copy.getGradientColors());
        assertFalse(copy.isGradientEmpty());

        // The same instance is written again after the reset. The copy must report an empty
        // gradient, so emptiness must survive the parcel.
        state.resetGradientColors();
        assertTrue(roundTrip(state, CropState.CREATOR).isGradientEmpty());
    }

    @Test
    public void imageRegionKeepsUrisColourAndAlphaWithANullTarget() {
        ImageRegion region = new ImageRegion();
        region.source = Uri.parse("content://media/external/images/1");
        region.backgroundColor = 0xFF336699;
        region.alpha = 128;
        ImageRegion copy = roundTrip(region, ImageRegion.CREATOR);
        assertEquals(region.source, copy.source);
        // target was never set, so a null Uri is written between other fields. A misread there
        // would shift the colour, alpha and sentinel checks.
        assertNull(copy.target);
        assertEquals(0xFF336699, copy.backgroundColor);
        assertEquals(128, copy.alpha);
    }

    @Test
    public void textOverlayKeepsEveryFieldAndBothOffsetArraysEvenMissingOnes() {
        TextOverlay overlay = new TextOverlay();
        overlay.text = "Star";
        overlay.textColor = 0xff00ff00;
        overlay.posX = 7;
        overlay.posY = 9;
        overlay.bold = true;
        overlay.alignment = 2;
        overlay.opacity = 128;
        overlay.xOffsets = new float[]{1f, 2.5f, 3f};
        overlay.yOffsets = new float[]{4f, 5f};
        TextOverlay copy = roundTrip(overlay, TextOverlay.CREATOR);
        assertEquals(Arrays.asList("Star", 0xff00ff00, 7, 9, true, 2, 128),
                Arrays.asList(copy.text, copy.textColor, copy.posX, copy.posY, copy.bold, copy.alignment, copy.opacity));
        assertArrayEquals(overlay.xOffsets, copy.xOffsets, 0f);
        assertArrayEquals(overlay.yOffsets, copy.yOffsets, 0f);
        // a Rectangle overlay item has no offsets
        overlay.xOffsets = overlay.yOffsets = null;
        // Null offset arrays come back as empty arrays, not null, so length 0 is expected.
        assertEquals(0, roundTrip(overlay, TextOverlay.CREATOR).xOffsets.length);
    }

    @Test
    public void uriListKeepsItsUrisAndANullListStaysNull() {
        UriList list = new UriList();
        list.setUris(Arrays.asList(Uri.parse("file:///a.jpg"), Uri.parse("content://b/2")));
        assertEquals(list.getUris(), roundTrip(list, UriList.CREATOR).getUris());
        // A list never given Uris reads back as null, unlike the overlay offsets, which read back
        // empty.
        assertNull(roundTrip(new UriList(), UriList.CREATOR).getUris());
    }
}
