/*
 * Shows three subscription offers (monthly, annual, three-month), fills in their prices from
 * queried details and starts a purchase when a card is tapped. onCreate builds the client with
 * purchaseListener and connects. When the connection's result has an a of 0, it queries the three
 * product ids. The query callback stores the returned list in skuDetails and writes formatted
 * prices into the TextViews. onClick records the tapped id in currentSku and calls
 * launchBillingFlow, which finds the matching stored entry, checks it, fetches a bundle through
 * the client and starts ProxyBillingActivity with its BUY_INTENT. Purchase outcomes reach
 * purchaseListener, which reports them to FirebaseAnalytics and passes each purchase to
 * acknowledgePurchases, which sets AppState.subscriptionStatus.
 */
package com.prisavan.learnarabic;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.k.h;

import c.a.a.a.d_2;
import c.a.a.a.f;
import c.a.a.a.g;
import c.a.a.a.j;
import c.a.a.a.k;
import c.a.a.a.l;
import c.a.a.a.m;
import c.a.a.a.o;
import c.a.a.a.p;
import c.a.a.a.q;
import c.a.a.a.r;
import c.a.a.a.s;
import c.a.a.a.t;
import c.a.a.a.u;
import c.a.a.a.v;
import app.core.common.AppState;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The activity is its own click listener for the three cards and the close image. The card views
 * and price TextViews are fields because the asynchronous query callback writes to them after
 * onCreate has returned.
 */
public class  Sub_Final_buy  extends h implements View.OnClickListener {
    public RelativeLayout cardMonthly, cardAnnually , cardQuarterly;
    public d_2 billingClient;
    public TextView priceMonthly , priceAnnually , priceQuarterly , priceAnnuallyTotal , priceQuarterlyTotal , priceAnnuallyOriginal;
    /**
     * Null until the query callback stores a non-empty list. launchBillingFlow does nothing while
     * it is null or empty, so taps made before the prices load start no purchase.
     */
    public List<u> skuDetails;
    /**
     * Set by onClick to the tapped card's product id and used as the bundle key in
     * purchaseListener. If no card has been tapped it is still null, and the listener replaces it
     * with the string "null".
     */
    public String currentSku;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub__final_buy);

        cardMonthly = (RelativeLayout) findViewById(R.id.sub_layout_card_monthly);
        cardAnnually = (RelativeLayout) findViewById(R.id.sub_layout_card_annually);
        cardQuarterly =(RelativeLayout) findViewById(R.id.sub_layout_card_quarterly);

        ImageView closeSubImage = (ImageView) findViewById(R.id.close_sub);

        closeSubImage.setOnClickListener(this);
        // The annual card starts highlighted, but currentSku stays null until a card is actually
        // tapped.
        cardAnnually.setActivated(true);
        cardAnnually.setOnClickListener(this);
        cardMonthly.setOnClickListener(this);
        cardQuarterly.setOnClickListener(this);

        priceMonthly = (TextView) findViewById(R.id.price_1);
        priceAnnually = (TextView) findViewById(R.id.price_2);
        priceQuarterly = (TextView) findViewById(R.id.price_3);
        priceAnnuallyTotal = (TextView) findViewById(R.id.price_2_totl);
        priceQuarterlyTotal = (TextView) findViewById(R.id.price_3_totl);
        priceAnnuallyOriginal = (TextView) findViewById(R.id.price_2_totl_after);

        Bundle bundle_ = new Bundle();
        bundle_.putString("open", "open");
        FirebaseAnalytics.getInstance(this).a("Sub_Final_buy", bundle_);

        // Purchase updates are delivered to purchaseListener
        d_2.b_2 builder = d_2.b(this);
        // purchaseListener is a field initialised during construction, before onCreate runs, so it
        // is already non-null when the builder takes it here.
        builder.e= purchaseListener;
        builder.d = true;
        billingClient = builder.a();

        // Only a() acts in this callback. The price query starts solely from it, so prices appear
        // only after a connection result whose a is 0.
        billingClient.d(new o() {
            @Override
            public void a(q billingResult)
            {
                // The connection may finish after the user has left, and this check keeps the
                // callback from touching the views of a closing activity.
                if (!isFinishing())
                {
                    // The BillingClient is ready. You can query purchases here.
                    if (billingResult.a == 0)
                    {
                        // These three ids must match the strings compared in the callback below
                        // and in onClick. An id that is not matched leaves its price text
                        // unchanged, and its card then launches nothing.
                        List<String> skuList = new ArrayList<>();
                        skuList.add("prisavan_learn_monthly");
                        skuList.add("prisavan_learn_annually");
                        skuList.add("prisavan_learn_three_month");
                        v skuDetails = new v() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void a(q billingResult,
                                                                                 List<u> skuDetailsList)
                            {   if (!isFinishing())
                                {
                                    // Process the result.
                                    if (billingResult.a == 0 && skuDetailsList != null && !skuDetailsList.isEmpty())
                                    {

                                        // Stored before formatting so that launchBillingFlow can
                                        // later look up entries by c(), the same id compared here.
                                        Sub_Final_buy.this.skuDetails = skuDetailsList;
                                        for (int i = 0; i < skuDetailsList.size(); i++)
                                        {

                                            if (skuDetailsList.get(i).c().equals("prisavan_learn_monthly"))
                                            {
                                                // The monthly price shows a() unchanged with the
                                                // month string appended; no division is done.
                                                priceMonthly.setText(skuDetailsList.get(i).a() + getString(R.string.month));

                                            } else if (skuDetailsList.get(i).c().equals("prisavan_learn_annually")) {
                                                // b() is divided by 1,000,000, so a b() of 29990000
                                                // gives 29.99.
                                                float price = (float) (skuDetailsList.get(i).b() / 1000000.0f);
                                                // The struck-through figure is price / 0.55, which
                                                // makes the shown price 55% of it: 29.99 becomes
                                                // 54.527…, formatted as "54.53".
                                                float priceOld = (float) (price * 100.0f / 55.0f);

                                                // The per-month figure is the annual amount over 12:
                                                // 29.99 / 12 = 2.499…, formatted as "2.50". It is
                                                // followed by the currency code read with optString
                                                // from b, then the month string.
                                                String pricee = String.format("%.2f", ((skuDetailsList.get(i).b() / 1000000.0f) / 12.0f));
                                                priceAnnually.setText(new StringBuilder().append(pricee).append(skuDetailsList.get(i).b.optString("price_currency_code")).append(getString(R.string.month)).toString());
                                                // The total line shows the full annual amount as a()
                                                // returns it.
                                                priceAnnuallyTotal.setText(skuDetailsList.get(i).a());

                                                String priceOldd = String.format("%.2f", (priceOld));
                                                // OR-ing in the strike-through flag keeps the view's
                                                // other paint flags.
                                                priceAnnuallyOriginal.setPaintFlags(priceAnnuallyOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                priceAnnuallyOriginal.setText(priceOldd);
                                            }
                                            else if (skuDetailsList.get(i).c().equals("prisavan_learn_three_month"))
                                            {
                                                // The three-month amount is divided by 3: a b() of
                                                // 15000000 gives 15.0 / 3, formatted as "5.00".
                                                String pricee = String.format("%.2f", ((skuDetailsList.get(i).b() / 1000000.0f) / 3.0f));

                                                priceQuarterly.setText(new StringBuilder().append(pricee).append(skuDetailsList.get(i).b.optString("price_currency_code")).append(getString(R.string.month)).toString());
                                                priceQuarterlyTotal.setText(skuDetailsList.get(i).a());
                                            }

                                        }
                                    }
                                }
                            }
                        };

                        // Query the "subs" SKU details; failures are reported to the listener directly
                        ArrayList<String> skuListCopy = new ArrayList<>(skuList);
                        // The cast throws ClassCastException unless the client built above is a j.
                        j clientImpl = (j) billingClient;
                        q queryResult;
                        // When i() is false, the listener gets r.m with a null list, and its own
                        // null check ignores that list.
                        if (!clientImpl.i()) {
                            queryResult = r.m;
                        } else if (TextUtils.isEmpty("subs")) {
                            c.a.a.b.a_2.i("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            queryResult = r.f;
                        } else {
                            // f receives the client, the "subs" type, the copied id list and the
                            // listener, with 30000 ms and g passed alongside. A non-null return
                            // ends the method here; otherwise h()'s result goes to the listener
                            // with a null list.
                            if (clientImpl.g(new f(clientImpl, "subs", skuListCopy, skuDetails), 30000L, new g(clientImpl, skuDetails)) != null) {
                                return;
                            }
                            queryResult = clientImpl.h();
                        }
                        skuDetails.a(queryResult, null);


                    }
                }
            }
            @Override
            public void b() {
            }

        });

    }

    /**
     * Branches on the result's a: 0 with a non-null list, 1, or anything else. Each branch reports
     * to FirebaseAnalytics under "Sub_Final_buy" with currentSku as the key and the outcome as the
     * value.
     */
    public t purchaseListener =
            new t() {
                @Override
                public void a(q billingResult, List<s> purchases) {
                    // A result of 0 with a null list fails this test and the a == 1 test, so it is
                    // reported by the last branch as "error" with code 0.
                    if (billingResult.a == 0
                            && purchases != null) {
                        if (!isFinishing()) {
                            Bundle bundle_ = new Bundle();
                            if (currentSku == null) {
                                currentSku = "null";
                            }
                            bundle_.putString(currentSku, "USER_Ok_BUY");
                            FirebaseAnalytics.getInstance(Sub_Final_buy.this).a("Sub_Final_buy", bundle_);
                        }

                        // Acknowledgement runs even when the activity is finishing; only the
                        // analytics call is skipped in that case.
                        for (s purchase : purchases) {
                            acknowledgePurchases(purchase);
                        }
                    } else if (billingResult.a == 1) {
                        // Handle an error caused by a user cancelling the purchase flow.
                        if (!isFinishing()) {
                            Bundle bundle_ = new Bundle();
                            if (currentSku == null) {
                                currentSku = "null";
                            }
                            String responseCode = String.valueOf(billingResult.a);
                            bundle_.putString(currentSku, "USER_CANCELED");
                            bundle_.putString(currentSku, "USER_CANCELED" + "_Response_Code_" + responseCode);

                            FirebaseAnalytics.getInstance(Sub_Final_buy.this).a("Sub_Final_buy", bundle_);
                        }
                    } else {
                        // Handle any other error codes.
                        Bundle bundle_ = new Bundle();
                        if (currentSku == null) {
                            currentSku = "null";
                        }
                        String responseCode = String.valueOf(billingResult.a);
                        bundle_.putString(currentSku, "error");
                        // The stored value carries the numeric code, so an a of 3 stores
                        // "error_Response_Code_3" under currentSku.
                        bundle_.putString(currentSku, "error" + "_Response_Code_" + responseCode);

                        FirebaseAnalytics.getInstance(Sub_Final_buy.this).a("Sub_Final_buy", bundle_);

                    }
                }
            };

    /**
     * Acts only when a() is 1 and e() is false, and leaves any other purchase untouched.
     * subscriptionStatus becomes 1 before the request is sent, so it is already 1 whatever result
     * acknowledgeListener later receives.
     */
    private void acknowledgePurchases( s purchase) {
        // Only purchases in the purchased state
        if (purchase.a() == 1) {

            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.e()) {
                AppState.subscriptionStatus = 1;

                c.a.a.a.a_2.b_2 params = c.a.a.a.a_2.a();
                // The acknowledgement params are built from purchase.c() alone.
                params.a= purchase.c();
                c.a.a.a.a_2 acknowledgePurchaseParams = params.a();
                billingClient.a(acknowledgePurchaseParams, acknowledgeListener);

            }
        }
    }

    /**
     * Only a result of 0 sets subscriptionStatus. Any other result changes nothing, leaving the
     * value set earlier in acknowledgePurchases.
     */
    public c.a.a.a.b_2 acknowledgeListener = new c.a.a.a.b_2() {
        @Override
        public void a(q billingResult) {
            // Now user can see all features.
            if (billingResult.a == 0) {
                AppState.subscriptionStatus = 1;
            }

        }
    };

    /**
     * productID stays empty for the close image and for any other view, and launchBillingFlow is
     * called only for the three card ids.
     */
    @Override
    public void onClick(View v) {
        String productID = "";
        if(v.getId() ==  R.id.sub_layout_card_monthly){
            Bundle bundle_ = new Bundle();
            productID = "prisavan_learn_monthly";
            currentSku = "prisavan_learn_monthly";
            bundle_.putString(productID,"Click");
            FirebaseAnalytics.getInstance(this).a("Sub_Final_buy", bundle_);

            // Each card branch activates exactly one card and deactivates the other two, so the
            // highlight marks the current choice.
            cardMonthly.setActivated(true);
            cardAnnually.setActivated(false);
            cardQuarterly.setActivated(false);

        }else if(v.getId() ==  R.id.sub_layout_card_annually){
            Bundle bundle_ = new Bundle();
            productID = "prisavan_learn_annually";
            bundle_.putString(productID,"Click");
            FirebaseAnalytics.getInstance(this).a("Sub_Final_buy", bundle_);

            cardMonthly.setActivated(false);
            currentSku = "prisavan_learn_annually";
            cardAnnually.setActivated(true);
            cardQuarterly.setActivated(false);

        }else if(v.getId() == R.id.sub_layout_card_quarterly){
            Bundle bundle_ = new Bundle();
            productID = "prisavan_learn_three_month";
            currentSku = "prisavan_learn_three_month";
            bundle_.putString(productID,"Click");
            FirebaseAnalytics.getInstance(this).a("Sub_Final_buy", bundle_);

            cardMonthly.setActivated(false);
            cardAnnually.setActivated(false);
            cardQuarterly.setActivated(true);

        } else if(v.getId() == R.id.close_sub ){
            // The launch check below is skipped for this view because its id is not one of the
            // card ids.
            finish();

        }

        if (v.getId() == R.id.sub_layout_card_monthly
                || v.getId() == R.id.sub_layout_card_annually || v.getId() == R.id.sub_layout_card_quarterly)
        {

            launchBillingFlow( productID);
        }

    }

    /**
     * Picks the stored entry whose c() equals prodId, with the last match winning if ids repeat.
     * It fills the flow params with that entry and defaults, then runs the checks in order. Each
     * failure sets result and jumps to the end of done, where clientImpl.f(result) receives it.
     */
    public final void launchBillingFlow( String prodId) {

        // Until the query has stored a list, this method returns without reporting anything.
        if (skuDetails != null && !skuDetails.isEmpty()) {
            String sku = null;
            u skuDetails_;
            skuDetails_ = null;
            for (int i = 0; i < skuDetails.size(); i++) {

                if (skuDetails.get(i).c().equals(prodId)) {

                    skuDetails_ = skuDetails.get(i);

                }

            }
            // An id that is not in the list launches nothing and reports nothing.
            if (skuDetails_ != null) {


                p flowParams = new p();
                flowParams.a = skuDetails_;
                // Only a gets a real value. With b, c and f null, d false and e 0, the
                // skusToReplace, accountId, vr, prorationMode and developerId branches below are
                // never taken.
                flowParams.b = null;
                flowParams.c = null;
                flowParams.d = false;
                flowParams.e = 0;
                flowParams.f = null;

                j clientImpl = (j) billingClient;
                q result;
                // The labelled blocks route every outcome. break done skips to
                // clientImpl.f(result) with the chosen result, and break disconnected lands on
                // result = r.m. A plain return skips f entirely.
                done:
                {
                    disconnected:
                    {
                        // When i() is false, none of the checks run and r.m is passed to f.
                        if (clientImpl.i()) {
                            u details = flowParams.a;
                            String skuType;
                            if (details == null) {
                                skuType = null;
                            } else {
                                skuType = details.b.optString("type");
                            }
                            if (details != null) {
                                sku = details.c();
                            }
                            // rewarded is true only when the entry's data has a rewardToken key,
                            // and it adds its own extras below.
                            boolean rewarded = details != null && details.b.has("rewardToken");
                            if (sku == null) {
                                c.a.a.b.a_2.i("BillingClient", "Please fix the input params. SKU can't be null.");
                                result = r.j;
                                break done;
                            }
                            if (skuType == null) {
                                c.a.a.b.a_2.i("BillingClient", "Please fix the input params. SkuType can't be null.");
                                result = r.k;
                                break done;
                            }
                            // Entries whose type is "subs" need j_2 set on the client; otherwise
                            // r.o is reported.
                            if (skuType.equals("subs") && !clientImpl.j_2) {
                                c.a.a.b.a_2.i("BillingClient", "Current client doesn't support subscriptions.");
                                result = r.o;
                                break done;
                            }
                            boolean replacesSku = flowParams.b != null;
                            if (replacesSku && !clientImpl.k) {
                                c.a.a.b.a_2.i("BillingClient", "Current client doesn't support subscriptions update.");
                                result = r.p;
                                break done;
                            }
                            // All four parts are at their defaults here, so hasExtraParams is
                            // false and only rewarded can trigger this check.
                            boolean hasExtraParams = flowParams.d || flowParams.c != null || flowParams.f != null || flowParams.e != 0;
                            if ((hasExtraParams || rewarded) && !clientImpl.l) {
                                c.a.a.b.a_2.i("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                result = r.g;
                                break done;
                            }
                            c.a.a.b.a_2.h("BillingClient", "Constructing buy intent for " + sku + ", item type: " + skuType);
                            Future future;
                            // When l is set, a single call carries all extras in one bundle;
                            // otherwise one of the calls l or m is used, neither of which is given
                            // extras.
                            if (clientImpl.l) {
                                Bundle extraParams = new Bundle();
                                extraParams.putString("playBillingLibraryVersion", clientImpl.b);
                                if (flowParams.e != 0) {
                                    extraParams.putInt("prorationMode", flowParams.e);
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    extraParams.putString("accountId", flowParams.c);
                                }
                                if (flowParams.d) {
                                    extraParams.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    extraParams.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{flowParams.b})));
                                }
                                if (!TextUtils.isEmpty(flowParams.f)) {
                                    extraParams.putString("developerId", flowParams.f);
                                }
                                if (clientImpl.n && clientImpl.p) {
                                    extraParams.putBoolean("enablePendingPurchases", true);
                                }
                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                    extraParams.putString("skuDetailsToken", details.b.optString("skuDetailsToken"));
                                }
                                if (rewarded) {
                                    extraParams.putString("rewardToken", details.b.optString("rewardToken"));
                                    if (clientImpl.f_2 != 0) {
                                        extraParams.putInt("childDirected", clientImpl.f_2);
                                    }
                                    if (clientImpl.g != 0) {
                                        extraParams.putInt("underAgeOfConsent", clientImpl.g);
                                    }
                                }
                                // The version is chosen by priority: 9 if n, else 7 if d, else 6.
                                // Since d is false, the result here is 9 or 6.
                                int apiVersion = clientImpl.n ? 9 : flowParams.d ? 7 : 6;
                                // The 5000 ms passed here matches the wait in future.get below.
                                future = clientImpl.g(new k(clientImpl, apiVersion, sku, skuType, extraParams), 5000L, null);
                            } else {
                                future = replacesSku ? clientImpl.g(new l(clientImpl, flowParams, sku), 5000L, null)
                                        : clientImpl.g(new m(clientImpl, sku, skuType), 5000L, null);
                            }
                            try {
                                // Blocks the calling thread for up to 5000 ms. onClick runs on the
                                // main thread, so the UI waits during this time.
                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = c.a.a.b.a_2.g(buyIntentBundle, "BillingClient");
                                String debugMessage = c.a.a.b.a_2.f(buyIntentBundle, "BillingClient");
                                // A non-zero code is built into a result and passed with a null
                                // list to clientImpl.d.b.a's a(). The method then returns without
                                // calling f.
                                if (responseCode != 0) {
                                    c.a.a.b.a_2.i("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    q.b_2 resultBuilder = q.a();
                                    resultBuilder.a = responseCode;
                                    resultBuilder.b = debugMessage;
                                    q failure = resultBuilder.a();
                                    clientImpl.d.b.a.a(failure, null);
                                    return;
                                }
                                // The bundle's pending intent goes under "BUY_INTENT" and r_2
                                // under "result_receiver". Nothing is reported from this method on
                                // success.
                                Intent intent = new Intent(this, ProxyBillingActivity.class);
                                intent.putExtra("result_receiver", clientImpl.r_2);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                startActivity(intent);
                            } catch (TimeoutException | CancellationException e) {
                                c.a.a.b.a_2.i("BillingClient",
                                        "Time out while launching billing flow: ; for sku: " + sku + "; try to reconnect");
                                result = r.n;
                                break done;
                            } catch (Exception e) {
                                c.a.a.b.a_2.i("BillingClient",
                                        "Exception while launching billing flow: ; for sku: " + sku
                                        + "; try to reconnect");
                                break disconnected;
                            }
                            // On success the method returns here, so f is not called.
                            return;
                        }
                    }
                    result = r.m;
                }
                clientImpl.f(result);

            }
        }
    }



}
