package network.interceptor

import com.brisavik.prinefen.core.data.dtos.CardStatusChangeBody
import com.brisavik.prinefen.models.network.CardEncryptedPanResponse
import com.brisavik.prinefen.models.network.CardStatusResponse
import com.brisavik.prinefen.models.network.GetCardEncryptedPanBody
import com.brisavik.prinefen.models.network.GetCardPinCodeResponse
import com.brisavik.prinefen.models.network.WsResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The gateway's calls that need the token of the critical scope.
 */
interface UserApi {

    /**
     * Retrofit rejects a null value for a path segment, so a null passId fails even though the
     * type allows it.
     */
    @PUT("v1/passes/{passId}/status")
    suspend fun updateCardStatus(
        @Path("passId") passId: String?,
        @Body body: CardStatusChangeBody,
    ): Response<WsResponse<CardStatusResponse>>

    /**
     * Retrofit leaves a null product or support out of the query string, unlike a null passId.
     */
    @GET("v1/passes/{passId}/pin")
    suspend fun getCardPinCode(
        @Path("passId") passId: String?,
        @Query("product") product: String?,
        @Query("support") support: String?,
    ): Response<WsResponse<GetCardPinCodeResponse>>

    /**
     * Answered through a callback (CipheredPanRetrofitCallback), hence a Call.
     */
    @POST("v1/passes/{passId}/encrypted-pan")
    fun getCardEncryptedPan(
        @Path("passId") passId: String?,
        @Body body: GetCardEncryptedPanBody,
    ): Call<WsResponse<CardEncryptedPanResponse>>
}
