// Replaces ijkplayer's IjkTimedText: an empty type, only named in a signature.
package tv.danmaku.ijk.media.player;

public class IjkTimedText {
}
