package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain holder of settings, used in three roles (the code's callers cast its Object fields):
 * <ul>
 *   <li>the purchase flow of the billing stand-in ({@link AdResource}): what to buy
 *       ({@code productParams}, {@link ProductDetailsParams} items), {@code updateParams},
 *       {@code hasPackageName};</li>
 *   <li>the configuration of a database open helper: {@code context}, {@code databaseName},
 *       {@code callback} (or {@code callbackHolder}), {@code useNoBackupDirectory};</li>
 *   <li>the state of a network connectivity monitor: {@code networkCallback},
 *       {@code connectivityManagerSupplier}, {@code listener}, {@code isConnected}.</li>
 * </ul>
 */
public final class FrameworkOpenHelper {
    /** True when the first product names its package. */
    public boolean hasPackageName;
    public UpdateParams updateParams;
    public ArrayList productDetailsParams;
    /** The products to buy ({@link ProductDetailsParams} items). */
    public List productParams;

    public Object context;
    public Object databaseName;
    public Object callback;
    /** The holder of {@code callback}, for helpers that take it wrapped. */
    public Object callbackHolder;
    public boolean useNoBackupDirectory;

    public Object networkCallback;
    public Object connectivityManagerSupplier;
    public Object listener;
    public boolean isConnected;

    public FrameworkOpenHelper() {
    }

    /** A database open-helper configuration. */
    public FrameworkOpenHelper(Object context, Object databaseName, Object callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.callbackHolder = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
