/*
 * Adapts a CarouselLayoutManager to the FourCc getters, and the constructor's variant picks which
 * layout measurement each getter returns. Variant 0 reports the child count, the full height and
 * the width minus right padding, and returns 0 for getBitDepth and getFrameSize. Every other
 * variant reports no channels, the height minus bottom padding and the full width, and moves the
 * child count into getFrameSize. Values are read live from the manager on each call, so they
 * follow later layout changes.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScrollHelper extends FourCc {
    public final int variant;
    public final CarouselLayoutManager layoutManager;

    public CarouselScrollHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        // Variant 1 passes 0 as the first super argument and every other variant passes 1; the
        // second argument is always 0.
        super(i == 1 ? 0 : 1, 0);
        this.variant = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getChannelCount() {
        // Only variant 0 reports children here; for example, a manager with 5 children gives 5 for
        // variant 0 and 0 for variant 1.
        switch (this.variant) {
            case 0:
                return this.layoutManager.getChildCount();
            default:
                return 0;
        }
    }

    @Override
    public final int getFormatId() {
        CarouselLayoutManager manager = this.layoutManager;
        switch (this.variant) {
            case 0:
                return manager.getHeight();
            default:
                // For variants other than 0, this is the height minus the bottom padding; variant 0
                // returns the height unchanged.
                return manager.getHeight() - manager.getPaddingBottom();
        }
    }

    @Override
    public final int getSampleRate() {
        CarouselLayoutManager manager = this.layoutManager;
        switch (this.variant) {
            case 0:
                // With width 1080 and right padding 40, variant 0 gives 1040 and other variants
                // give 1080.
                return manager.getWidth() - manager.getPaddingRight();
            default:
                return manager.getWidth();
        }
    }

    @Override
    public final int getBitDepth() {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // For variants other than 0, this returns the width only while G0() is true; otherwise it
                // returns 0.
                if (carouselLayoutManager.G0()) {
                    return carouselLayoutManager.getWidth();
                }
                return 0;
        }
    }

    @Override
    public final int getFrameSize() {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                // Mirrors getChannelCount, so exactly one of the two getters reports the child
                // count for a given variant.
                return this.layoutManager.getChildCount();
        }
    }
}
