package app.affiliate2

import app.merchant.model.Merchant
import app.merchant.model.MerchantPage
import app.merchant.model.Product
import com.brisavik.prinefen.core.data.dtos.AffiliateCategoryDto
import com.brisavik.prinefen.core.data.dtos.AffiliateDto
import com.brisavik.prinefen.core.data.dtos.BenefAffiliateDto
import com.brisavik.prinefen.core.data.dtos.SearchAffiliatesDto

/**
 * Object used for mapping between affiliate
 * related data classes.
 * */
object AffiliateMapper {

    /**
     * Maps a [AffiliateDto] to a [Merchant] object.
     *
     * @param dto The raw affiliate data from the backend.
     * @return A [Merchant] instance with simplified and essential fields.
     */
    fun toAffiliate(dto: AffiliateDto): Merchant {
        // The address block is optional. When it is null, all five address fields become null, but
        // the id, category and name still map.
        val address = dto.address
        return Merchant(
            name = dto.merchantId,
            categoryName = dto.categoryCode,
            brand = dto.name,
            addressLine1 = address?.address1,
            addressLine2 = address?.address2,
            addressLine3 = address?.address3,
            zipCode = address?.postalCode,
            city = address?.city,
            district = null,
            phone = null,
            description = null,
            longitude = null,
            latitude = null,
            favorite = false,
            distance = null
        )
    }

    /**
     * Maps a [BenefAffiliateDto] to a [Merchant] object.
     *
     * @param dto The raw instance of a beneficiary affiliate dto.
     * @return An [Merchant] instance with full details.
     */
    fun toBenefAffiliate(dto: BenefAffiliateDto): Merchant {
        // Unlike toAffiliate, address fields are read flat from the dto. postalCity feeds city and
        // userDistance feeds distanceFromUser. The details screen shows district on its phone row and
        // phone on its website row, so they carry the phone number and the website.
        return Merchant(
            name = dto.affiliateCode,
            categoryName = dto.categoryCode,
            brand = dto.name,
            addressLine1 = dto.address1,
            addressLine2 = dto.address2,
            addressLine3 = dto.address3,
            zipCode = dto.postalCode,
            city = dto.postalCity,
            district = dto.phoneNumber,
            phone = dto.website,
            description = null,
            longitude = dto.longitude,
            latitude = dto.latitude,
            favorite = false,
            distance = dto.userDistance,
        )
    }

    /**
     * Maps a [AffiliateCategoryDto] to a [Product] object.
     *
     * @param dto The affiliate category dto containing category details.
     * @return A [Product] instance representing the affiliate category.
     */
    fun toAffiliateCategory(dto: AffiliateCategoryDto): Product {
        // logoColor goes through the constructor. The remaining fields are assigned afterwards on
        // the same new instance.
        return Product(dto.logoColor).apply {
            setCategoryString(dto.code)
            setIconUrlString(dto.bigIcon)
            setTitleString(dto.smallIcon)
            setNameString(dto.name)
        }
    }

    /**
     * Maps a [SearchAffiliatesDto] into a [MerchantPage].
     *
     * This is typically used to transform the API response
     * from a paginated affiliate search request into a UI-friendly
     * data structure.
     *
     * @param dto the API response containing a paginated list of affiliates.
     * @return a [MerchantPage] instance whose merchant list is `null` if the dto has no affiliates.
     */
    fun toSearchResult(dto: SearchAffiliatesDto): MerchantPage {
        // A null affiliates list stays null rather than becoming empty; an empty list maps to an
        // empty list. Each entry is mapped with toBenefAffiliate, so pages carry full merchant
        // details.
        return MerchantPage(
            items = dto.affiliates?.map { toBenefAffiliate(it) },
            offset = dto.totalPage,
            limit = dto.page
        )
    }
}
