package unnamed

import io.fotoapparat.parameter.Resolution

/**
 * The largest camera resolution to pick, in both width and height; null for no limit.
 */
class ResolutionLimiter(val maxResolution: Resolution?)
