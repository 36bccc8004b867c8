/*
 * Checks that SchemaUpgrade from 1 to 2 renames old activity class names to current ones in the
 * dir_activity column of the activity table. The test first rewrites current names back to old
 * ones in the app's database, runs the migration, then counts the rows for both names and loads
 * each current name as an Activity class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Menu rows saved by older versions open the current screens after the upgrade (step 0). */
@RunWith(RobolectricTestRunner.class)
public class SchemaUpgradeTest {
    private static final String P = "com.prisavan.learnarabic.";

    @After
    public void reset() {
        AppContainer.reset();
    }

    @Test
    public void oldScreenNamesPointAtTheCurrentScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = AppContainer.getDatabase(context).getOpenHelper().getWritableDatabase();
        String[][] renames = {
            {P + "Game.Drawing_New.Drawing_New", P + "Game.Drawing_Coloring.Drawing_Coloring"},
            {P + "Alphabet.Writing_Letter_Tracing", P + "Alphabet.Drawing_Alphabet_Tracing"},
            {P + "Colors.ColorParking", P + "Colors.Learning_Games_Coloring_Cars"},
            {P + "Alphabet.Alphabet_Letter", P + "Alphabet.Learning_Alphabet_Letter"},
            {P + "Game.Flip_Same_Pictures", P + "Game.Kids_Memory_Games"}};
        for (String[] rename : renames) {
            // Writes the old name, rename[0], into rows that hold the current name, rename[1], to
            // recreate a database saved by an older version.
            db.execSQL("update activity set dir_activity = ? where dir_activity = ?", new Object[] {rename[0], rename[1]});
        }

        new SchemaUpgrade(1, 2, 0).migrate(new DatabaseConnection(db));

        for (String[] rename : renames) {
            try (Cursor c = db.query("select count(*) from activity where dir_activity = ?", new Object[] {rename[1]})) {
                c.moveToFirst();
                // Exactly one row per current name is expected, so the database must start with
                // one row for each.
                assertEquals(rename[1], 1, c.getInt(0));
            }
            try (Cursor c = db.query("select count(*) from activity where dir_activity = ?", new Object[] {rename[0]})) {
                c.moveToFirst();
                assertEquals(rename[0], 0, c.getInt(0));
            }
            // forName throws if the class is missing, and asSubclass throws ClassCastException if
            // it is not an Activity.
            Class.forName(rename[1]).asSubclass(Activity.class);
        }
    }
}
