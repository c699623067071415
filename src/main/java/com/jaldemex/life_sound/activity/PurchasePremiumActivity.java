/*
 * Buys a premium subscription through RevenueCat when the subscribe button is tapped. subscribe
 * first fetches the offerings, then buys the first package of the current offering. The session is
 * marked premium, and the screen closed, only when the returned customer info has a latest
 * expiration date that is still in the future. Every failure path ends in showError.
 */
package com.jaldemex.life_sound.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.base.BaseActivity;
import com.jaldemex.life_sound.databinding.ActivityPurchasePremiumBinding;
import com.jaldemex.life_sound.retrofit.Const;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.Date;

public class PurchasePremiumActivity extends BaseActivity {
    ActivityPurchasePremiumBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_premium);
        binding.btnSubscribe.setOnClickListener(v -> subscribe());
    }

    private void subscribe() {
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(@NonNull Offerings offerings) {
                // Buys the first available package of the current offering; which product that is
                // depends on how the offerings are set up.
                Purchases.getSharedInstance().purchasePackage(PurchasePremiumActivity.this, offerings.getCurrent().getAvailablePackages().get(0), new PurchaseCallback() {
                    @Override
                    public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                        // Premium is granted only while a paid period is running. For example, an
                        // expiration one month ahead passes this check, while a null or past date
                        // falls through to the generic error.
                        if (customerInfo.getLatestExpirationDate() != null && new Date().before(customerInfo.getLatestExpirationDate())) {
                            sessionManager.saveBooleanValue(Const.Key.IS_PREMIUM, true);
                            finish();
                        } else {
                            showError(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull PurchasesError purchasesError, boolean userCancelled) {
                        showError(purchasesError);
                    }
                });
            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError) {
                showError(purchasesError);
            }
        });
    }

    private void showError(PurchasesError error) {
        // A null error comes from a completed purchase with no future expiration date, so the
        // generic text is shown instead of a library message.
        showToast(this, error != null ? error.getMessage() : getString(R.string.something_went_wrong));
    }
}
