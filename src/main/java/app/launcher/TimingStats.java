package app.launcher;

/**
 * Plain holder of long values.
 */
public final class TimingStats {
  /**
   * Fields start at zero; nothing here ties them together or checks them.
   */
  public long startMs;
  public long endMs;
  public long elapsedMs;
  public long idleMs;
  public long cpuMs;
  public long lastMs;
  public long peakMs;
}
