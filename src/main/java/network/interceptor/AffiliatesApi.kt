package network.interceptor

import com.brisavik.prinefen.core.data.dtos.AffiliateCategoryDto
import com.brisavik.prinefen.core.data.dtos.AffiliateDto
import com.brisavik.prinefen.core.data.dtos.AttachCardDto
import com.brisavik.prinefen.core.data.dtos.BFFBalanceDto
import com.brisavik.prinefen.core.data.dtos.BFFIdentityDto
import com.brisavik.prinefen.core.data.dtos.BenefAffiliateDto
import com.brisavik.prinefen.core.data.dtos.CustomerCustomizationDto
import com.brisavik.prinefen.core.data.dtos.EmailBodyDto
import com.brisavik.prinefen.core.data.dtos.GetBenefAffiliatesDto
import com.brisavik.prinefen.core.data.dtos.GetNewsAndDealsDto
import com.brisavik.prinefen.core.data.dtos.OnlineMerchantDto
import com.brisavik.prinefen.core.data.dtos.ShareAmountDto
import com.brisavik.prinefen.core.data.dtos.TransactionsBody
import com.brisavik.prinefen.core.data.dtos.TransactionsDto
import com.brisavik.prinefen.core.data.dtos.UpdatePassResponseDto
import com.brisavik.prinefen.models.CardPaymentInfos
import com.brisavik.prinefen.models.DeliveryAddress
import com.brisavik.prinefen.models.UserInformation
import com.brisavik.prinefen.models.network.ActivateVirtualCardBody
import com.brisavik.prinefen.models.network.ActivateVirtualCardResponse
import com.brisavik.prinefen.models.network.CardActivationBody
import com.brisavik.prinefen.models.network.CardPaymentInfosBody
import com.brisavik.prinefen.models.network.CardRegistrationBody
import com.brisavik.prinefen.models.network.ConditionsAndAgreementsResponse
import com.brisavik.prinefen.models.network.EnrollmentCardResponse
import com.brisavik.prinefen.models.network.GetFaqContentResponse
import com.brisavik.prinefen.models.network.GetPartnersResponse
import com.brisavik.prinefen.models.network.GetReferencesResponse
import com.brisavik.prinefen.models.network.TopUpEnrollmentBody
import com.brisavik.prinefen.models.network.UpdateUserInformationBody
import com.brisavik.prinefen.models.network.ValidateConditionsAndAgreementsBody
import com.brisavik.prinefen.models.network.WsResponse
import com.brisavik.prinefen.support.data.dto.HelpRequestDto
import com.brisavik.prinefen.topup.data.dto.ActivateTopUpResponse
import com.brisavik.prinefen.topup.data.dto.GetCheckStatusResponse
import com.brisavik.prinefen.topup.data.dto.TokenStatusResponse
import com.brisavik.prinefen.topup.data.dto.TopUpTokenStatusBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The gateway's calls made with the signed-in user's token.
 */
interface AffiliatesApi {

    // User

    @GET("v1/identities")
    suspend fun getIdentities(@QueryMap queryParams: Map<String, String>): Response<List<BFFIdentityDto>>

    /**
     * Returning Response keeps HTTP errors from throwing, though I/O failures still throw. This
     * one is wrapped in WsResponse, unlike the identities call.
     */
    @GET("v1/user")
    suspend fun loadUserInformation(): Response<WsResponse<UserInformation>>

    @PUT("v1/user")
    suspend fun updateUserInformation(@Body body: UpdateUserInformationBody?): Response<WsResponse<UserInformation>>

    @GET("v1/user/customization")
    suspend fun getCustomerCustomization(
        @Query("product") product: String?,
        @Query("support") support: String?,
    ): Response<WsResponse<CustomerCustomizationDto>>

    @POST("v1/user/conditions")
    suspend fun validateConditions(@Body body: ValidateConditionsAndAgreementsBody): Response<WsResponse<UserInformation>>

    @GET("v1/conditions")
    suspend fun getConditionsAndAgreements(@QueryMap params: Map<String, String?>): Response<WsResponse<ConditionsAndAgreementsResponse>>

    /**
     * With Response<Void>, only the status shows success, since there is no body to read.
     */
    @POST("v1/user/email-verification")
    suspend fun sendEmailVerification(@Body body: EmailBodyDto): Response<Void>

    @GET("v1/references")
    suspend fun getReferences(
        @Query("product") product: String?,
        @Query("support") support: String?,
    ): Response<WsResponse<GetReferencesResponse>>

    @GET("v1/online-merchants")
    suspend fun getOnlineMerchants(): Response<WsResponse<List<OnlineMerchantDto>>>

    @GET("v1/partners")
    suspend fun getPartners(): Response<WsResponse<GetPartnersResponse>>

    @GET("v1/faq")
    suspend fun getFaqContent(@QueryMap params: Map<String, String>): Response<WsResponse<GetFaqContentResponse>>

    @GET("v1/deals")
    suspend fun getDeals(): Response<WsResponse<GetNewsAndDealsDto>>

    @GET("v1/news")
    suspend fun getNews(): Response<WsResponse<GetNewsAndDealsDto>>

    @GET("v1/donations")
    suspend fun getDonations(): Response<WsResponse<GetNewsAndDealsDto>>

    // Cards

    @POST("v1/passes")
    suspend fun registerCard(@Body body: CardRegistrationBody): Response<AttachCardDto>

    @POST("v1/passes/attach")
    suspend fun attachEmail(@Body body: EmailBodyDto): Response<AttachCardDto>

    @PATCH("v1/passes/{passId}")
    suspend fun updatePassStatus(
        @Path("passId") passId: String?,
        @Body body: CardActivationBody,
    ): Response<UpdatePassResponseDto>

    @DELETE("v1/passes/{passId}")
    suspend fun unlinkCard(@Path("passId") passId: String?): Response<Void>

    @GET("v1/passes/{passId}/balance")
    suspend fun getCardBalance(@Path("passId") passId: String?): Response<BFFBalanceDto>

    /**
     * The path name passId binds to the parameter called cardId.
     */
    @POST("v1/passes/{passId}/transactions")
    suspend fun getTransactions(
        @Path("passId") cardId: String?,
        @Body body: TransactionsBody,
    ): Response<TransactionsDto>

    @GET("v1/passes/{passId}/payment-infos")
    suspend fun getCardPaymentInfos(@Path("passId") passId: String?): Response<WsResponse<CardPaymentInfos>>

    @PUT("v1/passes/{passId}/payment-infos")
    suspend fun updateCardPaymentInfo(
        @Path("passId") passId: String?,
        @Body body: CardPaymentInfosBody,
    ): Response<WsResponse<CardPaymentInfos>>

    @GET("v1/passes/{passId}/delivery-address")
    suspend fun getDeliveryAddress(
        @Path("passId") passId: String?,
        @Query("product") product: String?,
        @Query("support") support: String?,
        @Query("deliveryProduct") deliveryProduct: String?,
    ): Response<WsResponse<DeliveryAddress>>

    @POST("v1/passes/{passId}/help-requests")
    suspend fun sendHelpRequest(
        @Path("passId") passId: String?,
        @Body helpRequest: HelpRequestDto,
    ): Response<Void>

    @POST("v1/passes/{passId}/virtual-card")
    suspend fun activateVirtualCard(
        @Path("passId") passId: String?,
        @Body body: ActivateVirtualCardBody,
    ): Response<WsResponse<ActivateVirtualCardResponse>>

    /**
     * Only the HTTP status reports the outcome, as there is no body.
     */
    @POST("v1/share-amount")
    suspend fun postShareAmount(@Body shareAmount: ShareAmountDto): Response<Void>

    // Top-up

    @GET("v1/top-up/status")
    suspend fun getTopUpStatus(): Response<WsResponse<GetCheckStatusResponse>>

    /**
     * This returns the same response type as getTopUpStatus, from a different path.
     */
    @GET("v1/top-up")
    suspend fun getStatus(): Response<WsResponse<GetCheckStatusResponse>>

    /**
     * This POST sends no body.
     */
    @POST("v1/top-up")
    suspend fun activateTopUp(): Response<WsResponse<ActivateTopUpResponse>>

    @POST("v1/top-up/enrollment")
    suspend fun enrollCard(@Body body: TopUpEnrollmentBody?): Response<WsResponse<EnrollmentCardResponse>>

    @PUT("v1/top-up/token")
    suspend fun updateTokenStatus(@Body body: TopUpTokenStatusBody): Response<WsResponse<TokenStatusResponse>>

    // Affiliates

    @GET("v1/affiliates/categories")
    suspend fun getAffiliateCategories(@Query("product") product: String?): Response<WsResponse<List<AffiliateCategoryDto?>>>

    /**
     * Both maps are added to one query string, so a key present in both is sent twice.
     */
    @GET("v1/affiliates")
    suspend fun getAffiliates(
        @QueryMap coordinates: Map<String, String>,
        @QueryMap params: Map<String, String>,
    ): Response<WsResponse<List<AffiliateDto>>>

    @GET("v1/affiliates/{id}")
    suspend fun getAffiliateDetails(@Path("id") id: String?): Response<WsResponse<BenefAffiliateDto>>

    @GET("v1/benef-affiliates")
    suspend fun getBenefAffiliates(@QueryMap params: Map<String, String?>): Response<WsResponse<GetBenefAffiliatesDto>>

    /**
     * This returns a bare AffiliateDto, not a WsResponse as getAffiliateDetails does.
     */
    @GET("v1/merchants/{id}")
    suspend fun getMerchantById(@Path("id") id: String?): Response<AffiliateDto>
}
