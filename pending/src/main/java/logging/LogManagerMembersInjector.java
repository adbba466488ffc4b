/*
 * Field setters that fill LogManager's public logSink and logFileSaver after construction, because
 * the constructor takes only the executor.
 */
package logging;

import dagger.MembersInjector;

import app.notify.LogFileSaver;
import app.notify.ToastHelper;

public abstract class LogManagerMembersInjector implements MembersInjector<LogManager> {
  public static void injectLogSink(LogManager instance, ToastHelper logSink) {
    instance.logSink = logSink;
  }

  public static void injectLogFileSaver(LogManager instance, LogFileSaver logFileSaver) {
    instance.logFileSaver = logFileSaver;
  }
}
