// Stand-in for the element type of the wallet SDK's per-card event (s_2.l, a shrunk name kept as
// the app imports it). The app reads nothing from it and the stand-in's engine never sends it.
package app.card;

public final class f_2 {
}
