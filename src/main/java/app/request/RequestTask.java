/*
 * Defines a request that creates its own loader and supplies its parameters, tag and loader id,
 * and then receives an HTTP response through onResponse.
 */
package app.request;

import android.content.Context;
import android.os.Bundle;

import loader.BaseLoader;
import http.HttpResponse;

public interface RequestTask {

    /**
     * Creates the loader that performs this request.
     */
    BaseLoader createLoader(Context context, Bundle args);

    String getParams();

    String getTag();

    int getLoaderId();

    void onResponse(HttpResponse response);
}
