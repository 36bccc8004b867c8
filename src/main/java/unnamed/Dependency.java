/*
 * Value object describing one dependency on a component type. The type field marks it required
 * (1), optional (0) or, for any other value, set. The injection field says whether it arrives
 * directly (0), through a provider (1) or deferred (2). Equality and hashing use all three fields,
 * so dependencies can serve as set members or map keys.
 */
package unnamed;

public final class Dependency {
    public final ComponentType anInterface;
    public final int type;
    public final int injection;

    /**
     * Shorthand for a required, directly injected dependency.
     */
    public static Dependency required(Class cls) {
        return new Dependency(1, 0, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Dependency) {
            Dependency dependency = (Dependency) obj;
            return this.anInterface.equals(dependency.anInterface) && this.type == dependency.type && this.injection == dependency.injection;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and multiplication by 1000003, so equal dependencies get
        // equal hashes.
        return ((((this.anInterface.hashCode() ^ 1000003) * 1000003) ^ this.type) * 1000003) ^ this.injection;
    }

    @Override
    public final String toString() {
        String str;
        // For required(cls) the text reads Dependency{anInterface=..., type=required,
        // injection=direct}.
        StringBuilder sb = new StringBuilder("Dependency{anInterface=");
        sb.append(this.anInterface);
        sb.append(", type=");
        int i = this.type;
        // Any type other than 1 or 0 prints as set.
        sb.append(i == 1 ? "required" : i == 0 ? "optional" : "set");
        sb.append(", injection=");
        int i2 = this.injection;
        if (i2 == 0) {
            str = "direct";
        } else if (i2 == 1) {
            str = "provider";
        } else if (i2 == 2) {
            str = "deferred";
        } else {
            // Injection values other than 0, 1 or 2 go to Logger2.fail, and the method returns
            // null instead of text.
            Logger2.fail(SchemaUtils.describeInt(i2, "Unsupported injection: "));
            return null;
        }
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Argument order here is type, injection, then class, while the other constructor takes the
     * component type first.
     */
    public Dependency(int i, int i2, Class cls) {
        this(ComponentType.of(cls), i, i2);
    }

    public Dependency(ComponentType componentType, int i, int i2) {
        this.anInterface = componentType;
        this.type = i;
        this.injection = i2;
    }
}
