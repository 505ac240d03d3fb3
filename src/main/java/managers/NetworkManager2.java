package managers;

import network.interceptor.AffiliatesApi;
import network.interceptor.ApiService;
import network.interceptor.UserApi;
import retrofit2.Retrofit;

/**
 * The services built by NetworkManager. ApiService goes out without a token, AffiliatesApi with the
 * user's token and UserApi with the token of the critical scope; each accessor below names one of
 * these three clients, and the Retrofit instances are the ones that built them.
 */
public interface NetworkManager2 {

    Retrofit getOauthRetrofit();

    UserApi getOauthService();

    AffiliatesApi getAuthService();

    ApiService getApiService();

    Retrofit getApiRetrofit();

    /**
     * userApi and getCardApi return the same client as getOauthService, which carries the critical
     * scope's token.
     */
    default UserApi userApi() {
        return getOauthService();
    }

    default UserApi getCardApi() {
        return getOauthService();
    }

    /**
     * These five accessors all return getAuthService's client, which carries the user's token.
     */
    default AffiliatesApi affiliatesApi() {
        return getAuthService();
    }

    default AffiliatesApi getAffiliatesApi() {
        return getAuthService();
    }

    default AffiliatesApi getMainApi() {
        return getAuthService();
    }

    default AffiliatesApi getFaqService() {
        return getAuthService();
    }

    default AffiliatesApi api() {
        return getAuthService();
    }

    /**
     * Both return the token-less ApiService, so the unauthenticated FAQ goes out without a token.
     */
    default ApiService apiService() {
        return getApiService();
    }

    default ApiService getUnauthenticatedFaqService() {
        return getApiService();
    }

    /**
     * getRetrofitInstance gives the token-less Retrofit, and getSecuredInstance gives the OAuth
     * one.
     */
    default Retrofit getRetrofitInstance() {
        return getApiRetrofit();
    }

    default Retrofit getSecuredInstance() {
        return getOauthRetrofit();
    }
}
