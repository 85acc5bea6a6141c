/*
 * Plain JUnit checks of ShapeLayout's vertex arithmetic. Each method returns x or y coordinates
 * for a box size, found by shape name, built as a regular polygon, derived from two base angles,
 * or taken from a numbered preset.
 */
package app.quarinia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShapeLayoutTest {
    private final ShapeLayout layout = new ShapeLayout();

    /** ShapeRenderer pairs the x walk (shapeXByName) with the y walk (shapeYByName) per vertex. */
    @Test
    public void everyRendererShapeHasMatchingXAndYVertexCounts() {
        String[][] groups = {{"Triangle"}, {"Pentagon", "Pentagram"}, {"Hexagon", "Hexagram"},
                {"Octagon", "Octagram", "OctoCluster"}, {"EnneaCluster", "Enneagram"}};
        // counts[g] is the vertex count expected for every name in groups[g], and both coordinate
        // arrays must have that length.
        int[] counts = {3, 5, 6, 8, 9};
        for (int g = 0; g < groups.length; g++) {
            for (String name : groups[g]) {
                float[] x = layout.shapeXByName(name, 100);
                float[] y = layout.shapeYByName(name, 100);
                assertNotNull(name, x);
                assertNotNull(name, y);
                assertEquals(name, counts[g], x.length);
                assertEquals(name, counts[g], y.length);
            }
        }
    }

    @Test
    public void unknownShapeNamesGiveNullSoTheRendererSkipsThem() {
        assertNull(layout.shapeXByName("Love", 100));
        assertNull(layout.shapeYByName("Circle", 100));
    }

    @Test
    public void triangleByNameIsUprightWithApexAtTopCentre() {
        assertArrayEquals(new float[]{0, 100, 50}, layout.shapeXByName("Triangle", 100), 0f);
        assertArrayEquals(new float[]{100, 100, 0}, layout.shapeYByName("Triangle", 100), 0f);
    }

    /** The centring shift must leave equal margins on both sides of the polygon, across and down. */
    @Test
    public void regularPolygonIsCentredInsideTheBox() {
        float[] x = layout.regularPolygonX(5, 100);
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (float v : x) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        assertEquals(100 - max, min, 1e-3f);
        // A pentagon's width across is r(1 + cos 36°) with r half the box. For 100 this is 50 ×
        // 1.809 ≈ 90.45.
        assertEquals(100 * (1 + Math.cos(Math.toRadians(36))) / 2, max - min, 1e-3f);
        // The vertical check goes through the Hexagon name lookup, so centring is also tested on
        // that path.
        float[] y = layout.shapeYByName("Hexagon", 100);
        min = Float.MAX_VALUE;
        max = -Float.MAX_VALUE;
        for (float v : y) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        assertEquals(100 - max, min, 1e-3f);
    }

    @Test
    public void triangleApexFollowsTheBaseAngles() {
        assertEquals(50f, layout.triangleX(60, 60, 100)[2], 1e-3f);
        // A 90° angle at the left end puts the apex straight above x 0, and a 90° angle at the
        // right end puts it above x 100.
        assertEquals(0f, layout.triangleX(90, 45, 100)[2], 1e-3f);
        assertEquals(100f, layout.triangleX(45, 90, 100)[2], 1e-3f);
        // the apex sits above the base: y 13.4 for an equilateral triangle on a 100 px base at y 100
        assertArrayEquals(new float[]{100, 100, 13.4f}, layout.triangleY(60, 60, 100), 0.1f);
    }

    @Test
    public void trianglePresetsZeroAndOnePutTheApexAtTopCentreAndTopLeft() {
        assertArrayEquals(new float[]{100, 100, 0}, layout.presetTriangleY(100, 0), 0f);
        assertArrayEquals(new float[]{0, 100, 50}, layout.presetTriangleX(100, 0), 0f);
        // Preset 1 differs from preset 0 in the apex x: 0 instead of 50, above the left base
        // corner.
        assertArrayEquals(new float[]{0, 100, 0}, layout.presetTriangleX(100, 1), 0f);
    }

    @Test
    public void rhombusOutlineIsInsetByATenthOnOppositeCorners() {
        // The expected values take a tenth of 105 as 10. The top edge runs from (10, 0) to (105,
        // 0), and the bottom edge from (95, 105) back to (0, 105).
        assertArrayEquals(new float[]{10, 105, 95, 0}, layout.parallelogramX(105), 0f);
        assertArrayEquals(new float[]{0, 0, 105, 105}, layout.parallelogramY(105), 0f);
    }
}
