/*
 * Base for the requests in this package. It holds the parameter data, the callback and an optional
 * tag. onResponse sorts an HttpResponse into a network failure, a parsed body, an error body or
 * nothing, builds an ApiException2 for failures, and then calls at most one of onError,
 * onObjectResponse or onArrayResponse. Subclasses supply the parameters, loader, loader id, log
 * tag and both body handlers. They extend onError to forward the failure to their own callback
 * type.
 */
package app.request;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import callback.ServiceCallback;
import status.ErrorCode;
import error.ApiError;
import error.ApiException2;
import http.HttpResponse;
import util.JsonUtils;
import util.NetworkUtils;

/**
 * Base request that turns an HTTP response into an object, an array or an
 * error and hands it to the matching handler.
 *
 * @param <T> type of the data the request parameters are built from
 */
public abstract class ServiceRequest<T> implements RequestTask {

    /**
     * Holds the data the subclass builds its parameters from; subclasses that extend the raw type
     * see it as Object and cast it.
     */
    protected T data;
    protected ServiceCallback callback;
    /**
     * This stays null when the two-argument constructor is used.
     */
    protected String tag;

    public ServiceRequest(T data, String tag, ServiceCallback callback) {
        setData(data);
        setTag(tag);
        setCallback(callback);
    }

    /**
     * The tag is left unset here, so getTag returns null.
     */
    public ServiceRequest(T data, ServiceCallback callback) {
        setData(data);
        setCallback(callback);
    }

    @Override
    public String getTag() {
        return getStoredTag();
    }

    @Override
    public void onResponse(HttpResponse response) {
        IOException exception = response.getException();
        String responseBody = response.getBody();
        String responseErrorStream = response.getErrorBody();
        Integer responseCode = response.getStatusCode();
        // The status class is the hundreds digit, found by integer division: 404 / 100 gives 4 and
        // 503 / 100 gives 5.
        Integer statusCode = null;
        if (responseCode != null) {
            statusCode = response.getStatusCode() / 100;
        }
        JSONArray jArrayResponseBody = null;
        JSONObject jObjectResponseBody = null;
        ApiException2 aException = null;

        // A transport exception takes precedence, so neither the body nor the error body is read
        // in that case.
        if (exception != null) {
            String errorMessage = "The network is unavailable.";

            aException = new ApiException2(errorMessage,
                    ErrorCode.HTTPNetworkUnavailable.getCode(), new ApiException2(
                            exception));
        } else if (responseBody != null) {
            try {
                // check if it is an object or an array
                Object jobject = new JSONTokener(responseBody).nextValue();
                if (jobject instanceof JSONObject) {
                    jObjectResponseBody = new JSONObject(responseBody);
                } else if (jobject instanceof JSONArray) {
                    jArrayResponseBody = new JSONArray(responseBody);
                }
            } catch (JSONException e) {
                // A body that is not valid JSON is reported as a server error, with the parse
                // exception kept as the cause.
                String errorMessage = "There's a server side error.";
                aException = new ApiException2(errorMessage,
                        ErrorCode.HTTPServer.getCode(), new ApiException2(e));
            }
        } else if (responseErrorStream != null) {
            // The error body is read only when there is no normal body, and it must parse as a
            // JSON object.
            try {
                jObjectResponseBody = new JSONObject(responseErrorStream);
            } catch (JSONException e) {
                String errorMessage = "There's a server side error.";
                aException = new ApiException2(errorMessage,
                        ErrorCode.HTTPServer.getCode(), new ApiException2(e));
            }

            // A status class is applied only when the error body parsed; otherwise the server
            // error set above stays in place.
            if (jObjectResponseBody != null) {
                String errorMessage;
                // statusCode stays null when no status code was reported, and is then handled as
                // any other status class.
                switch (statusCode != null ? statusCode : 0) {
                    // Example: status 422 gives class 4 and ErrorCode.HTTPClient. No cause is
                    // attached, but the parsed error body still feeds buildError below.
                    case 4:
                        // there is a problem with the request
                        errorMessage = "Wrong parameters have been sent to the server.";
                        aException = new ApiException2(errorMessage,
                                ErrorCode.HTTPClient.getCode(), null);
                        break;
                    case 5:
                        // there is a problem at the server side
                        errorMessage = "There's a server side error.";
                        aException = new ApiException2(errorMessage,
                                ErrorCode.HTTPServer.getCode(), null);
                        break;
                    default:
                        // any other status class
                        errorMessage = "An unknown error occurred while attempting to make the HTTP request.";
                        aException = new ApiException2(errorMessage,
                                ErrorCode.HTTPOther.getCode(), null);
                }
            }
        } else {
            // This branch covers a response with no exception, no body and no error body.
            String errorMessage = "An unknown error occurred while attempting to make the HTTP request.";
            aException = new ApiException2(errorMessage,
                    ErrorCode.HTTPOther.getCode(), null);
        }

        // An error takes precedence here, even when an error body was parsed into
        // jObjectResponseBody, which then only supplies the code, message and description for
        // buildError.
        if (aException != null) {
            this.onError(buildError(aException, jObjectResponseBody));
        } else if (jObjectResponseBody != null) {
            this.onObjectResponse(jObjectResponseBody);
        } else if (jArrayResponseBody != null) {
            this.onArrayResponse(jArrayResponseBody);
        }
    }

    /**
     * Maps the error code returned by the server to a service error code.
     */
    ErrorCode statusFromCode(String code) {
        // Only codes of 3 or 7 characters are recognised, and the first three characters decide.
        // For example, "1010001" and "101" both give APIValidation, while null or "40" give
        // APIOther.
        if (code == null || !(code.length() == 3 || code.length() == 7)) {
            return ErrorCode.APIOther;
        }

        String lcode = code.substring(0, 3);
        if (lcode.equalsIgnoreCase("100")) {
            return ErrorCode.APIConfiguration;
        } else if (lcode.equalsIgnoreCase("101")) {
            return ErrorCode.APIValidation;
        } else if (lcode.equalsIgnoreCase("102")) {
            return ErrorCode.APICheckout;
        } else if (lcode.equalsIgnoreCase("300")) {
            return ErrorCode.APICheckout;
        } else if (lcode.equalsIgnoreCase("301")) {
            return ErrorCode.APICheckout;
        } else if (lcode.equalsIgnoreCase("302")) {
            return ErrorCode.APIMaintenance;
        } else if (lcode.equalsIgnoreCase("303")) {
            return ErrorCode.APICheckout;
        } else if (lcode.equalsIgnoreCase("304")) {
            return ErrorCode.APICheckout;
        } else if (lcode.equalsIgnoreCase("400")) {
            return ErrorCode.APIAcquirer;
        } else if (lcode.equalsIgnoreCase("401")) {
            return ErrorCode.APIAcquirer;
        } else if (lcode.equalsIgnoreCase("409")) {
            return ErrorCode.APIValidation;
        } else {
            return ErrorCode.APIOther;
        }
    }

    /**
     * Builds an ApiError from an ApiException2 and the JSON object returned
     * by the server.
     */
    private ApiError buildError(ApiException2 exception, JSONObject response) {
        // Here response is null whenever the failure came from the network, a parse error or the
        // unknown-response branch.
        String serviceCode = JsonUtils.getString(response, "code");
        String serviceMessage = JsonUtils.getString(response, "message");
        String serviceDescription = JsonUtils.getString(response, "description");

        // The server's "code" is left out of the numeric error code when it is not numeric.
        Integer errorCode = null;
        try {
            // Example: a code of "1010001" gives the number 1010001 here and APIValidation through
            // statusFromCode; a code of "E42" gives null here and APIOther.
            errorCode = serviceCode != null ? Integer
                    .valueOf(serviceCode) : null;
        } catch (NumberFormatException e) {
            errorCode = null;
        }
        ErrorCode errCode = statusFromCode(serviceCode);
        // The ApiError pairs the mapped category's code with the server's message, description and
        // raw numeric code, plus the original exception.
        ApiError error = new ApiError(serviceMessage, errCode.getCode(),
                serviceDescription, errorCode, exception);
        return error;
    }

    public ServiceCallback getCallback() {
        return callback;
    }

    /**
     * This tag is passed to NetworkUtils.logError by onError.
     */
    protected abstract String getLogTag();

    protected T getData() {
        return data;
    }

    public String getStoredTag() {
        return tag;
    }

    /**
     * The base version only logs; subclasses call it first and then notify their callback.
     */
    public void onError(Exception e) {

        NetworkUtils.logError(e, getLogTag());
    }

    public abstract void onArrayResponse(JSONArray array);

    public abstract void onObjectResponse(JSONObject object);

    public void setCallback(ServiceCallback callback) {
        this.callback = callback;
    }

    protected void setData(T data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
