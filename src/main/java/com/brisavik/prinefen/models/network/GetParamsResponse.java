/*
 * Wraps the user params Gson reads from "items". The getter returns that list as held, or null
 * when it is absent.
 */
package com.brisavik.prinefen.models.network;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetParamsResponse {

    @SerializedName("items")
    private List<UserParams> mUserParams;

    //region PUBLIC API

    public List<UserParams> getUserParams() {
        return this.mUserParams;
    }

    //endregion
}
