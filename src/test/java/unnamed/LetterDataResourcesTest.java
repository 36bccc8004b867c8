/*
 * Checks that every resource id in LetterData's public static int[] tables opens: raw entries must
 * start with a RIFF header, and all other entries must be drawables that load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every picture and sound that LetterData's tables name ships with the app and opens. */
@RunWith(RobolectricTestRunner.class)
public class LetterDataResourcesTest {

    @Test
    public void everyTableIdOpens() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Field f : LetterData.class.getFields()) {
            // getFields returns only public fields, and of those only static int[] ones are kept.
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int[].class) continue;
            for (int id : (int[]) f.get(null)) {
                // App resource ids carry package byte 0x7f at the top: 0x7f080012 >>> 24 is 0x7f,
                // while a colour such as 0xffff0000 gives 0xff and is skipped.
                if ((id >>> 24) != 0x7f) continue; // colour values and letter indices, not ids
                String type = res.getResourceTypeName(id);
                if (type.equals("raw")) {
                    try (InputStream in = res.openRawResource(id)) {
                        byte[] head = in.readNBytes(4);
                        assertEquals(res.getResourceEntryName(id), "RIFF", new String(head, "US-ASCII"));
                    }
                } else {
                    assertEquals("drawable", type);
                    assertNotNull(res.getResourceEntryName(id), res.getDrawable(id, null));
                }
                checked++;
            }
        }
        // Guards against the filter above skipping everything, which would otherwise let the test
        // pass with nothing checked.
        assertTrue("no table ids found", checked > 500);
    }
}
