/*
 * Supplies fixed tables of labels and command strings through static methods, each call building
 * and returning a new array, so a caller can change its copy without touching later calls. The
 * command arrays hold text made of space-separated steps that each begin with "@" or "#". The
 * filter and effect command arrays have as many entries as their name arrays, 25 and 13, with an
 * empty string at index 0 where the names hold "Normal". Nothing in this class parses or applies
 * the strings.
 */
package app.shape;

public class FilterPresets {
    public static String[] getFilterCommands() {
        // Entries 11 to 15 all begin with "@adjust saturation 0", and entries 16 to 20 all begin
        // with "@adjust contrast 0.7 @adjust exposure 0.18" before their own last step.
        return (new String[]{
                "",
                "@curve R(0, 0)(100, 116)(255, 255)B(0, 0)(68, 154)(255, 255)",
                "@curve R(0, 0)(141, 113)(255, 255)G(0, 0)(109, 125)(255, 255)",
                "@curve R(0, 0)(58, 86)(255, 255)G(0, 0)(103, 97)(164, 184)(255, 255)",
                "@curve R(0, 0)(65, 105)(121, 148)(255, 255)B(0, 0)(116, 145)(255, 255)",
                "@curve R(0, 0)(141, 108)(255, 255)G(0, 0)(130, 114)(255, 255)B(0, 0)(89, 138)(255, 255)",
                "@adjust contrast 0.66 @adjust contrast 0.82 @adjust saturation 1.72 @adjust exposure 0.2 @curve R(0, 0)(47, 63)(180, 172)(255, 255)G(0, 0)(98, 90)(162, 176)(255, 255)",
                "@curve R(0, 0)(145, 95)(255, 255)B(0, 0)(100, 143)(255, 255)",
                "@adjust contrast 0.66 @adjust contrast 0.82 @adjust saturation 1.72 @adjust exposure 0.2",
                "@curve G(0, 0)(122, 140)(255, 255)B(0, 0)(70, 135)(255, 255)",
                "@adjust saturation 0.6 @adjust contrast 1.4",
                "@adjust saturation 0 @curve RGB(0, 0)(68, 82)(199, 175)(255, 255)",
                "@adjust saturation 0 @curve RGB(0, 0)(97, 73)(172, 189)(255, 255)",
                "@adjust saturation 0 @curve RGB(0, 0)(165, 137)(255, 255)",
                "@adjust saturation 0 @adjust contrast 0.75 @adjust brightness 0.18",
                "@adjust saturation 0 @curve RGB(0, 0)(103, 146)(255, 255)",
                "@adjust contrast 0.7 @adjust exposure 0.18 @curve B(0, 0)(51, 79)(210, 186)(255, 255)",
                "@adjust contrast 0.7 @adjust exposure 0.18 @curve B(0, 0)(90, 71)(156, 196)(255, 255)",
                "@adjust contrast 0.7 @adjust exposure 0.18 @curve G(0, 0)(94, 62)(175, 199)(255, 255)",
                "@adjust contrast 0.7 @adjust exposure 0.18 @curve R(0, 0)(97, 71)(172, 199)(255, 255)",
                "@adjust contrast 0.7 @adjust exposure 0.18 @curve R(0, 0)(49, 62)(192, 167)(255, 255)",
                "@adjust brightness 0.25 @adjust contrast 0.75 @adjust saturation 1.44 @adjust whitebalance 0.1 0.95",
                "@adjust shadowhighlight 11 35 @adjust hue 0.0349066 @adjust saturation 1.2",
                "@adjust saturation 1.2 @adjust brightness 0.19 @adjust contrast 1.12 @adjust exposure -0.06 @adjust whitebalance 0.1 0.98",
                "@adjust colorbalance 0 0 0.25 @adjust brightness 0.15 @adjust contrast 0.79 @adjust whitebalance -0.17 0.95"
        });
    }

    /**
     * Holds 25 names like getFilterCommands; at index 0 "Normal" lines up with that method's empty
     * string.
     */
    public static String[] getFilterNames() {
        return (new String[]{
                "Normal",
                "Fylo",
                "Vert",
                "Konark",
                "Warna",
                "Sappire",
                "Amethyst",
                "Seni",
                "Garnet",
                "Kor",
                "Zodiac",
                "Mushi",
                "1579",
                "Pogo",
                "G1",
                "Light",
                "Benzo",
                "K&N",
                "Myray",
                "Pushkin",
                "Sebastian",
                "STLV",
                "Televate",
                "Sintera",
                "Winter"
        });
    }

    /**
     * Returns eight names; no command array in this class has a matching length or position for
     * them.
     */
    public static String[] getBlendModeNames() {
        return (new String[]{
                "Multiply",
                "Divide",
                "Overlay",
                "Screen",
                "Add",
                "Subtract",
                "Lighten",
                "Darken"
        });
    }

    /**
     * Returns 13 names, the same count as getEffectCommands, with "Normal" at index 0 beside the
     * empty command there.
     */
    public static String[] getEffectNames() {
        return (new String[]{
                "Normal",
                "Pink",
                "Invert",
                "Sketch",
                "Liquify",
                "Blur",
                "Paint",
                "Crosshatch",
                "Emboss",
                "Halftone",
                "Warp",
                "Glitch",
                "Vapor"
        });
    }

    /**
     * Three entries begin with "#unpack" ahead of an "@" step, and entry 2 names the file
     * mapping0.jpg inside its command.
     */
    public static String[] getEffectCommands() {
        // Seven entries end with a trailing space; the strings are returned exactly as written, so
        // that space reaches the caller.
        return (new String[]{
                "",
                "@colormul vec 1 0 1 @adjust brightness 0.13",
                "@curve RGB(0,255)(255,0) @style cm mapping0.jpg 80 80 8 3",
                "#unpack @style sketch 0.9",
                "#unpack @dynamic wave 1",
                "@dynamic wave 0.5",
                "@beautify bilateral 100 3.5 2 ",
                "@style crosshatch 0.01 0.003 ",
                "#unpack @style emboss 1 2 2 ",
                "@style halftone 1.2 ",
                "@dynamic wave 20.5 19.5 0.1 @adjust hsl 0.04 0.67 -0.06 ",
                "@adjust whitebalance 0.17 0.79 @dynamic wave -17.25 32.5 0.031 ",
                "@adjust hsl -0.08 0.1 -0.15 @adjust colorbalance -0.03 -0.32 0.51 "
        });
    }

    /**
     * Returns five upper-case category labels in a fixed order.
     */
    public static String[] getCategoryNames() {
        return (new String[]{
                "COLOUR",
                "MODERN",
                "MONO",
                "RETRO",
                "SEASON"
        });
    }

    /**
     * Each of the ten names is a case label in the switch of ShapeRenderer.cropBitmapToShape and
     * cropUriToShape, so every mask here reaches a drawing branch there rather than the default.
     */
    public static String[] getMaskNames() {
        return (new String[]{
                "Normal",
                "Circle",
                "Oval",
                "Triangle",
                "Pentagon",
                "Hexagon",
                "Octagon",
                "Love",
                "OctoCluster",
                "EnneaCluster"
        });
    }
}
