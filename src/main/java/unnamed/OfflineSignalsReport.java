/*
 * Holds one offline-signals report: request counts, times, package name, device model and a list
 * of signals. newBuilder wraps a fresh report in a ParcelableBase, whose setters run copyOnWrite
 * first. That copy shares field values, the signals list included, with the report already built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A report of the stored offline signals (a message of the ads SDK's logs). */
public final class OfflineSignalsReport {
    public String packageName;
    public String model;
    public int failedRequestCount;
    public int totalRequestCount;
    public int completedRequestCount;
    public long uploadTime;
    public long lastSuccessfulRequestTime;
    public List<Object> signals = new ArrayList<>();

    public static ParcelableBase newBuilder() {
        return new ParcelableBase(new OfflineSignalsReport());
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** The model is the device's. */
    public void setModel() {
        // Takes the device model from Build.MODEL when called, so it needs no argument.
        this.model = android.os.Build.MODEL;
    }

    public void setFailedRequestCount(int count) {
        this.failedRequestCount = count;
    }

    public void setTotalRequestCount(int count) {
        this.totalRequestCount = count;
    }

    public void setCompletedRequestCount(int count) {
        this.completedRequestCount = count;
    }

    public void setUploadTime(long time) {
        this.uploadTime = time;
    }

    public void setLastSuccessfulRequestTime(long time) {
        this.lastSuccessfulRequestTime = time;
    }

    public void addAllSignals(List<?> values) {
        // Swapping in a new list before adding keeps a list shared with an already built copy
        // unchanged.
        signals = new ArrayList<>(signals);
        signals.addAll(values);
    }
}
