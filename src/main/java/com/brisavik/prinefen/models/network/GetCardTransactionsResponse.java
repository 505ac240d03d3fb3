/*
 * Wraps the transactions Gson reads from the "items" key. The getter returns that list as held, or
 * null when the key is absent.
 */
package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Transaction;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetCardTransactionsResponse {

    @SerializedName("items")
    private List<Transaction> mTransactions;

    //region Getters

    public List<Transaction> getTransactions() {
        return mTransactions;
    }

    //endregion
}
