package app.popin

import app.level.GalmeRen
import app.level.Level

fun GalmeRenDto.toDomain(): GalmeRen {
    // first throws NoSuchElementException if no Level entry has this name.
    val level = Level.entries.first { it.name == this.type.name }
    return GalmeRen(
        title = this.title,
        logo = this.logo,
        text = this.text,
        level = level,
        periods = this.periods.map { it.toDomain() },
        redirect = this.redirect,
        screenTag = this.screenTag,
        ctaTag = this.ctaTag
    )
}
