/*
 * Subscription checkout screen with three plan cards and a close button. onCreate binds the views,
 * marks the annual card active, builds the billing client with purchaseListener and an Analytics
 * stats listener, and connects it through a Presenter that holds this activity. A tap on a card
 * activates only that card and calls startPurchase with the card's fixed product id. startPurchase
 * looks that id up in productDetailsList, wraps each match in ProductDetailsParams, packs them
 * into a FrameworkOpenHelper and hands it to billingClient.launchFlow. onDestroy closes the
 * client.
 */
package com.prisavan.learnarabic.Billing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;

import unnamed.AdResource;
import unnamed.Analytics;
import unnamed.AnalyticsConstants;
import unnamed.BillingClientBuilder;
import unnamed.Clock;
import unnamed.ErrorLogger;
import unnamed.FrameworkOpenHelper;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.Logger2;
import unnamed.MultiPurposeHandler;
import unnamed.Presenter;
import unnamed.PricingPhaseList;
import unnamed.ProductDetails;
import unnamed.ProductDetailsParams;
import unnamed.TaggedHolder;
import unnamed.UpdateParams;

public class Sub_Final_buy extends LocalizedActivity implements View.OnClickListener {
    /**
     * Looked up in onCreate; nothing in this class writes text into these price views.
     */
    public TextView price1, price2, price3,
            price2Total, price3Total,
            price2TotalAfter;
    /**
     * Set by onClick to the same product id that is passed to startPurchase for the tapped card.
     */
    public String selectedProductId;
    public ConstraintLayout monthlyCard, annualCard, quarterlyCard;

    /**
     * {@link AdResource} instance.
     */
    public AdResource billingClient;

    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * List of {@link ProductDetails} instances for the available products.
     */
    public ArrayList productDetailsList;

    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Implementation of {@link MultiPurposeHandler} which handles purchase updates
     * from the billing client.
     */
    public final MultiPurposeHandler purchaseListener = new MultiPurposeHandler(29, this);

    public final Clock queryCallback = new Clock(25);

    //////////////////////////////////////////////////////////////////////////////////////////////////

    public final void startPurchase(final String productId) {
        // Check if there are available products and launch billing flow for the requested product ID.
        if (productDetailsList != null && !productDetailsList.isEmpty()) {
            // Receives one ProductDetailsParams for every list entry whose productId matches the
            // request.
            ArrayList productDetailsParamsList = new ArrayList();
            ProductDetails foundProductDetails = null;
            // The loop does not stop at the first match, so each duplicate entry with the
            // requested id adds its own params, and foundProductDetails ends up holding the last
            // match. An entry with a null productId throws here, because equals is called on it.
            for (int cutterPos = 0; cutterPos < productDetailsList.size(); cutterPos++) {
                if (((ProductDetails) productDetailsList.get(cutterPos)).productId.equals(productId)) {
                    // Create a builder object for ProductDetailsParams.
                    // Set product details.
                    TaggedHolder builder = new TaggedHolder(3, false);
                    ProductDetails productDetails = (ProductDetails) productDetailsList.get(cutterPos);
                    builder.primary = productDetails;

                    // Use the one-time purchase offer token when present.
                    if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                        String offerToken1 = productDetails.getOneTimePurchaseOfferDetails().offerToken;
                        if (offerToken1 != null)
                            builder.secondary = offerToken1;
                    }

                    // The first offer's token is the one that gets set.
                    String offerToken = ((PricingPhaseList) ((ProductDetails) productDetailsList.get(cutterPos))
                            .offerDetails.get(0)).offerToken;
                    // The token comes from the first entry of offerDetails, so at least one offer
                    // must exist. A null or empty token ends startPurchase with a warning, and no
                    // flow is launched even if later entries would match.
                    if (TextUtils.isEmpty(offerToken)) {
                        Logger2.warn("offerToken can not be empty");
                        return;
                    }
                    builder.secondary = offerToken;

                    // Build the ProductDetailsParams instance.
                    if (builder.primary == null) {
                        ErrorLogger.error("ProductDetails is required for constructing ProductDetailsParams.");
                        return;
                    }
                    // Params are built from the holder only after primary and secondary are filled
                    // in, so the order of the assignments above matters.
                    productDetailsParamsList.add(new ProductDetailsParams(builder));
                    foundProductDetails = productDetails;
                }
            }

            // When no entry matches the requested id, nothing is launched and nothing is logged.
            if (foundProductDetails != null) {

                // Works on a copy, so the checks and the list handed to the flow do not share the
                // loop's list.
                ArrayList pdParams = new ArrayList(productDetailsParamsList);

                if (pdParams.isEmpty()) {
                    Logger2.warn("Details of the products must be provided.");
                } else {
                    for (Object params : pdParams) {
                        if ((ProductDetailsParams) params == null) {
                            Logger2.warn("ProductDetailsParams cannot be null.");
                            return;
                        }
                    }

                    FrameworkOpenHelper purchaseParamsBuilder = new FrameworkOpenHelper();
                    // True only when the first matched product's JSON carries a non-empty
                    // packageName value.
                    purchaseParamsBuilder.hasPackageName = !((ProductDetailsParams) pdParams.get(0)).productDetails.json.optString("packageName").isEmpty();

                    String oldProductId = null;

                    // 1. Determine if old SKU info is present.
                    boolean hasOldSkuInfo = !TextUtils.isEmpty(oldProductId) || !TextUtils.isEmpty(oldProductId);

                    // 2. Determine if an old external transaction ID is present.
                    boolean hasOldExternalTxId = !TextUtils.isEmpty(null);

                    // 3. Validate the logic (cannot be both).
                    if (hasOldSkuInfo && hasOldExternalTxId) {
                        Logger2.warn("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        return;
                    }

                    purchaseParamsBuilder.updateParams = new UpdateParams(10);
                    purchaseParamsBuilder.productDetailsParams = new ArrayList();
                    // The matched params go into productParams, while productDetailsParams is left
                    // as a new empty list.
                    purchaseParamsBuilder.productParams = AnalyticsConstants.toList(pdParams);

                    // Starts the purchase flow with this activity as host; the client was built in
                    // onCreate with purchaseListener registered for purchase updates.
                    billingClient.launchFlow(this, purchaseParamsBuilder);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Each card branch activates its own card and deactivates the other two, so exactly one
        // card shows as selected before its purchase starts. The close image finishes the activity
        // without buying.
        int id = view.getId();
        if (id == R.id.sub_layout_card_monthly) {
            selectedProductId = "prisavan_learn_monthly";
            monthlyCard.setActivated(true);
            annualCard.setActivated(false);
            quarterlyCard.setActivated(false);
            startPurchase("prisavan_learn_monthly");

        } else if (id == R.id.sub_layout_card_annually) {
            monthlyCard.setActivated(false);
            selectedProductId = "prisavan_learn_annually";
            annualCard.setActivated(true);
            quarterlyCard.setActivated(false);
            startPurchase("prisavan_learn_annually");

        } else if (id == R.id.sub_layout_card_quarterly) {
            selectedProductId = "prisavan_learn_three_month";
            monthlyCard.setActivated(false);
            annualCard.setActivated(false);
            quarterlyCard.setActivated(true);
            startPurchase("prisavan_learn_three_month");

        } else if (id == R.id.close_sub) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub__final_buy);


        monthlyCard = findViewById(R.id.sub_layout_card_monthly);
        annualCard = findViewById(R.id.sub_layout_card_annually);
        quarterlyCard = findViewById(R.id.sub_layout_card_quarterly);
        ImageView cls = findViewById(R.id.close_sub);
        cls.setOnClickListener(this);
        // The annual card is highlighted by default before any tap; selectedProductId stays null
        // until a card is tapped.
        annualCard.setActivated(true);
        annualCard.setOnClickListener(this);
        monthlyCard.setOnClickListener(this);
        quarterlyCard.setOnClickListener(this);

        // Set up the ArrayLists that will hold the Products' details.
        productDetailsList = new ArrayList();

        //Price views at subscribe layout
        price1 = findViewById(R.id.price_1);
        price2 = findViewById(R.id.price_2);
        price3 = findViewById(R.id.price_3);
        price2Total = findViewById(R.id.price_2_totl);
        price3Total = findViewById(R.id.price_3_totl);
        price2TotalAfter = findViewById(R.id.price_2_totl_after);
        LinearLayout content_ads_option = findViewById(R.id.content_ads_option);
        // An Arabic locale flips the options row to right-to-left.
        if (LocaleUtils.getLanguage(this).equals("ar")) {
            content_ads_option.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }


        //Init of the billing client responsible for subscribing and buying
        BillingClientBuilder payLoadBuilder = new BillingClientBuilder(this);
        payLoadBuilder.purchaseListener = purchaseListener;
        payLoadBuilder.statsListener = new Analytics(9);
        // billingClient must be assigned before connect is called on it and before any card tap
        // reaches startPurchase.
        billingClient = payLoadBuilder.build();

        // The Presenter receives this activity along with the connection callback.
        billingClient.connect(new Presenter(0, this));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before onCreate reached the billing client assignment.
        if (billingClient != null) {
            billingClient.close();
        }
    }


}
