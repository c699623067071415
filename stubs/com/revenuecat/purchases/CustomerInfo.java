// Stands in for RevenueCat's customer info (see Purchases).
package com.revenuecat.purchases;

import java.util.Date;

public class CustomerInfo {
    private final Date latestExpirationDate;

    CustomerInfo(Date latestExpirationDate) {
        this.latestExpirationDate = latestExpirationDate;
    }

    public Date getLatestExpirationDate() {
        return latestExpirationDate;
    }
}
