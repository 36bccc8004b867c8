/*
 * Wraps an XML pull parser and reads float attributes from typed arrays. A value is read only when
 * the parser carries the named attribute. Each array's changing-configuration bits are ORed into
 * config, so callers learn which configuration changes affect what was parsed. Equality and
 * hashing cover both the parser and those bits.
 */
package unnamed;

import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads float attributes from a vector drawable XML parser and accumulates the
 * changing configurations of the typed arrays it reads from.
 */
public final class AndroidVectorParser {

    public final XmlPullParser xmlParser;
    public final TaggedDispatcher state;
    public int config;

    public AndroidVectorParser(XmlResourceParser xmlParser) {
        this.xmlParser = xmlParser;
        this.config = 0;
        TaggedDispatcher dispatcher = new TaggedDispatcher(26, false);
        // The dispatcher gets its 64-slot float buffer before it is stored in state.
        dispatcher.values = new float[64];
        this.state = dispatcher;
    }

    public final float readFloatAttribute(TypedArray t, String it, int idx, float defaultValue) {
        // When ScreenUtils.hasAttribute is false, defaultValue is returned without reading t.
        float value = (ScreenUtils.hasAttribute(xmlParser, it) ? t.getFloat(idx, defaultValue) : defaultValue);
        // Bits are recorded even when the default was used.
        this.addConfigurations(t.getChangingConfigurations());
        return value;
    }

    public final void addConfigurations(int configuration) {
        // The OR only adds bits and nothing clears them, so 0x1 then 0x4 leaves 0x5.
        this.config |= configuration;
    }

    @Override
    public final String toString() {
        return ImageLoader.appendAndClose(
                new StringBuilder("AndroidVectorParser(xmlParser=")
                        .append(this.xmlParser)
                        .append(", config="),
                this.config,
                ')');
    }

    @Override
    public final int hashCode() {
        int p0 = xmlParser.hashCode();
        return p0 * 31 + Integer.hashCode(this.config);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof AndroidVectorParser)
                && Assertions3.equal(this.xmlParser, ((AndroidVectorParser) other).xmlParser)
                && this.config == ((AndroidVectorParser) other).config;
    }
}
