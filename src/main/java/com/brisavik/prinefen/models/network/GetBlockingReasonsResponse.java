/*
 * Holds the blocking reasons Gson reads from "items" and answers whether any of them carries the
 * temporary lock code.
 */
package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.BlockingReason;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetBlockingReasonsResponse {

    @SerializedName("items")
    private List<BlockingReason> mBlockingReasons;

    //region PUBLIC API

    public List<BlockingReason> getBlockingReasons() {
        return this.mBlockingReasons;
    }

    /**
     * Stops at the first reason whose code equals "TEMPLOCKED". A null or empty list gives false.
     */
    public boolean hasTemporaryLockedPurpose() {

        if(null != this.mBlockingReasons) {
            for(BlockingReason reason : this.mBlockingReasons) {
                // Putting the literal first keeps a null code from throwing.
                if("TEMPLOCKED".equals(reason.getCode())) {
                    return true;
                }
            }
        }

        return false;
    }

    //endregion
}
