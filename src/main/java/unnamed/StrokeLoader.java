package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a letter's strokes from an asset JSON file. The file holds either an array of strokes or an
 * object with a "strokes" array; each stroke is an array of "x,y" strings or an object whose
 * "points" array holds them. A missing or unreadable file gives no strokes.
 */
public final class StrokeLoader {
    /** One stroke: its points in drawing order, each "x,y" in the letter picture's pixels. */
    public static final class StrokeData {
        public List<String> points = new ArrayList<>();
    }

    private StrokeLoader() {
    }

    public static List<StrokeData> load(Context context, String assetPath) {
        List<StrokeData> strokes = new ArrayList<>();
        if (context == null || assetPath == null) {
            return strokes;
        }
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            String text = out.toString("UTF-8").trim();
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).getJSONArray("strokes");
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                JSONArray points = item instanceof JSONArray ? (JSONArray) item : ((JSONObject) item).getJSONArray("points");
                StrokeData stroke = new StrokeData();
                for (int p = 0; p < points.length(); p++) {
                    stroke.points.add(points.getString(p));
                }
                strokes.add(stroke);
            }
        } catch (Exception e) {
            strokes.clear();
        }
        return strokes;
    }
}
