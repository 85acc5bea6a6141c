package app.quarinia;

public class ShapeLayout {

    /**
     * Returns x-coordinates of a four-corner outline inset by a tenth of w. Integer division:
     * w=105 gives 10, 105, 95, 0.
     */
    public float[] parallelogramX(int w){
        float[] vert = new float[4];
        int part = w/10;
        vert[0] = part; // top left
        vert[1] = w; // top right
        vert[2] = w-part; // bottom right
        vert[3] = 0; // bottom left
        return vert;
    }

    /**
     * Third value is the apex x over a base of length w with base angles a and b in degrees. For
     * a=b=60, w=100: 100·0.5·0.866/0.866 = 50. a+b must stay below 180.
     */
    public float[] triangleX(float a, float b, int w){
        float[] c = new float[3];
        // Top Left
        c[0] = 0;
        // Top Right
        c[1] = w;
        // Bottom
        float o = (float) (w* Math.cos(Math.PI*a/180) * Math.sin(Math.PI*b/180) / Math.sin(Math.PI*(180-a-b)/180));
        c[2] = o;
        return c;
    }

    /**
     * Third value uses sin(a) instead of cos(a) for the apex height h and gives the apex y, w - h,
     * above the base at y = w. For a=b=60, w=100 it is about 13.4.
     */
    public float[] triangleY(float a, float b, int w){
        float[] c = new float[3];
        // Left
        c[0] = w;
        // Right
        c[1] = w;
        // Apex
        c[2] = w - (float) (w* Math.sin(Math.PI*a/180) * Math.sin(Math.PI*b/180) / Math.sin(Math.PI*(180-a-b)/180));
        return c;
    }

    public float[] presetTriangleX(int w, int side) {
        float[] c = new float[3];
        // Top Left
        c[0] = 0;
        // Top Right
        c[1] = w;
        // Odd widths round down (w=101 gives 50). Any other side value leaves c[2] at 0.
        switch (side) {
            case 0:
                // mid - left
                c[2] = w / 2;
                break;
            case 1:
                // 0 - left
                c[2] = 0;
                break;
            case 2:
                c[2] = w / 2;
                break;
        }
        return c;
    }

    public float[] presetTriangleY(int w, int side) {
        float[] c = new float[3];
        // Right
        c[0] = w;
        // Bottom
        c[1] = w;
        // Every case yields {w, w, 0}.
        switch (side) {
            case 0:
                // 0 - right
                c[2] = 0;
                break;
            case 1:
                // 0 - left
                c[2] = 0;
                break;
            case 2:
                c[2] = 0;
                break;
        }
        return c;
    }

    public float[] parallelogramY(int w) {
        float[] c = new float[4];
        // Top Left
        c[0] = 0;
        // Top Right
        c[1] = 0;
        // Bottom
        c[2] = w;
        // Bottom
        c[3] = w;
        return c;
    }

    /**
     * X-coordinates of a side-vertex polygon on a circle of radius w/2 centred at w/2. It starts
     * at the interior angle and steps 2π/side. For side=4, w=100: 50, 0, 50, 100.
     */
    public float[] regularPolygonX(int side, int w) {
        float offset = w / 2.0f;
        // Integer division, so for odd w the radius is half a pixel below offset.
        float r =  w / 2; // Radius
        double d = Math.PI *2 / side; // delta
        double s = this.interiorAngle(side); // start angle
        float[] vert = new float[side];
        // Every vertex lies inside 0..w, so the minimum starts at w and the maximum at 0.
        double minX = w;
        double maxX = 0f;
        for (int i = 0; i < vert.length; i++) {
            vert[i] = (float) (r * Math.cos(s)) + offset;
            if(vert[i] < minX){
                minX = vert[i];
            }
            if(vert[i] > maxX){
                maxX = vert[i];
            }

            s = s + d;
        }

        // Half the gap between the left and right margins. It is taken as absolute, so the shift
        // is always rightward.
        float dX = (float) Math.abs((minX- (w-maxX))/2);

        for (int i = 0; i < vert.length; i++) {
            vert[i] = vert[i] + dX;
        }

        return vert;
    }

    /**
     * Same walk as regularPolygonX but with sine, giving the vertical coordinate of each vertex.
     */
    public float[] regularPolygonY(int side, int w) {
        float[] vert = new float[side];
        float offset = w / 2.0f;
        float r =  w / 2; // Radius
        double d = Math.PI *2 / side; // delta
        double s = this.interiorAngle(side); // start angle
        // Every vertex lies inside 0..w, so the minimum starts at w and the maximum at 0.
        double minX = w;
        double maxX = 0f;

        for (int i = 0; i < vert.length; i++) {
            vert[i] = (float) (r * Math.sin(s)) + offset;
            s = s + d;
            if(vert[i] < minX){
                minX = vert[i];
            }
            if(vert[i] > maxX){
                maxX = vert[i];
            }
        }

        float dX = (float) Math.abs((minX- (w-maxX))/2);
        for (int i = 0; i < vert.length; i++) {
            vert[i] = vert[i] + dX;
        }

        return vert;
    }

    /**
     * Star and cluster names share the vertex count of their polygon. Unknown names return null,
     * and a null name throws.
     */
    public float[] shapeYByName(String shape, int w) {
        float[] vertices = null;
        switch (shape) {
            case "Triangle":
                vertices = this.presetTriangleY(w, 2);
                break;
            case "Pentagon":
            case "Pentagram":
                vertices = this.regularPolygonY(5, w);
                break;
            case "Hexagon":
            case "Hexagram":
                vertices = this.regularPolygonY(6, w);
                break;
            case "OctoCluster":
            case "Octagon":
            case "Octagram":
                vertices = this.regularPolygonY(8, w);
                break;
            case "EnneaCluster":
            case "Enneagram":
                vertices = this.regularPolygonY(9, w);
                break;
        }
        return vertices;
    }

    /**
     * Unknown names return null.
     */
    public float[] shapeXByName(String shape, int w){
        float[] vertices = null;
        switch (shape){
            case "Triangle":
                vertices = this.presetTriangleX(w, 2);
                break;
            case "Pentagon":
            case "Pentagram":
                vertices = this.regularPolygonX(5, w);
                break;
            case "Hexagon":
            case "Hexagram":
                vertices = this.regularPolygonX(6, w);
                break;
            case "OctoCluster":
            case "Octagon":
            case "Octagram":
                vertices = this.regularPolygonX(8, w);
               break;
            case "EnneaCluster":
                case "Enneagram":
                vertices = this.regularPolygonX(9, w);
                break;
        }
        return vertices;
    }

    // Interior angle of a regular polygon with the given number of sides, in radians
    private double interiorAngle(int side){
        // (n-2)·180/n degrees: n=5 gives 108°, about 1.885 rad.
        double i = (double) ((double) (side-2)*180)/side; // interior
        return Math.toRadians(i);
    }




}
