/*
 * Lists the transactions of an order. The order id is encoded as the single "orderid" parameter.
 * The reply's "transaction" value is read as one transaction when it has a "state" field.
 * Otherwise it is read as an object whose values are transactions; these are collected and sorted,
 * prioritized ones first, then by descending sort key. A missing value gives an empty list. Each
 * case reaches onSuccess as a list, and errors are logged and forwarded to onFailure.
 */
package app.request;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import loader.RequestLoader;
import loader.TransactionsLoader;
import util.JsonUtils;
import util.NetworkUtils;
import config.Constants;
import callback.TransactionsCallback;
import model.Transaction2;

public class TransactionsRequest extends ServiceRequest<String> {

    public TransactionsRequest(String orderId, String tag,
            TransactionsCallback callback) {
        super(orderId, tag, callback);
    }

    @Override
    public String getParams() {
        String orderId = getData();
        // The map holds a single entry; NetworkUtils.encodeParams does the encoding.
        Map<String, String> data = new HashMap<String, String>();
        data.put("orderid", orderId);
        return NetworkUtils.encodeParams(data);
    }

    @Override
    public int getLoaderId() {
        return Constants.LoaderId.TransactionsReqLoaderId.getId();
    }

    @Override
    protected String getLogTag() {
        return "<Gateway>";
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        // The exception text is also logged at info level, serving as both tag and message.
        Log.i(e.toString(), e.toString());

        ((TransactionsCallback) getCallback()).onFailure(e);
    }

    @Override
    public void onArrayResponse(JSONArray array) {
        // do nothing
    }

    @Override
    public void onObjectResponse(JSONObject object) {
        // The whole reply is logged at info level before it is parsed.
        Log.i(object.toString(), object.toString());
        // A missing "transaction" key is reported to the callback as an empty list.
        JSONObject transactions = JsonUtils.getObject(object, "transaction");
        if (transactions == null) {
            ((TransactionsCallback) getCallback()).onSuccess(new ArrayList<Transaction2>());
            return;
        }

        // A "state" string marks the value as a single transaction; without one, every key holds
        // its own transaction object.
        if (JsonUtils.getString(transactions, "state") == null) {
            List<Transaction2> transactionsList = new ArrayList<Transaction2>();
            @SuppressWarnings("unchecked") Iterator<String> iter = transactions
                    .keys();
            // The order of the keys carries no meaning, because the sort below sets the final
            // order.
            while (iter.hasNext()) {
                String key = iter.next();
                JSONObject transaction = JsonUtils.getObject(transactions, key);

                Transaction2 t1 = Transaction2.fromJson(transaction);
                transactionsList.add(t1);
            }

            // prioritized transactions first, the rest in descending order
            // of their sort key.
            Collections.sort(transactionsList, new Comparator<Transaction2>() {
                // Example: with A prioritized, B and C not, and B's sort key greater than C's, the
                // sorted list is A, B, C.
                @Override
                public int compare(Transaction2 lhs, Transaction2 rhs) {
                    // A prioritized entry goes before a non-prioritized one.
                    if (lhs.isPrioritized() && !rhs.isPrioritized()) {
                        return -1;
                    }

                    if (rhs.isPrioritized() && !lhs.isPrioritized()) {
                        return 1;
                    }

                    // Pairs of equal priority are compared in descending order of sort key.
                    return rhs.getSortKey().compareTo(lhs.getSortKey());
                }
            });

            ((TransactionsCallback) getCallback()).onSuccess(transactionsList);
        } else {
            // The single transaction is still delivered as a list of one, so the callback gets the
            // same type in every case.
            Transaction2 transaction = Transaction2.fromJson(transactions);
            // Copying into an ArrayList gives the callback a modifiable list instead of the
            // fixed-size singleton.
            List<Transaction2> transactionsList = new ArrayList<Transaction2>(
                    Collections.singletonList(transaction));
            ((TransactionsCallback) getCallback()).onSuccess(transactionsList);
        }
    }

    @Override
    public RequestLoader createLoader(Context context, Bundle args) {
        return new TransactionsLoader(context, args);
    }
}
