/*
 * Name tables for Lottie's JSON reader. selectName returns a matched name's position, so entries
 * must keep their order.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class StyleKeys {
    public static final JsonReader.Options TEXT_ATTRIBUTE_NAMES =
            JsonReader.Options.of("", "size", "", "style", "fFamily", "data");


    public static final JsonReader.Options SHAPE_NAMES =
            JsonReader.Options.of("shapes");
}
