package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface MediaCodecWrapper {
  /**
   * Stops the codec.
   */
  void stopCodec();

  /**
   * Starts the codec.
   */
  void startCodec();

  /**
   * Releases the codec.
   */
  void releaseCodec();

  /**
   * Gets the output format.
   */
  MediaFormat getOutputFormat();

  void setCsdBuffers(ArrayList buffers);

  default boolean shouldHandle(CodecRequest request) {
    return false;
  }

  /**
   * Runs the task directly.
   *
   * @param task the task to run.
   */
  default void post(SignalCollectTask task) {
    task.run();
  }

  void setParameters(Bundle params);

  /**
   * Sets the output surface.
   *
   * @param surface the surface.
   */
  void setOutputSurface(Surface surface);

  void flushCodec(int afterPts);

  /**
   * Dequeues an input buffer index.
   */
  int dequeueInputIndex();

  /**
   * Gets input buffer by index.
   */
  ByteBuffer getInputBuffer(int index);

  void queueInputBuffer(int index, int size, long time, int extraFlag);

  void queueSecureInputBuffer(int index, EncryptionInfo encryptionInfo, long time, int extraFlag);

  /**
   * Dequeues an output buffer index.
   */
  int dequeueOutputIndex(MediaCodec.BufferInfo info);

  /**
   * Gets output buffer by index.
   */
  ByteBuffer getOutputBuffer(int index);

  /**
   * Releases the output buffer by index.
   */
  void releaseOutputBuffer(int index);

  void setVideoPts(int nid, long pts);
}
