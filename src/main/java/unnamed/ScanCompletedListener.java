package unnamed;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.prisavan.learnarabic.Setting.Settings;

/**
 * Called when the media scanner has taken in the app's installer copied to Downloads (Settings,
 * share file): offers to send that file with any app that takes one.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Settings settings;

    public ScanCompletedListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri == null || settings.isFinishing()) {
            return;
        }
        settings.runOnUiThread(() -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("application/vnd.android.package-archive");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            settings.startActivity(Intent.createChooser(share, null));
        });
    }
}
