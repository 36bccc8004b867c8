/*
 * Supplies one value from a SectionDao, chosen by the kind fixed at construction: kind 0 gives the
 * video track, 1 the label, 2 getSectionInfo(), and any other kind the audio track. The two track
 * cases cast the owner's field and pass it through Assertions2.checkNotNull before returning it.
 */
package unnamed;

public final class ReferenceSupplier implements Provider2 {

    public final int kind;
    public final SectionDao owner;

    public ReferenceSupplier(SectionDao owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Same lookup as get() with kind 0, typed as Network2.
     */
    public Network2 getVideoTrack() {
        Network2 newTrack = (Network2) owner.videoTrack;
        Assertions2.checkNotNull(newTrack);
        return newTrack;
    }

    public AdEvent getAudioTrack() {
        AdEvent newTrack = (AdEvent) owner.audioTrack;
        Assertions2.checkNotNull(newTrack);
        return newTrack;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Network2 newTrack = (Network2) owner.videoTrack;
                Assertions2.checkNotNull(newTrack);
                return newTrack;
            }
            case 1: {
                return (String) owner.label;
            }
            case 2: {
                return owner.getSectionInfo();
            }
            default: {
                AdEvent newTrack = (AdEvent) owner.audioTrack;
                Assertions2.checkNotNull(newTrack);
                return newTrack;
            }
        }
    }

}
