/*
 * Handles a tap by looking up the tapped row in the adapter's items through the holder's current
 * position, taking the banner at this listener's index from that row's group, and starting a view
 * intent for its address; anything missing along the way ends the tap silently.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal_Parent;

import java.util.List;

/**
 * Tap on one banner (index 0 to 3) of a row of the start screen's own-ads grid: opens what the ad
 * points to, its web address when it has one, else the store page of the app it names.
 */
public final class AdClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final InternalAdsHolder holder;
    public final ViewGroup parent;
    public final int index;

    public AdClickListener(MultiTypeAdapter adapter, InternalAdsHolder holder, ViewGroup parent, int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // RecyclerView gives -1 when the holder is no longer bound to a row, so the tap is
        // dropped.
        int position = holder.getBindingAdapterPosition();
        if (position == -1 || !(adapter.items instanceof List)) {
            return;
        }
        Object row = ((List) adapter.items).get(position);
        if (!(row instanceof AdBanner_Info_Internal_Parent)) {
            return;
        }
        List group = ((AdBanner_Info_Internal_Parent) row).getList_group();
        // A row may hold fewer than four banners; for example, with two banners, the listener for
        // index 3 does nothing.
        if (group == null || index >= group.size()) {
            return;
        }
        AdBanner_Info_Internal ad = (AdBanner_Info_Internal) group.get(index);
        Context context = view.getContext();
        String web = ad.getAds_url_external_web();
        String app = ad.getAds_url();
        try {
            // A web address of "0" counts as none, so the app id is used instead.
            if (web != null && !web.trim().isEmpty() && !web.equals("0")) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
            } else if (app != null && !app.trim().isEmpty()) {
                // The market link needs an app that handles it; without one, the https store page
                // is opened instead.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + app)));
                }
            }
        } catch (ActivityNotFoundException e) {
            // Reached when no activity can open the web address or the https fallback; the failure
            // is logged instead of crashing the tap.
            ErrorLogger2.log(e, new StringBuilder("AdClickListener "), "onClick");
        }
    }
}
