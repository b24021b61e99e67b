/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

import java.util.Objects;
import java.util.concurrent.Executor;

/** Analysis use case: while bound, the simulated camera calls the analyzer on its executor. */
public final class ImageAnalysis extends UseCase {
    /** The only strategy this stand-in has: a frame arriving while the last is still open is dropped. */
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private volatile Target target;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.target = new Target(Objects.requireNonNull(executor, "executor"),
                Objects.requireNonNull(analyzer, "analyzer"));
    }

    Target target() {
        return target;
    }

    /** The executor and analyzer set together, read together by the camera thread. */
    static final class Target {
        final Executor executor;
        final Analyzer analyzer;

        Target(Executor executor, Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            // Other strategies throw here, unlike CameraX, which also accepts
            // STRATEGY_BLOCK_PRODUCER.
            if (strategy != STRATEGY_KEEP_ONLY_LATEST) {
                throw new IllegalArgumentException(
                        "The camera stand-in supports only STRATEGY_KEEP_ONLY_LATEST, not " + strategy);
            }
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
