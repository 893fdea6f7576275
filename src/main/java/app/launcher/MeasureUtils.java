/*
 * Static factory helpers that wrap ICU Measure values, an empty MediaCodec crypto pattern and a
 * Spliterator over a SimpleCollection. init has an empty body.
 */
package app.launcher;

import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.media.MediaCodec;

import java.util.Spliterator;
import java.util.Spliterators;

public abstract class MeasureUtils {
    public static void init() {
    }

    public static Spliterator spliteratorOf(SimpleCollection collection) {
        // Spliterators.spliterator takes its size from the collection and adds SIZED and SUBSIZED
        // to the flags given here.
        return Spliterators.spliterator(collection,
                Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }

    public static Measure zeroMeasure(MeasureUnit unit) {
        return new Measure(0, unit);
    }

    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        // The two arguments are the encrypted-block and skipped-block counts of the pattern, both
        // zero.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static Measure intMeasure(Integer num, MeasureUnit unit) {
        return new Measure(num, unit);
    }

    public static Measure longMeasure(Long value, MeasureUnit unit) {
        return new Measure(value, unit);
    }
}
