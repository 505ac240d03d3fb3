/*
 * Fetches the payment products for payment data and expects a JSON array reply. Each array element
 * is parsed into a PaymentProduct and collected in order, and the whole list goes to the
 * callback's onSuccess. Object replies are ignored. Errors are logged under the Gateway tag and
 * then forwarded to onFailure.
 */
package app.request;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import loader.PaymentProductsLoader;
import loader.RequestLoader;
import db.PaymentData;
import util.JsonUtils;
import config.Constants;
import callback.PaymentProductsCallback;
import model.PaymentProduct;

public class PaymentProductsRequest extends ServiceRequest {

    public PaymentProductsRequest(PaymentData data,
            PaymentProductsCallback callback) {
        // No tag is passed, so getTag returns null.
        super(data, callback);
    }

    @Override
    public String getParams() {
        return ((PaymentData) getData()).buildPaymentParams();
    }

    @Override
    public int getLoaderId() {
        return Constants.LoaderId.PaymentProductsReqLoaderId.getId();
    }

    @Override
    protected String getLogTag() {
        return "<Gateway>";
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);

        ((PaymentProductsCallback) getCallback()).onFailure(e);
    }

    @Override
    public void onArrayResponse(JSONArray array) {
        // A fresh list is built on each reply, so an empty array still reaches onSuccess as an
        // empty list rather than being skipped.
        List<PaymentProduct> products = new ArrayList<PaymentProduct>();

        for (int i = 0; i < array.length(); i++) {
            // Elements are fetched by index, so the products keep the server's order.
            JSONObject ltmp = JsonUtils.getObjectAt(array, i);
            PaymentProduct product = PaymentProduct.fromJson(ltmp);
            products.add(product);
        }

        ((PaymentProductsCallback) getCallback()).onSuccess(products);
    }

    /**
     * Only array replies are expected here, so an object reply produces no callback.
     */
    @Override
    public void onObjectResponse(JSONObject object) {
        // do nothing
    }

    @Override
    public RequestLoader createLoader(Context context, Bundle args) {
        return new PaymentProductsLoader(context, args);
    }
}
