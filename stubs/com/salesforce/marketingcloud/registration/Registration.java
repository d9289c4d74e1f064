// Stand-in for the Marketing Cloud SDK's registration event (the app only receives it).
package com.salesforce.marketingcloud.registration;

public final class Registration {
    Registration() {
    }
}
