package com.brisavik.prinefen.models.network;

import java.util.List;

import m9.c_2;

/**
 * User parameters read from "items"; null when absent.
 */
public class GetParamsResponse {

    @c_2("items")
    private List<UserParams> mUserParams;

    //region PUBLIC API

    public List<UserParams> getUserParams() {
        return this.mUserParams;
    }

    //endregion
}
