package designsystem.icons

import com.guerdons.prinefen.R

/**
 * The drawables the design system's components show.
 */
object Icons {
    /**
     * These are resource ids, so a renamed drawable fails the build here.
     */
    val Information = R.drawable.ic_new_plx_information_logo
    val logo = R.drawable.app_logo
}
