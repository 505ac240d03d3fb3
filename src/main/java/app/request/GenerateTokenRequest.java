/*
 * Requests a payment token from card data. The CardTokenData builds the request parameters, and a
 * GenerateTokenLoader is created for the call. A JSON object reply becomes a PaymentToken for the
 * callback's onSuccess. Errors are logged under the SecureVault tag and then passed to onFailure.
 */
package app.request;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import loader.GenerateTokenLoader;
import card.CardTokenData;
import config.Constants;
import callback.GenerateTokenCallback;
import model.PaymentToken;

public class GenerateTokenRequest extends ServiceRequest {

    public GenerateTokenRequest(CardTokenData data,
            GenerateTokenCallback callback) {
        // No tag is passed, so getTag returns null for this request.
        super(data, callback);
    }

    @Override
    public String getParams() {
        // The constructor only accepts CardTokenData, which keeps this cast valid while the data
        // is not replaced.
        return ((CardTokenData) getData()).buildTokenParams();
    }

    @Override
    public int getLoaderId() {
        return Constants.LoaderId.GenerateTokenReqLoaderId.getId();
    }

    @Override
    protected String getLogTag() {
        return "<SecureVault>";
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);

        ((GenerateTokenCallback) getCallback()).onFailure(e);
    }

    @Override
    public void onArrayResponse(JSONArray array) {
        // do nothing
    }

    @Override
    public void onObjectResponse(JSONObject object) {
        // The whole reply object is read as the token; array replies are ignored above.
        PaymentToken t = PaymentToken.fromJson(object);
        ((GenerateTokenCallback) getCallback()).onSuccess(t);
    }

    @Override
    public GenerateTokenLoader createLoader(Context context, Bundle args) {
        return new GenerateTokenLoader(context, args);
    }
}
