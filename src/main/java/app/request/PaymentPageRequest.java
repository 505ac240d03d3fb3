/*
 * Fetches a payment page for payment data. The PaymentData builds the parameters, and a
 * PaymentPageLoader is created for the call. A JSON object reply becomes a PaymentPage for the
 * callback, while array replies are ignored. Errors are logged under the Gateway tag and then
 * forwarded to onFailure.
 */
package app.request;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import loader.PaymentPageLoader;
import loader.RequestLoader;
import db.PaymentData;
import config.Constants;
import callback.PaymentPageCallback;
import model.PaymentPage;

public class PaymentPageRequest extends ServiceRequest {

    public PaymentPageRequest(PaymentData data, String tag,
            PaymentPageCallback callback) {
        // The tag given here is what getTag returns; requests built without one report null.
        super(data, tag, callback);
    }

    @Override
    public String getParams() {
        // This builds the same parameters that PaymentProductsRequest sends for the same data.
        return ((PaymentData) getData()).buildPaymentParams();
    }

    @Override
    public int getLoaderId() {
        return Constants.LoaderId.PaymentPageReqLoaderId.getId();
    }

    @Override
    protected String getLogTag() {
        return "<Gateway>";
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);

        ((PaymentPageCallback) getCallback()).onFailure(e);
    }

    @Override
    public void onArrayResponse(JSONArray array) {
        // do nothing
    }

    @Override
    public void onObjectResponse(JSONObject object) {
        // The page is built from the whole top-level reply object.
        PaymentPage page = PaymentPage.fromJson(object);
        ((PaymentPageCallback) getCallback()).onSuccess(page);
    }

    @Override
    public RequestLoader createLoader(Context context, Bundle args) {
        return new PaymentPageLoader(context, args);
    }
}
