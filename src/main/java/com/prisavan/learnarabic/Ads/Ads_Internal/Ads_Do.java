/*
 * Shows an in-house banner ad in a FrameLayout, using settings stored as JSON in the app's shared
 * preferences. get_ad_banner_units_Internal reads the JSON for the current activity, or the shared
 * "public" entry when there is none, and parses it with Gson. load_internal_ad checks the result,
 * turns its size string into an AdSize and loads the image into a new ImageView. It adds that view
 * to the container and then notifies the listener. A click opens the ad URL; if that fails, it
 * reports the error to the server and tries the external web URL.
 */
package com.prisavan.learnarabic.Ads.Ads_Internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AdSize;
import unnamed.AdsRequestBody;
import unnamed.Analytics;
import unnamed.ApiClientHolder;
import unnamed.CommentRecord;
import unnamed.ImageLoader2;
import unnamed.LocaleUtils;
import unnamed.MediaType;
import unnamed.RequestBody;

public class Ads_Do {

    /**
     * Converts the screen width from pixels to density-independent units and asks AdSize for an
     * adaptive size of that width. For example, 1080 px at density 2.625 gives 411.
     */
    private static AdSize getAdSize(Activity act) {
        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.ofWidth(act, adWidth);
    }

    /**
     * Looks up "AdBanner_Info_Internal_" plus the activity's simple class name first, for example
     * "AdBanner_Info_Internal_Alphabet_Balloon". Returns null when no JSON is stored, when parsing
     * throws, when status is false, or when the content path is null.
     */
    private AdBanner_Info_Internal get_ad_banner_units_Internal(Activity Activity_in) {
        Analytics el = Analytics.getInstance(Activity_in);
        String name = Activity_in.getClass().getSimpleName();
        String Ads_I_read = el.prefs.getString("AdBanner_Info_Internal_" + name, null);
        // Fall back to the banner shared by all activities
        if(Ads_I_read == null) {
            Ads_I_read = Analytics.getInstance(Activity_in).prefs
                    .getString("AdBanner_Info_Internal_" + "public", null);
        }
        AdBanner_Info_Internal adBanner_info_read = null;
        if(Ads_I_read != null) {

            try {
                adBanner_info_read = (AdBanner_Info_Internal) new Gson().fromJson(Ads_I_read, AdBanner_Info_Internal.class);
                if(adBanner_info_read != null && adBanner_info_read.isStatus()
                        && adBanner_info_read.getContent_path() != null) {
                    return adBanner_info_read;
                }
            }catch (Exception e) {
                return null;
            }


        }
        return null;
    }

    public void load_internal_ad(final FrameLayout container, final Ad_Listener_Plus ad_listener_plus, final Activity Activity_in) {
        // Nothing is built and the listener is not called unless LocaleUtils.isAvailable returns
        // true for the activity.
        if (LocaleUtils.isAvailable(Activity_in)) {
            final AdBanner_Info_Internal adBanner_info_arrayList = get_ad_banner_units_Internal(Activity_in);
            // Also requires size, click URL and activity name. If any check fails, the method
            // returns silently and the listener is never notified.
            if(adBanner_info_arrayList == null || !adBanner_info_arrayList.isStatus() ||
                    adBanner_info_arrayList.getContent_path() == null || adBanner_info_arrayList.getAds_size() == null
                    || adBanner_info_arrayList.getAds_url() == null ||
                    adBanner_info_arrayList.getActivity_name() == null) {return;}

            final ImageView imageView = new ImageView(container.getContext());

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // First attempt: an ACTION_VIEW intent on ads_url. startActivity throws, for
                    // example, when no installed app can handle the URI; that drops into the catch
                    // below.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);

                        i.setData(Uri.parse(adBanner_info_arrayList.getAds_url()));
                        imageView.getContext().startActivity(i);
                    } catch (Exception e) {
                        // Report the failure, then try the external web link instead
                        if (Activity_in != null && !Activity_in.isFinishing() && !Activity_in.isDestroyed()) {
                            String TAG = Activity_in.getClass().getSimpleName();
                            String Err = TAG + "_ads_75_" + e;
                            MediaType mediaType = null;
                            // If parsing the media type throws IllegalArgumentException, mediaType
                            // stays null and the body is created without a type.
                            try {
                                mediaType = MediaType.parse("text/plain");
                            } catch (IllegalArgumentException ignored) {
                            }
                            RequestBody requestBodyErrorTxt = RequestBody.create
                                    (mediaType, Err);

                            // Fire-and-forget report: both callbacks are empty, so the server's
                            // answer and any network failure are ignored.
                            ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(Activity_in),
                                    requestBodyErrorTxt).enqueue(new Callback<CommentRecord>() {
                                @Override
                                public void onResponse(Call<CommentRecord> call, Response<CommentRecord> response) {

                                }

                                @Override
                                public void onFailure(Call<CommentRecord> call, Throwable t) {

                                }
                            });
                        }


                        // Second attempt on the external web link. A null value or the string "0"
                        // skips it, so the click then does nothing further.
                        try {
                            if (adBanner_info_arrayList.getAds_url_external_web() != null) {
                                if (!adBanner_info_arrayList.getAds_url_external_web().equals("0")) {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(adBanner_info_arrayList.getAds_url_external_web()));
                                    imageView.getContext().startActivity(i);
                                }
                            }
                        } catch (Exception e2) {

                            // Reports a failure of the fallback in the same way, tagged "_ads_97_"
                            // so the two failures can be told apart.
                            if (Activity_in != null && !Activity_in.isFinishing() && !Activity_in.isDestroyed()) {
                                String TAG = Activity_in.getClass().getSimpleName();
                                String Err = TAG + "_ads_97_" + e2;
                                MediaType mediaType = null;
                                try {
                                    mediaType = MediaType.parse("text/plain");
                                } catch (IllegalArgumentException ignored) {
                                }
                                RequestBody requestBodyErrorTxt = RequestBody.create
                                        (mediaType, Err);

                                ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(Activity_in),
                                        requestBodyErrorTxt).enqueue(new Callback<CommentRecord>() {
                                    @Override
                                    public void onResponse(Call<CommentRecord> call, Response<CommentRecord> response) {

                                    }

                                    @Override
                                    public void onFailure(Call<CommentRecord> call, Throwable t) {

                                    }
                                });
                            }
                        }
                    }

                }
            });
            // Maps the size string: "AUTO_SIZE_MY" gives the adaptive screen-width size.
            // FULL_BANNER and LEADERBOARD are used only where R.bool.isTablet is true; phones get
            // BANNER instead. Any unrecognised string leaves adSize null, so no view is added.
            AdSize adSize = null;
            if (adBanner_info_arrayList.getAds_size() != null) {
                if (!adBanner_info_arrayList.getAds_size().equals("AUTO_SIZE_MY")) {
                    if (adBanner_info_arrayList.getAds_size().equals("BANNER")) {
                        adSize = AdSize.BANNER;
                    } else if (adBanner_info_arrayList.getAds_size().equals("FULL_BANNER")) {
                        if (Activity_in.getResources().getBoolean(R.bool.isTablet)) {
                            adSize = AdSize.FULL_BANNER;
                        } else {
                            adSize = AdSize.BANNER;
                        }
                    } else if (adBanner_info_arrayList.getAds_size().equals("LARGE_BANNER")) {
                        adSize = AdSize.LARGE_BANNER;
                    } else if (adBanner_info_arrayList.getAds_size().equals("LEADERBOARD")) {
                        if (Activity_in.getResources().getBoolean(R.bool.isTablet)) {
                            adSize = AdSize.LEADERBOARD;
                        } else {
                            adSize = AdSize.BANNER;
                        }
                    }
                } else {
                    adSize = getAdSize(Activity_in);
                }

            }
            if (adSize != null) {
                // Converts the AdSize dimensions to pixels. For example, a 320 by 50 size at
                // density 3 becomes 960 by 150.
                FrameLayout.LayoutParams adlayoutParams = new FrameLayout.LayoutParams(
                        (int) (adSize.width * container.getResources().getDisplayMetrics().density),
                        (int) (adSize.height * container.getResources().getDisplayMetrics().density));
                // FIT_XY stretches the loaded image to fill the box exactly, ignoring its aspect
                // ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                ImageLoader2.with(container).load(adBanner_info_arrayList.getContent_path()).
                        applyDefaults().into(imageView);
                // The tag string identifies this view among the container's children.
                imageView.setTag("Banner_Ads_Internal");
                container.addView(imageView);
                // addView without parameters gives the view default layout params; this call
                // replaces them with the computed pixel size.
                imageView.setLayoutParams(adlayoutParams);
                // Code 4 is sent only after the view has been added; none of the early returns
                // reach this point.
                if (ad_listener_plus != null) {
                    ad_listener_plus.Ad_Listener_Plus_Callback_Plus(4);
                }
            }
        }
    }



}
