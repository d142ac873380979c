// Stands in for Fotoapparat's io.fotoapparat.configuration.UpdateConfiguration (library not served): camera settings to change.
package io.fotoapparat.configuration;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * A set of selectors; a null selector leaves that setting as it is.
 */
public final class UpdateConfiguration {
    public static final Companion Companion = new Companion();

    public final Function1<Iterable<FocusMode>, FocusMode> focusMode;
    public final Function1<Iterable<Flash>, Flash> flashMode;
    public final Function1<IntRange, Integer> exposureCompensation;

    UpdateConfiguration(Builder builder) {
        this.focusMode = builder.focusMode;
        this.flashMode = builder.flashMode;
        this.exposureCompensation = builder.exposureCompensation;
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder builder() {
            return new Builder();
        }
    }

    /**
     * Only focus, flash and exposure can be set here, while Fotoapparat's builder also takes JPEG
     * quality, a frame processor, FPS range, resolutions and more.
     */
    public static final class Builder {
        Function1<Iterable<FocusMode>, FocusMode> focusMode;
        Function1<Iterable<Flash>, Flash> flashMode;
        Function1<IntRange, Integer> exposureCompensation;

        public Builder focusMode(Function1<Iterable<FocusMode>, FocusMode> selector) {
            this.focusMode = selector;
            return this;
        }

        public Builder flash(Function1<Iterable<Flash>, Flash> selector) {
            this.flashMode = selector;
            return this;
        }

        public Builder exposureCompensation(Function1<IntRange, Integer> selector) {
            this.exposureCompensation = selector;
            return this;
        }

        public UpdateConfiguration build() {
            return new UpdateConfiguration(this);
        }
    }
}
