/*
 * Looks up one transaction by its id. The id string itself is the request parameter. The reply
 * object's nested "transaction" object becomes a Transaction2 for the callback's onSuccess. Array
 * replies are ignored. Errors are logged under the Gateway tag before they reach onFailure.
 */
package app.request;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import loader.RequestLoader;
import loader.TransactionLoader;
import util.JsonUtils;
import config.Constants;
import callback.TransactionCallback;
import model.Transaction2;

public class TransactionRequest extends ServiceRequest<String> {

    public TransactionRequest(String transactionId, String tag,
            TransactionCallback callback) {
        // The transaction id becomes the data, which getParams later returns.
        super(transactionId, tag, callback);

    }

    @Override
    public String getParams() {
        // The id is returned exactly as given to the constructor, with no key or encoding added,
        // unlike TransactionsRequest.
        return getData();
    }

    @Override
    public int getLoaderId() {
        return Constants.LoaderId.TransactionReqLoaderId.getId();
    }

    @Override
    protected String getLogTag() {
        return "<Gateway>";
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);

        ((TransactionCallback) getCallback()).onFailure(e);
    }

    @Override
    public void onArrayResponse(JSONArray array) {
        // do nothing
    }

    @Override
    public void onObjectResponse(JSONObject object) {
        // Only the nested "transaction" object is parsed, not the top-level reply.
        JSONObject transaction = JsonUtils.getObject(object, "transaction");
        Transaction2 t = Transaction2.fromJson(transaction);
        ((TransactionCallback) getCallback()).onSuccess(t);
    }

    @Override
    public RequestLoader createLoader(Context context, Bundle args) {
        return new TransactionLoader(context, args);
    }
}
