/*
 * A PrivilegedExceptionAction whose kind chooses the loader: kind 0 runs ChannelLoader.load, and
 * any other kind runs ProfileLoader.load.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class PrivilegedCallAction implements PrivilegedExceptionAction {

    public static final PrivilegedCallAction SECOND_ACTION;

    public final int kind;

    @Override
    public final Object run() throws IllegalAccessException  {
        switch(this.kind) {
            case 0:
                return ChannelLoader.load();
            default:
                return ProfileLoader.load();
        }
    }

    static {
        // The shared instance takes the ProfileLoader branch because its kind is 1.
        SECOND_ACTION = new PrivilegedCallAction(1);
    }

    public PrivilegedCallAction(int kind) {
        this.kind = kind;
    }
}
