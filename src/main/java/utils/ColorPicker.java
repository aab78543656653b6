package utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours for the round initials of list rows. The adapters take the colour at the row's
 * position, so the list holds one colour for each of the first 3600 rows.
 */
public class ColorPicker {

    /** Hue step between neighbouring rows; 37 and 360 share no factor, so 360 rows use every hue. */
    private static final int HUE_STEP = 37;
    /** Saturation and value pairs, one for each round of 360 hues. */
    private static final float[][] SHADES = {
            {0.70f, 0.85f}, {0.90f, 0.70f}, {0.50f, 0.90f}, {0.80f, 0.60f}, {0.60f, 0.75f},
            {1.00f, 0.80f}, {0.40f, 0.80f}, {0.75f, 0.95f}, {0.95f, 0.55f}, {0.55f, 0.65f}};

    /** Distinct opaque colours made around the hue circle, one per row. */
    public static List<Integer> HSVColors() {
        // Each call builds a new list of 3600 colours, 10 rounds of 360.
        List<Integer> colors = new ArrayList<>();
        for (float[] shade : SHADES) {
            for (int i = 0; i < 360; i++) {
                // Row i of each round gets hue i * 37 mod 360, e.g. rows 0, 1 and 2 get hues 0, 37
                // and 74. The rounds differ only in saturation and value.
                colors.add(Color.HSVToColor(new float[]{(i * HUE_STEP) % 360, shade[0], shade[1]}));
            }
        }
        return colors;
    }
}
