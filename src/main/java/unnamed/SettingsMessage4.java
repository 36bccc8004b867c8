/*
 * A message with one int version field and no presence flag. The default instance is registered at
 * class load. v answers the base class's numbered requests, with WrappedStreamAdapter serving as
 * the builder type.
 */
package unnamed;

public final class SettingsMessage4 extends bi6 {
    private int version_;
    private static final SettingsMessage4 defaultInstance = new SettingsMessage4();
    private static volatile fj6 PARSER;

    public final int getVersion_id() {
        return this.version_;
    }

    public final void setVersion_id(int value) {
        // The value is stored without a presence flag.
        this.version_ = value;
    }

    public static final WrappedStreamAdapter newBuilder() {
        return (WrappedStreamAdapter)defaultInstance.q();
    }

    static {
        // Registration runs after defaultInstance has been built.
        bi6.t(SettingsMessage4.class, defaultInstance);
    }

    @Override
    public final Object v(int param1, bi6 param2) {
        Object arg;
        // Selector 1 and any unlisted value reach default and throw NullPointerException.
        switch (ImageLoader.forNumber(param1)) {
            case 0:
                arg = (byte)1;
                break;
            case 2:
                Object[] objects = new Object[]{""};
                arg = new jj6(defaultInstance, "", objects);
                break;
            case 3:
                arg = new SettingsMessage4();
                break;
            case 4:
                arg = new WrappedStreamAdapter(defaultInstance);
                break;
            case 5:
                arg = defaultInstance;
                break;
            case 6: {
                // PARSER is volatile and rechecked under the class lock, so only one ai6 is ever
                // created.
                fj6 p = PARSER;
                if (p == null) {
                    synchronized(SettingsMessage4.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new ai6(defaultInstance);
                            PARSER = p;
                        }
                    }
                }

                return p;
            }
            default:
                throw null;
        }

        return arg;
    }

    public static final SettingsMessage4 getDefaultInstance() {
        return defaultInstance;
    }
}
