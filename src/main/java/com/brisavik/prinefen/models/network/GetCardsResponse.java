/*
 * Wraps the cards Gson reads from "items". The getter returns the list as held, or null when it is
 * absent.
 */
package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Card;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GetCardsResponse {
    public static final int $stable = 8;

    @SerializedName("items")
    private List<Card> cards;

    public final List<Card> getCards() {
        return this.cards;
    }
}
