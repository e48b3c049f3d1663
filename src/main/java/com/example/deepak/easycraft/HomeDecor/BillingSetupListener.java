/*
 * Connects the activity's BillingClient and, once setup reports response code 0 (OK), asks for
 * details of the single in-app product "stop.ads". When those details come back with code 0 and a
 * non-null list, it puts a PurchaseClickListener on the activity's adButton, so a tap starts the
 * purchase flow. It reaches the activity, its billingClient and its adButton through the content
 * field. The activity must therefore assign billingClient before it hands this listener to
 * startConnection.
 */
package com.example.deepak.easycraft.HomeDecor;

import com.android.billingclient.api.BillingClientStateListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class BillingSetupListener
        implements BillingClientStateListener {

    final EasyHomeDecorContent content;

    BillingSetupListener(EasyHomeDecorContent content) {
        this.content = content;
    }

    // ----------------------------------
    // #region SKU DETAILS CALLBACK
    // ----------------------------------
    private void onSkuDetailsLoaded(
            BillingResult result,
            List<SkuDetails> skuDetailsList) {

        // A non-zero code or a null list leaves adButton with whatever listener it already had, so
        // tapping it starts no purchase.
        if (result.getResponseCode() == 0
                && skuDetailsList != null) {

            content.adButton.setOnClickListener(
                    new PurchaseClickListener(this, skuDetailsList)
            );
        }
    }
    // #endregion


    // ----------------------------------
    // #region BILLING SETUP FINISHED
    // ----------------------------------
    @Override
    public void onBillingSetupFinished(BillingResult result) {

        // Only a successful setup queries products; any other code leaves the button without a
        // purchase listener, and nothing here retries.
        if (result.getResponseCode() == 0) {
            requestSkuDetails();
        }
    }
    // #endregion


    // ----------------------------------
    // #region BILLING SERVICE DISCONNECTED
    // ----------------------------------
    @Override
    public void onBillingServiceDisconnected() {
    }
    // #endregion


    // ----------------------------------
    // #region REQUEST SKU DETAILS
    // ----------------------------------
    public void requestSkuDetails() {

        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");

        SkuDetailsParams.Builder
                params = SkuDetailsParams.newBuilder();

        params.setSkusList(skuList).setType("inapp");

        // The lambda passes both arguments through unchanged; all result checks happen in
        // onSkuDetailsLoaded.
        content.billingClient.querySkuDetailsAsync(
                params.build(),
                (result, skuDetailsList) ->
                        onSkuDetailsLoaded(result, skuDetailsList)
        );
    }
    // #endregion

}
