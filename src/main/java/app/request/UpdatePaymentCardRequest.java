/*
 * Updates a stored payment card. The CardUpdateData builds the update parameters, and an
 * UpdatePaymentCardLoader is created for the call. A JSON object reply becomes a PaymentToken for
 * the callback's onSuccess, while array replies are ignored. Errors are logged under the
 * SecureVault tag and then forwarded to onFailure.
 */
package app.request;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import loader.UpdatePaymentCardLoader;
import card.CardUpdateData;
import config.Constants;
import callback.UpdatePaymentCardCallback;
import model.PaymentToken;

/**
 * Request that updates a stored payment card.
 */
public class UpdatePaymentCardRequest extends ServiceRequest {

    public UpdatePaymentCardRequest(CardUpdateData data,
            UpdatePaymentCardCallback callback) {
        // No tag is passed, so getTag returns null for this request.
        super(data, callback);
    }

    @Override
    public String getParams() {
        // The constructor only accepts CardUpdateData, which keeps this cast valid.
        return ((CardUpdateData) getData()).buildUpdateParams();
    }

    @Override
    public int getLoaderId() {
        return Constants.LoaderId.UpdatePaymentCardLoaderId.getId();
    }

    @Override
    protected String getLogTag() {
        return "<SecureVault>";
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);

        ((UpdatePaymentCardCallback) getCallback()).onFailure(e);
    }

    @Override
    public void onArrayResponse(JSONArray array) {
        // do nothing
    }

    @Override
    public void onObjectResponse(JSONObject object) {
        // The reply is read the same way as in GenerateTokenRequest: a PaymentToken built from the
        // whole object.
        PaymentToken t = PaymentToken.fromJson(object);
        ((UpdatePaymentCardCallback) getCallback()).onSuccess(t);
    }

    @Override
    public UpdatePaymentCardLoader createLoader(Context context, Bundle args) {
        return new UpdatePaymentCardLoader(context, args);
    }
}
