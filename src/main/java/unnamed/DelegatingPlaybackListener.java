/*
 * Wraps another PlaybackCallbacks and forwards only buffering, resume, progress and completion
 * events to it, skipping the forward when it is null; the other events stop here. Completion and
 * progress also go to the owner after the wrapped listener, so the owner sees them even when
 * nothing is wrapped.
 */
package unnamed;

public final class DelegatingPlaybackListener implements PlaybackCallbacks {
    public final PlaybackCallbacks delegate;
    /**
     * Stored as AdCallback2 and told about completion and progress.
     */
    public final AdCallback2 owner;

    public DelegatingPlaybackListener(PlaybackHost playbackHost, PlaybackCallbacks wrapped) {
        this.owner = playbackHost;
        this.delegate = wrapped;
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onPrepared() {
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onStarted() {
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onPaused() {
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onStopped() {
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onMuted() {
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onUnmuted() {
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onReleased() {
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onBuffering() {
        PlaybackCallbacks playbackCallbacks = this.delegate;
        if (playbackCallbacks != null) {
            playbackCallbacks.onBuffering();
        }
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onComplete() {
        PlaybackCallbacks playbackCallbacks = this.delegate;
        if (playbackCallbacks != null) {
            playbackCallbacks.onComplete();
        }
        // Runs after the delegate and whether or not one exists, so owner must be non-null.
        this.owner.onPlaybackComplete();
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onResumed() {
        PlaybackCallbacks playbackCallbacks = this.delegate;
        if (playbackCallbacks != null) {
            playbackCallbacks.onResumed();
        }
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onProgressChanged(int i) {
        PlaybackCallbacks playbackCallbacks = this.delegate;
        if (playbackCallbacks != null) {
            playbackCallbacks.onProgressChanged(i);
        }
        // The owner learns that progress changed, but not the value.
        this.owner.onPlaybackProgress();
    }
}
