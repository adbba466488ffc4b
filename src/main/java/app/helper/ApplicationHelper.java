package app.helper;

/**
 * The application module that ApplicationComponentBuilder hands to AppComponentImpl. No binding of
 * the build reads it yet.
 */
public final class ApplicationHelper {
}
