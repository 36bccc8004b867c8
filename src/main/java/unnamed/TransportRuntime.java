/*
 * Process-wide runtime set up once by initialize and read through getInstance, which fails until
 * initialize has run. The volatile holder and a class lock give double-checked setup, so
 * concurrent first calls build only one holder. createTransport describes a backend destination
 * and wraps it, with this runtime, in a TransportHub.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public static volatile ResourceHolder instance = null;
    public final TimeSource wallClock;
    public final EventUploader eventStore;
    public final TimeSource uptimeClock;
    public final WorkScheduler scheduler;

    public TransportRuntime(TimeSource uptimeClock, TimeSource wallClock, WorkScheduler scheduler, EventUploader eventStore, CloudEmitter cloudEmitter) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        ((Executor) cloudEmitter.executor).execute(new TaggedRunnable(26, cloudEmitter));
    }

    public static TransportRuntime getInstance() {
        ResourceHolder h;
        h = instance;
        if (h != null) {
            // The runtime is fetched from the holder's provider on each call.
            return (TransportRuntime) h.runtimeProvider.get();
        }
        // Reached only before initialize has stored a holder.
        Errors.failState("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    ResourceHolderBuilder holder = new ResourceHolderBuilder();
                    context.getClass();
                    holder.context = context;
                    ResourceHolder result = holder.build();
                    instance = result;
                }
            }
        }
    }

    public TransportHub createTransport(Destination supportedEncodings) {
        // Any non-null Destination takes the shared supported-encodings set, wrapped read-only.
        Set<EncodingName> supportedEncodingsSet = supportedEncodings instanceof Destination ? Collections.unmodifiableSet(Destination.SUPPORTED_ENCODINGS) : Collections.singleton(new EncodingName("proto"));
        ToStringBuilder toStringBuilder = TransportTarget.builder();
        supportedEncodings.getClass();
        toStringBuilder.backendName = "cct";
        String str = supportedEncodings.endPoint;
        String str2 = supportedEncodings.apiKey;
        // Extras are the UTF-8 bytes of "1$" + endpoint + '\' + key, with a missing key written as
        // empty: endpoint "E" with no key gives "1$E\".
        byte[] bytes = ("1$" + str + '\\' + (str2 == null ? "" : str2)).getBytes(Charset.forName("UTF-8"));
        toStringBuilder.extras = bytes;
        TransportTarget build = toStringBuilder.build();
        return new TransportHub(supportedEncodingsSet, build, this);
    }
}
