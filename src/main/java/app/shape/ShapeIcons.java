/*
 * Pairs eight drawable ids from DrawableIds with eight display names by position, each method
 * returning a new array.
 */
package app.shape;

import app.databinding.DrawableIds;

public class ShapeIcons {
    public static int[] getShapeIcons() {
        return (new int[]{
                DrawableIds.ic_oval,
                DrawableIds.ic_circle,
                DrawableIds.ic_triangle,
                DrawableIds.ic_rhombus,
                DrawableIds.ic_square,
                DrawableIds.ic_polygon,
                DrawableIds.ic_star,
                DrawableIds.ic_random
        });
    }

    /**
     * Order matches getShapeIcons, so "Rectangle" sits beside ic_square and "Path" beside
     * ic_random.
     */
    public static String[] getShapeNames() {
        return (new String[]{
                "Oval",
                "Circle",
                "Triangle",
                "Rhombus",
                "Rectangle",
                "Polygon",
                "Star",
                "Path"
        });
    }
}
