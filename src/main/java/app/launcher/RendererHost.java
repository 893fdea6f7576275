package app.launcher;

/**
 * The player a renderer is hosted by.
 */
public class RendererHost {
}
