/*
 * Sends order data to the gateway and turns its JSON object reply into a Transaction2 for the
 * OrderCallback. Array replies are ignored, and errors are logged under the Gateway tag before
 * they reach onFailure.
 */
package app.request;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import loader.OrderLoader;
import loader.RequestLoader;
import db.OrderData;
import config.Constants;
import callback.OrderCallback;
import model.Transaction2;

public class OrderRequest extends ServiceRequest {

    public OrderRequest(OrderData data, String tag, OrderCallback callback) {
        // The tag given here is the value getTag later returns.
        super(data, tag, callback);
    }

    @Override
    public String getParams() {
        return ((OrderData) getData()).buildOrderParams();
    }

    @Override
    public int getLoaderId() {
        return Constants.LoaderId.OrderReqLoaderId.getId();
    }

    @Override
    protected String getLogTag() {
        return "<Gateway>";
    }

    @Override
    public void onError(Exception e) {
        // The base class logs the failure first, and only then is the callback told of it.
        super.onError(e);

        ((OrderCallback) getCallback()).onFailure(e);
    }

    @Override
    public void onArrayResponse(JSONArray array) {
        // do nothing
    }

    @Override
    public void onObjectResponse(JSONObject object) {
        // The whole reply object is parsed as the transaction, unlike TransactionRequest, which
        // reads a nested "transaction" key.
        Transaction2 t = Transaction2.fromJson(object);
        ((OrderCallback) getCallback()).onSuccess(t);
    }

    @Override
    public RequestLoader createLoader(Context context, Bundle args) {
        return new OrderLoader(context, args);
    }
}
