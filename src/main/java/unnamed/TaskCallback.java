/*
 * Callback pair that reports a task's outcome through onResult or onFailure.
 */
package unnamed;

public interface TaskCallback {

    void onResult( TimestampAdjuster newSampleQueue, ExtractorOutput cea608Track,  IdGenerator chunkIndex);

    void onFailure( ByteCursor exception);

}
