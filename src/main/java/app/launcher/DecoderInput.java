package app.launcher;

/**
 * The decoder input a renderer feeds.
 */
public class DecoderInput {
}
