/*
 * Eligible exactly when the AirshipManager for the given context has a non-empty item list.
 */
package app.inappmessaging;

import android.content.Context;

public abstract class BaseDisplayCondition implements ProviderApi {
    @Override // app.inappmessaging.ProviderApi
    public boolean isEligible(Context context) {
        return !AirshipManager.getInstance(context).getItems().isEmpty();
    }
}
