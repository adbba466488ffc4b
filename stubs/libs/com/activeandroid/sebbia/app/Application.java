// Stand-in for the ActiveAndroid (sebbia fork) ORM, which no registry serves: its application class, of
// which the app uses only the shared background executor.
package com.activeandroid.sebbia.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Application extends android.app.Application {
    public static final ExecutorService executorService = Executors.newSingleThreadExecutor();
}
