/*
 * Copies customer customization and service DTOs into their display models field by field.
 */
package pass.mapping

import com.brisavik.prinefen.core.data.dtos.ConsumerServiceDto
import com.brisavik.prinefen.core.data.dtos.CustomerCustomizationDto
import com.brisavik.prinefen.models.ConsumerService
import com.brisavik.prinefen.models.CustomerCustomization
import model2.ProtectionLevel

/**
 * code is converted by enum constant name, so a null mCode gives null and a name unknown to
 * ProtectionLevel makes valueOf throw; a null services list stays null.
 */
fun CustomerCustomizationDto.toCustomerCustomization(): CustomerCustomization = CustomerCustomization(
    companyLogoUrl = companyLogoUrl,
    mPhonePath = mPhonePath,
    phoneNumber = phoneNumber,
    emailAddress = emailAddress,
    code = mCode?.name?.let { ProtectionLevel.valueOf(it) },
    mHasGameAccess = mHasGameAccess,
    assistanceHours = assistanceHours,
    mHasGoodDeals = mHasGoodDeals,
    mBlogUrl = mBlogUrl,
    services = services?.map { it.toConsumerService() },
    isNewsEnabled = isNewsEnabled,
    isDonationsEnabled = isDonationsEnabled,
)

fun ConsumerServiceDto.toConsumerService(): ConsumerService = ConsumerService(
    id = id,
    name = name,
)
