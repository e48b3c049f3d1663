package com.example.deepak.easycraft.HomeDecor;

import billing.ProductDetailsListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class BillingSetupListener
        implements ProductDetailsListener {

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

        if (result.b() == 0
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

        if (result.b() == 0) {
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
                params = SkuDetailsParams.c();

        params.setSkusList(skuList).setType("inapp");

        content.billingClient.querySkuDetailsAsync(
                params.a(),
                (result, skuDetailsList) ->
                        onSkuDetailsLoaded(result, skuDetailsList)
        );
    }
    // #endregion

}
