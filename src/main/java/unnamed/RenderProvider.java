/*
 * Factory that builds a new renderer object on every d() call, with the kind chosen by the
 * constructor used. switchId 0 yields a wr5 and 1 yields an nr5. Both kinds read contextProvider
 * and mapProvider through field a and the other three providers through d().
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import java.util.Map;

public final class RenderProvider implements vm6 {

    public final int switchId;
    public final wm6 contextProvider;
    public final zm6 dataProvider;
    public final wm6 mapProvider;
    public final um6 metricsProvider;

    public final zm6 settingsProvider;

    /**
     * The two constructors differ only in whether the wm6 or the um6 comes third, so swapping
     * those arguments selects the other kind.
     */
    public RenderProvider(wm6 contextProvider, um6 dataProvider, wm6 mapProvider, um6 metricsProvider, um6 settingsProvider) {
        this.switchId = 0;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.mapProvider = mapProvider;
        this.metricsProvider = metricsProvider;
        this.settingsProvider = settingsProvider;
    }

    public RenderProvider(wm6 contextProvider, um6 dataProvider, um6 metricsProvider, wm6 mapProvider, um6 settingsProvider) {
        this.switchId = 1;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.metricsProvider = metricsProvider;
        this.mapProvider = mapProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object d() {
        switch (this.switchId) {
            case 0: {
                ow3 guard = (ow3) this.contextProvider.a;
                kr5 data = (kr5) this.dataProvider.d();
                // mapProvider must hold a Map for kind 0 but a View for kind 1; a mismatch fails
                // with ClassCastException here.
                Map map = (Map) this.mapProvider.a;
                DisplayMetrics displayMetrics = (DisplayMetrics) this.metricsProvider.d();
                ru5 pageData = (ru5) this.settingsProvider.d();
                wr5 render = new wr5(guard, data, map, displayMetrics, pageData);

                return render;
            }

            default: {
                ow3 eventSender = (ow3) this.contextProvider.a;
                kr5 data = (kr5) this.dataProvider.d();
                DisplayMetrics displayMetrics = (DisplayMetrics) this.metricsProvider.d();
                View view = (View) this.mapProvider.a;
                ru5 surveyMetadata = (ru5) this.settingsProvider.d();

                nr5 renderLawn = new nr5(eventSender, data, displayMetrics, view, surveyMetadata);

                return renderLawn;
            }
        }
    }
}
