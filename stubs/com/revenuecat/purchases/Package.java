// Stands in for a RevenueCat package (see Purchases); the app reads nothing from it.
package com.revenuecat.purchases;

public class Package {
}
