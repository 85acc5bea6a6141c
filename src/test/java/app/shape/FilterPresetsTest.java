package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FilterPresetsTest {

    /** Adapters look commands up by the index of the tapped name; index 0 is the untouched photo. */
    @Test
    public void commandsAndNamesPairUpByIndexStartingWithNormal() {
        String[][][] pairs = {
                {FilterPresets.getFilterCommands(), FilterPresets.getFilterNames()},
                {FilterPresets.getEffectCommands(), FilterPresets.getEffectNames()}};
        for (String[][] pair : pairs) {
            assertEquals(pair[1].length, pair[0].length);
            assertEquals("", pair[0][0]);
            assertEquals("Normal", pair[1][0]);
        }
    }

    /** Every step of a non-empty command is one the image filter engine knows. */
    @Test
    public void everyCommandStepIsAKnownFilterStep() {
        String step = "(#unpack )?@(curve|adjust|style|dynamic|colormul|beautify) [^@]+";
        for (String[] commands : new String[][]{FilterPresets.getFilterCommands(), FilterPresets.getEffectCommands()}) {
            for (int i = 1; i < commands.length; i++) {
                String c = commands[i].trim();
                assertTrue(c, c.matches("(" + step + ")+"));
            }
        }
    }
}
