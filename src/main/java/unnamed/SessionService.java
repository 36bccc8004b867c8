/*
 * Declares a Binder IInterface for a media session: reading its token, extras, controller,
 * playback state, position and package name; registering and removing listeners and callbacks; and
 * commands such as preparing media by URI or id, seeking, setting shuffle mode and setting
 * metadata.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface SessionService extends IInterface {
    String getSessionToken();

    void notifyPlaybackState(ObjectWrapper objectWrapper, boolean enabled);

    void registerListener(SessionListener listener);

    void setRatingCallback(RatingCallback callback);

    void unregisterListener(RegisteredListener listener);

    Bundle getExtras();

    SessionController getController();

    PlaybackState getPlaybackState();

    boolean isActive();

    long getPosition();

    String getPackageName();

    void prepareFromUri(MediaRequest request, RequestCallback callback);

    void setShuffleMode(boolean enabled);

    void prepareFromMediaId(MediaRequest request, RequestCallback callback);

    void setVolumeCallback(VolumeCallback callback);

    void removeListener(ObjectWrapper objectWrapper);

    void seekTo(long position);

    void setMetadata(SessionMetadata metadata);
}
