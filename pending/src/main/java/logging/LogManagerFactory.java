/*
 * Static factory that builds a LogManager around the given executor.
 */
package logging;

import dagger.internal.Factory;

import app.attrs.BackgroundExecutor;

public abstract class LogManagerFactory implements Factory<LogManager> {
  public static LogManager newInstance(BackgroundExecutor executor) {
    return new LogManager(executor);
  }
}
