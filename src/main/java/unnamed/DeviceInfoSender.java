/*
 * Builds a device-info protobuf message, encodes it into a query parameter on a configured
 * endpoint, and fetches that URI asynchronously. The constructor fixes the app version, a platform
 * code and the endpoint URL from the item data. create() fills the message, starts the fetch on
 * the client, and chains a response transform on the executor plus handlers for unknown-host and
 * socket errors. It records the resulting future in the store and returns it. createRequest
 * separately builds a StatusMessage holding a given code.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;

public final class DeviceInfoSender implements Factory {
    public final Context context;
    public final ExecutorService executor;
    public final RequestClient client;
    public final PageData store;
    public final DeviceInfoCallback callback;
    public final String appVersion;
    public final int platform;
    public final String endpointUrl;

    public DeviceInfoSender(Context context, ExecutorService executor, ItemData itemData, RequestClient client, PageData store, DeviceInfoCallback callback) {
        this.context = context;
        this.executor = executor;
        this.client = client;
        this.store = store;
        this.callback = callback;
        this.appVersion = itemData.getAppVersion();
        int platformType = itemData.getPlatformType();
        int i = 3;
        // Platform type 1 is rejected; throw null makes the branch end abruptly even if
        // throwUnsupported returns normally.
        if (platformType == 1) {
            ErrorHelper.throwUnsupported();
            throw null;
        }
        // Every case overwrites the initial 3: type 3 gives 3, 2 gives 2, 4 gives 4, and any other
        // value (for example 0 or 7) gives 5.
        switch (platformType - 2) {
            case 1:
                i = 3;
                break;
            case 0:
                i = 2;
                break;
            case 2:
                i = 4;
                break;
            default:
                i = 5;
                break;
        }
        this.platform = i;
        // The endpoint URL is read once here and reused as the base of every URI that create()
        // builds.
        this.endpointUrl = itemData.getEndpoint().getUrl();
    }

    public static StatusMessage createRequest(int error) {
        BaseContextWrapper builder = StatusMessage.newBuilder();
        // Each setter on the builder is preceded by copyOnWrite, as in create() below.
        builder.copyOnWrite();
        ((StatusMessage) builder.instance).setCode(error);
        return (StatusMessage) builder.build();
    }

    @Override
    public final ChainedFuture create() {
        BaseContextWrapper builder = DeviceInfoMessage.newBuilder();
        // A fresh id is generated for every call to create(), so repeated requests carry different
        // app-set ids.
        byte[] appsetId = IdGenerator.newId();
        LiteralByteData empty = ByteData.EMPTY;
        int length = appsetId.length;
        LiteralByteData idBytes = ByteData.copyFrom(appsetId, 0, length);
        builder.copyOnWrite();
        ((DeviceInfoMessage) builder.instance).setAppSetId(idBytes);
        long sdkVersion = Build.VERSION.SDK_INT;
        builder.copyOnWrite();
        ((DeviceInfoMessage) builder.instance).setSdkVersion(sdkVersion);
        String model = Build.MODEL;
        builder.copyOnWrite();
        ((DeviceInfoMessage) builder.instance).setModel(model);
        Context context = this.context;
        String packageName = context.getPackageName();
        builder.copyOnWrite();
        ((DeviceInfoMessage) builder.instance).setPackageName(packageName);
        // Stays -1 when the package lookup throws NameNotFoundException.
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // the version code stays -1
        }
        long versionCodeValue = versionCode;
        builder.copyOnWrite();
        ((DeviceInfoMessage) builder.instance).setVersionCode(versionCodeValue);
        builder.copyOnWrite();
        ((DeviceInfoMessage) builder.instance).setAppVersion(this.appVersion);
        builder.copyOnWrite();
        ((DeviceInfoMessage) builder.instance).setType(3);
        builder.copyOnWrite();
        ((DeviceInfoMessage) builder.instance).setPlatform(this.platform);
        byte[] b = ((DeviceInfoMessage) builder.build()).toByteArray();
        BaseEncoder encoder = BaseEncoder.DEFAULT;
        // If the default encoder carries padding, a new encoder with the same alphabet and null
        // padding is used instead, so the encoded string carries no padding.
        if (encoder.padding != null) {
            encoder = new AlphabetEncoder(encoder.alphabet, null);
        }
        String encoded = encoder.encode(b.length, b);
        // The serialized message travels only as the aspq query parameter appended to the endpoint
        // URL.
        String uri = Uri.parse(this.endpointUrl).buildUpon().appendQueryParameter("aspq", encoded).build().toString();
        byte[] bArr = new byte[0];
        // The fetch sends an empty body; ResponseHandler mode 2 then transforms the response on
        // this sender's executor.
        TransformFuture transformed = LocaleUtils.transform(ChainedFuture.from(this.client.fetch(uri, false, bArr, null)), new ResponseHandler(this, 2), this.executor);
        Class<UnknownHostException> cls = UnknownHostException.class;
        ResponseHandler hostHandler = new ResponseHandler(this, 0);
        InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
        // Unknown-host failures are caught first by ResponseHandler mode 0, then socket failures
        // by mode 1, both run inline; other failures pass through uncaught.
        CatchingFuture result = LocaleUtils.catching(LocaleUtils.catching(transformed, cls, hostHandler, inlineExecutor), SocketException.class, new ResponseHandler(this, 1), inlineExecutor);
        // The same combined future that is recorded under key 20002 is the one returned to the
        // caller.
        this.store.record(20002, result);
        return result;
    }
}
