package app.launcher;

import android.os.Build;
import android.util.SparseBooleanArray;

import androidx.media3.common.util.Assertions;

/**
 * Wraps a SparseBooleanArray so that equals and hashCode compare its keys on every API level.
 */
public final class SparseKeySet {

  public final SparseBooleanArray flags;

  public SparseKeySet(SparseBooleanArray flags) {
    this.flags = flags;
  }

  public final int keyAt(int index) {
    Assertions.checkIndex(index, 0, flags.size());
    return flags.keyAt(index);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SparseKeySet)) {
      return false;
    }
    SparseKeySet other = (SparseKeySet) o;
    // Below API 24 only the keys are compared, position by position; the boolean values are
    // ignored.
    if (Platform.sdkInt < Build.VERSION_CODES.N) {
      if (flags.size() != other.flags.size()) {
        return false;
      }

      int size = flags.size();
      for (int i = 0; i < size; i++) {
        if (keyAt(i) != other.keyAt(i)) {
          return false;
        }
      }

      return true;
    }
    return flags.equals(other.flags);
  }

  @Override
  public final int hashCode() {
    if (Platform.sdkInt < Build.VERSION_CODES.N) {
      // Below API 24 the hash is built from the size and the keys.
      int hashCode = flags.size();

      int size = flags.size();
      for (int i = 0; i < size; i++) {
        // For keys 3 and 7: start at 2, then 31*2+3 = 65, then 31*65+7 = 2022.
        hashCode = 31 * hashCode + keyAt(i);
      }
      return hashCode;
    }
    return flags.hashCode();
  }
}
