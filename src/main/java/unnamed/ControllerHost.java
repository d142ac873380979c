package unnamed;

/**
 * The loader a BaseController config is built around; it fetches the metadata the config needs
 * (FontLoader fetches it from a font provider).
 */
public interface ControllerHost {
}
