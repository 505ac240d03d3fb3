/*
 * Turns a JSON value into WsStatusCode with a separate plain Gson instance, so this deserializer
 * is not called again for the same type. It returns UNKNOWN whenever that instance produces null.
 */
package com.brisavik.prinefen.models.deserialisers;

import com.brisavik.prinefen.models.network.WsStatusCode;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class WsStatusCodeDeserializer implements JsonDeserializer<WsStatusCode> {

    private final Gson mGson;

    public WsStatusCodeDeserializer() {
        // This Gson instance has no custom adapters, so it uses Gson's default mapping for
        // WsStatusCode.
        mGson = new Gson();
    }

    @Override
    public WsStatusCode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        WsStatusCode wsStatusCode = mGson.fromJson(json, WsStatusCode.class);
        // UNKNOWN replaces null, for example for a JSON null, so callers never get null back.
        return wsStatusCode == null ? WsStatusCode.UNKNOWN : wsStatusCode;
    }

}
