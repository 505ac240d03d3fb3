/*
 * Adds a shadow to the receiver. If the h_2.e comparison of elevation against h_2.j(0f) is not
 * above zero and clip is false, the receiver comes back unchanged. Otherwise it is wrapped in a
 * graphics layer that sets elevation, shape, clip and both shadow colors, with inspector info
 * naming each argument.
 */
package app.shadow

import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectableWrapper
import e1.n1_2
import e1.o2_2
import e1.t2_2
import e1.y1_2
import l2.h_2
import y0.g_2

fun g_2.shadow(
    elevation: Float,
    shape: t2_2 = o2_2.a(),
    clip: Boolean = h_2.e(elevation, h_2.j(0f)) > 0,
    ambientColor: Long = y1_2.a(),
    spotColor: Long = y1_2.a()
): g_2 = if (h_2.e(elevation, h_2.j(0f)) <= 0 && !clip) {
    this
} else {
    inspectableWrapper(
        debugInspectorInfo {
            b("shadow")
            a().a("elevation", h_2.c(elevation))
            a().a("shape", shape)
            a().a("clip", clip)
            a().a("ambientColor", n1_2.g(ambientColor))
            a().a("spotColor", n1_2.g(spotColor))
        },
        g_2.a_5.graphicsLayer {
            this.G(this.G0(elevation))
            this.K(shape)
            this.W0(clip)
            this.I0(ambientColor)
            this.d1(spotColor)
        }
    )
}
