package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Reads sizes from the carousel layout manager. Variant 0 and every other value select different
 * fields in each getter.
 */
public final class CarouselScrollHelper extends FourCc {
    public final int variant;
    public final CarouselLayoutManager layoutManager;

    public CarouselScrollHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        // The superclass receives 0 when the variant is 1, and 1 for any other value.
        super(i == 1 ? 0 : 1, 0);
        this.variant = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getChannelCount() {
        switch (this.variant) {
            case 0:
                return this.layoutManager.D();
            default:
                return 0;
        }
    }

    @Override
    public final int getFormatId() {
        androidx.recyclerview.widget.d manager = this.layoutManager;
        switch (this.variant) {
            case 0:
                return manager.o;
            default:
                // For variants other than 0, this is o minus C(); variant 0 returns o unchanged.
                return manager.o - manager.C();
        }
    }

    @Override
    public final int getSampleRate() {
        androidx.recyclerview.widget.d manager = this.layoutManager;
        switch (this.variant) {
            case 0:
                return manager.n - manager.E();
            default:
                return manager.n;
        }
    }

    @Override
    public final int getBitDepth() {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // For variants other than 0, this returns n only while G0() is true; otherwise it
                // returns 0.
                if (carouselLayoutManager.G0()) {
                    return carouselLayoutManager.n;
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
                return this.layoutManager.F();
        }
    }
}
