// media3's Loader.LoadErrorAction under its shrunk name (x2.h_2's onLoadError answer).
package Y3

typealias p_2 = androidx.media3.exoplayer.upstream.Loader.LoadErrorAction
