package app.popin

import app.json.FieldAlias

data class GalmeRenDto(
    @FieldAlias("title")
    var title: String,
    @FieldAlias("logo")
    var logo: String,
    @FieldAlias("text")
    var text: String,
    @FieldAlias("type")
    var type: PopinType,
    @FieldAlias("redirect")
    var redirect: String,
    @FieldAlias("periods")
    var periods: List<PopinPeriodDto>,
    var screenTag: String?,
    var ctaTag: String?,
)
