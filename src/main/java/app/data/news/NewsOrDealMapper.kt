/*
 * Converts news-or-deal DTOs into NewsOrDeal models by copying each field across one to one. The
 * nested image info goes through a private mapper and stays null when the DTO has none. Both
 * mappers are extension functions declared inside the object, so callers must bring the object
 * into scope to call toNewsOrDeal.
 */
package app.data.news

import com.brisavik.prinefen.core.data.dtos.NewsImageInfoDto
import com.brisavik.prinefen.core.data.dtos.NewsOrDealDto
import com.brisavik.prinefen.models.NewsImageInfo
import com.brisavik.prinefen.models.NewsOrDeal

object NewsOrDealMapper {

    private fun NewsImageInfoDto.toImageInfo() = NewsImageInfo(
        url = this.url,
        width = this.width,
        height = this.height
    )

    /**
     * types is filled from mTypesAsStrings and backgroundColor from backgroundColorAsString, while
     * every other field keeps its own name.
     */
    fun NewsOrDealDto.toNewsOrDeal(): NewsOrDeal = NewsOrDeal(
        id = this.id,
        isFavorite = this.isFavorite,
        format = this.format,
        title = this.title,
        imageInfo = this.imageInfo?.toImageInfo(),
        startDate = this.startDate,
        endDate = this.endDate,
        creationDate = this.creationDate,
        updateDate = this.updateDate,
        content = this.content,
        buttonLabel = this.buttonLabel,
        buttonUrl = this.buttonUrl,
        types = this.mTypesAsStrings,
        category = this.category,
        isPublished = this.isPublished,
        backgroundColor = this.backgroundColorAsString
    )
}
