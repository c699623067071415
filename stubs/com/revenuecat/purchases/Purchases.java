// Stands in for the RevenueCat billing SDK, with no store behind it: it answers unpaid (no expiration date, a purchase fails) unless a test's own call to setPaidExpiryForTests has set a paid expiry. Callbacks run at once; it keeps no customer state, so logOut has nothing to drop.
package com.revenuecat.purchases;

import android.app.Activity;

import com.revenuecat.purchases.interfaces.LogInCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Purchases {
    private static final Purchases INSTANCE = new Purchases();
    private static Date paidExpiry;
    private final Set<String> knownUsers = new HashSet<>();

    public static Purchases getSharedInstance() {
        return INSTANCE;
    }

    public static void setPaidExpiryForTests(Date expiry) {
        paidExpiry = expiry;
    }

    public void logIn(String appUserId, LogInCallback callback) {
        callback.onReceived(new CustomerInfo(paidExpiry), knownUsers.add(appUserId));
    }

    public void logOut() {
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        callback.onReceived(new Offerings(new Offering(Collections.singletonList(new Package()))));
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, PurchaseCallback callback) {
        if (paidExpiry == null) callback.onError(new PurchasesError("The store is not available; nothing was bought."), false);
        else callback.onCompleted(new StoreTransaction(), new CustomerInfo(paidExpiry));
    }
}
