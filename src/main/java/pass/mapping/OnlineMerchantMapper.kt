/*
 * Copies an online merchant DTO's id and title into the model.
 */
package pass.mapping

import com.brisavik.prinefen.core.data.dtos.OnlineMerchantDto
import model2.OnlineMerchant

fun OnlineMerchantDto.toOnlineMerchant(): OnlineMerchant = OnlineMerchant(
    id = id,
    title = title,
)
