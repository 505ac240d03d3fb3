package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Transaction;

import java.util.List;

import m9.c_2;

/**
 * Card transactions read from "items"; the list is null when absent.
 */
public class GetCardTransactionsResponse {

    @c_2("items")
    private List<Transaction> mTransactions;

    //region Getters

    public List<Transaction> getTransactions() {
        return mTransactions;
    }

    //endregion
}
