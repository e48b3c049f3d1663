/*
 * Starts the Play Billing purchase flow for the first SkuDetails in the list that
 * BillingSetupListener passed in, using that listener's activity and billing client. The purchase
 * outcome reaches the activity's onPurchasesUpdated, not this class.
 */
package com.example.deepak.easycraft.HomeDecor;

import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

class PurchaseClickListener
        implements View.OnClickListener {

    final List skuDetailsList;
    final BillingSetupListener listener;

    PurchaseClickListener(
            BillingSetupListener listener,
            List skuDetailsList) {

        this.listener = listener;
        this.skuDetailsList = skuDetailsList;
    }


    @Override
    public void onClick(View v) {

        // An empty list makes get(0) throw, which the catch only prints. The response code
        // returned by launchBillingFlow is read and discarded.
        try {

            BillingFlowParams params =
                    BillingFlowParams.newBuilder()
                            .setSkuDetails((SkuDetails) skuDetailsList.get(0))
                            .build();

            listener.content.billingClient.launchBillingFlow(
                    listener.content,
                    params
            ).getResponseCode();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
