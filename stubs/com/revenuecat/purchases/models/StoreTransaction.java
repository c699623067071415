// Stands in for RevenueCat's store transaction (see Purchases); the app reads nothing from it.
package com.revenuecat.purchases.models;

public class StoreTransaction {
}
