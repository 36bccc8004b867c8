/*
 * Immutable shape-path description made of a name, an index, an rb value and a flag; a builds a
 * kk2 from the host, the layer and this object, and toString prints the name and index as
 * ShapePath{name=..., index=...}.
 */
package unnamed;

public final class ShapePath implements p30 {
    public final boolean d;
    public final int index;
    public final String name;
    public final rb c;

    public ShapePath(String name, int index, rb value, boolean flag) {
        this.name = name;
        this.index = index;
        this.c = value;
        this.d = flag;
    }

    @Override
    public final e30 a(th1 host, eh1 data, wm layer) {
        return new kk2(host, layer, this);
    }

    @Override
    public final String toString() {
        return ImageLoader.appendAndClose(new StringBuilder("ShapePath{name=").append(this.name).append(", index="), this.index, '}');
    }
}
