package network.interceptor

import com.brisavik.prinefen.core.data.dtos.SearchAffiliatesDto
import com.brisavik.prinefen.models.network.CheckAppVersionResponse
import com.brisavik.prinefen.models.network.GetFaqContentResponse
import com.brisavik.prinefen.models.network.GetServiceMessagesResponse
import com.brisavik.prinefen.models.network.WsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The gateway's calls that need no user token.
 */
interface ApiService {

    /**
     * os and version fill path segments, so Retrofit percent-encodes any reserved characters in
     * them.
     */
    @GET("v1/app/versions/{os}/{version}")
    suspend fun checkAppVersion(
        @Path("os") os: String,
        @Path("version") version: String,
    ): Response<WsResponse<CheckAppVersionResponse>>

    @GET("v1/service-messages")
    suspend fun getServiceMessages(): Response<WsResponse<GetServiceMessagesResponse>>

    /**
     * Retrofit adds both maps' entries to one query string and rejects a null value in either, so
     * leave out keys that have no value.
     */
    @GET("v1/affiliates/search")
    suspend fun searchAffiliates(
        @QueryMap coordinates: Map<String, String?>,
        @QueryMap params: Map<String, String?>,
    ): Response<WsResponse<SearchAffiliatesDto>>

    @GET("v1/public/faq")
    suspend fun getFaqContent(@QueryMap params: Map<String, String>): Response<WsResponse<GetFaqContentResponse>>
}
