package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Card;

import java.util.List;

import m9.c_2;

/**
 * Cards read from "items"; the list is null when absent.
 */
public final class GetCardsResponse {
    public static final int $stable = 8;

    @c_2("items")
    private List<Card> cards;

    public final List<Card> getCards() {
        return this.cards;
    }
}
