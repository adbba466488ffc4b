/*
 * Collects app log lines into an in-memory text buffer, copies lines carrying certain event
 * markers into a second history buffer, and publishes both, plus a one-shot dump of the system
 * logcat, as LiveData for an on-screen log sheet. Writers append under a per-buffer lock and set a
 * volatile dirty flag. Two endless pump loops on the background executor poll those flags every
 * 500 ms and post a full snapshot when one is set. The same class saves or shares text into the
 * shared Downloads collection. It also attaches or removes a bottom-sheet log panel inside an
 * activity whose content root is a CoordinatorLayout.
 */
package logging;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import logsheet.SheetBaseFragment;
import logsheet.SheetFragment;

import timber.log.Timber;

import logtree.TimberLogTree;

import app.notify.LogFileSaver;
import app.notify.ToastHelper;
import app.attrs.BackgroundExecutor;
import ru.zendavex.viewmodels.EventWrapper;

public class LogManager {

    /**
     * Injected by LogManagerMembersInjector; used only to show the toast that reports a save
     * result.
     */
    public ToastHelper logSink;

    /**
     * Injected; showSheet uses it for dp conversion, the peek height and the display metrics.
     */
    public LogFileSaver logFileSaver;

    /**
     * View id of the container added by showSheet; 0 means none has been added yet, which makes
     * removeSheet return at once.
     */
    private int sheetContainerId = 0;

    /**
     * Guards appends, replacements and pump snapshots of logBuffer together with logDirty.
     */
    private final Object bufferLock = new Object();

    /**
     * Same role for historyBuffer and historyDirty.
     */
    private final Object historyLock = new Object();

    /**
     * Replaced rather than emptied when cleared, so any snapshot already posted keeps its text.
     */
    private StringBuffer logBuffer = new StringBuffer();

    /**
     * Holds only the messages that match the event markers checked in log.
     */
    private StringBuffer historyBuffer = new StringBuffer();

    /**
     * Each mutable source stays private and is exposed through a read-only LiveData alias; text
     * values are wrapped in EventWrapper.
     */
    private MutableLiveData<EventWrapper<String>> logLiveData = new MutableLiveData<>();
    public LiveData<EventWrapper<String>> logFlow = logLiveData;

    private MutableLiveData<EventWrapper<String>> historyLiveData = new MutableLiveData<>();
    public LiveData<EventWrapper<String>> historyFlow = historyLiveData;

    private MutableLiveData<EventWrapper<String>> logcatLiveData = new MutableLiveData<>();
    public LiveData<EventWrapper<String>> logcatFlow = logcatLiveData;

    /**
     * Last settled sheet state from the bottom-sheet callback: true when expanded, false when
     * collapsed.
     */
    private MutableLiveData<Boolean> sheetExpandedLiveData = new MutableLiveData<>();
    public LiveData<Boolean> sheetExpandedFlow = sheetExpandedLiveData;

    /**
     * Starts at 0 and changes only through postHeight.
     */
    private MutableLiveData<Integer> heightLiveData = new MutableLiveData<>(0);
    public LiveData<Integer> heightFlow = heightLiveData;

    /**
     * Set by log and cleared by the pump after posting; volatile so the pump thread sees it
     * without taking the lock on every poll.
     */
    private volatile boolean logDirty = false;

    private volatile boolean historyDirty = false;

    /**
     * Runs the pumps, logcat commands, logcat reads and saves; the two pumps never return, so each
     * holds whatever thread runs it.
     */
    private BackgroundExecutor executor;

    /**
     * Lets init run its body at most once per instance.
     */
    private boolean initialized = false;

    public LogManager(BackgroundExecutor executor) {
        this.executor = executor;
    }

    /**
     * Order matters: buffers are sized first, the system log is cleared so later dumps start from
     * here, the pumps start polling, and only then are the debug tree and a TimberLogTree built
     * around this manager planted.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        resetBuffers();
        clearSystemLog();
        startPumps();
        Timber.plant(new Timber.DebugTree(), new TimberLogTree(this));
    }

    /**
     * Dumps the current logcat once (-d) in threadtime format at debug priority and above, follows
     * each line with a blank line, and posts the whole text; any failure is swallowed and nothing
     * is posted.
     */
    private void readLogcat() {
        try {
            Process process = Runtime.getRuntime().exec("logcat -d -v threadtime *:D");
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                StringBuffer log = new StringBuffer();
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    log.append(line).append("\n\n");
                }
                logcatLiveData.postValue(new EventWrapper<>(log.toString()));
            } finally {
                // Destroying in finally ends the child process even when reading throws.
                process.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Each call submits two loops that never return; init calls it once.
     */
    public void startPumps() {
        executor.execute(this::pumpLogBuffer);
        executor.execute(this::pumpHistoryBuffer);
    }

    /**
     * postValue lets the bottom-sheet callback, or any other thread, report the state.
     */
    public void onSheetExpanded(boolean isExpanded) {
        sheetExpandedLiveData.postValue(isExpanded);
    }

    public void postHeight(int height) {
        heightLiveData.postValue(height);
    }

    /**
     * Throttles updates: however many log calls land during one 500 ms sleep, at most one snapshot
     * of the whole buffer is posted per pass. For example, 40 lines logged within 200 ms produce a
     * single post that carries all of them.
     */
    private void pumpLogBuffer() {
        while (true) {
            if (logDirty) {
                synchronized (bufferLock) {
                    // Posting and clearing the flag under the lock means a line appended meanwhile
                    // waits, then sets the flag again and is picked up on the next pass.
                    logLiveData.postValue(new EventWrapper<>(logBuffer.toString()));
                    logDirty = false;
                }
            }
            try {
                Thread.sleep(500);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Mirror of pumpLogBuffer for the history buffer, with its own lock and flag.
     */
    private void pumpHistoryBuffer() {
        while (true) {
            if (historyDirty) {
                synchronized (historyLock) {
                    historyLiveData.postValue(new EventWrapper<>(historyBuffer.toString()));
                    historyDirty = false;
                }
            }
            try {
                Thread.sleep(500);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Creates a text/plain entry named prefix_dd-MM-yyyy_HH-mm-ss.txt in the shared Downloads
     * collection and writes the text as UTF-8. The entry's Uri is returned only when the bytes
     * were written. If the write or close fails, the new entry is deleted and null is returned;
     * earlier failures are recorded to Crashlytics and also give null.
     */
    private Uri writeLogFile(Context context, String text, String prefix) {
        Uri uri = null;
        try {
            String format = "dd-MM-yyyy_HH-mm-ss";
            String filename = String.format("%s_%s.txt", prefix, new SimpleDateFormat(format).format(new Date()));
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            ContentResolver contentResolver = context.getContentResolver();
            uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {
                    outputStream.write(text.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                    // uri is nulled before delete runs, so the method still returns null even if
                    // delete throws into the outer catch.
                    Uri failed = uri;
                    uri = null;
                    contentResolver.delete(failed, null, null);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return uri;
    }

    /**
     * Chooses the toast text from whether writeLogFile returned a Uri; runs on the executor
     * through saveLogAsync.
     */
    private void saveLog(Context context, String text, String prefix) {
        Uri uri = writeLogFile(context, text, prefix);
        logSink.showToastText(uri != null ? "Log successfully saved to downloads" : "Error saving log");
    }

    /**
     * Writes the file on the calling thread and opens a share chooser with it as the stream; any
     * exception, including one from startActivity, is swallowed.
     */
    public void shareLog(Context context, String text, String prefix) {
        try {
            Uri uri = writeLogFile(context, text, prefix);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(intent, null));
        } catch (Exception ignored) {
        }
    }

    /**
     * Timestamp has millisecond precision with a non-breaking space between date and time, and
     * each entry ends with a blank line so entries are visually separated.
     */
    public void log(String text) {
        String date = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm:ss.SSS").format(new Date());
        StringBuilder message = new StringBuilder(date).append("\u00a0")
                .append("\u00a0")
                .append("\u00a0") //3 не бразрывных пробела
                .append(text)
                .append("\n\n");
        synchronized (bufferLock) {
            logBuffer.append(message);
            logDirty = true;
        }

        // Substring match, so any text that mentions a marker anywhere is copied; the same
        // formatted message, timestamp included, goes into history.
        if (text.contains("sendFireBaseEvent")
                || text.contains("sendFireBasePaySourceEvent")
                || text.contains("sendFireBasePayWallEvent")
        ) {
            synchronized (historyLock) {
                historyBuffer.append(message);
                historyDirty = true;
            }
        }
    }

    /**
     * 0 clears the app log, 1 the history, and 2 the system logcat along with the shown dump; any
     * other value does nothing. Buffers are swapped for new ones with 16 MiB capacity (1024 * 1024
     * * 16 = 16,777,216 chars), and an empty snapshot is posted at once so observers clear without
     * waiting for a pump.
     */
    public void clearBuffer(int bufferType) {
        if (bufferType == 0) {
            synchronized (bufferLock) {
                logBuffer = new StringBuffer(1024 * 1024 * 16);
                logLiveData.postValue(new EventWrapper<>(logBuffer.toString()));
            }
        } else if (bufferType == 1) {
            synchronized (historyLock) {
                historyBuffer = new StringBuffer(1024 * 1024 * 16);
                historyLiveData.postValue(new EventWrapper<>(historyBuffer.toString()));
            }
        } else if (bufferType == 2) {
            clearSystemLog();
            logcatLiveData.postValue(new EventWrapper<>(""));
        }
    }

    /**
     * Runs logcat -c on the executor and does not wait for that process to finish; failures are
     * ignored.
     */
    public void clearSystemLog() {
        executor.execute(() -> {
            try {
                Runtime.getRuntime().exec("logcat -c");
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * The result arrives through logcatFlow, not as a return value.
     */
    public void readLogcatAsync() {
        executor.execute(this::readLogcat);
    }

    /**
     * Replaces both buffers with fresh 16 MiB-capacity ones; init calls it before the pumps start.
     */
    public void resetBuffers() {
        logBuffer = new StringBuffer(1024 * 1024 * 16);
        historyBuffer = new StringBuffer(1024 * 1024 * 16);
    }

    /**
     * Undoes showSheet by removing the tagged sheet fragment first and then its container view
     * from the CoordinatorLayout root. Errors are printed and recorded to Crashlytics.
     */
    public void removeSheet(Activity activity) {
        try {
            if (activity == null || sheetContainerId == 0) {
                return;
            }
            ViewGroup activityContent = activity.findViewById(android.R.id.content);
            View rootView = activityContent.getChildAt(0);
            if (rootView instanceof CoordinatorLayout) {
                if (activity instanceof FragmentActivity) {
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    Fragment fragment = fragmentManager.findFragmentByTag(SheetBaseFragment.class.getCanonicalName());
                    if (fragment != null) {
                        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                        // Runs the removal now, so the fragment is gone before its container view
                        // is taken out.
                        fragmentManager.executePendingTransactions();
                    }
                }
                View logSheet = activity.findViewById(sheetContainerId);
                ((CoordinatorLayout) rootView).removeView(logSheet);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Moves file writing and the toast off the calling thread.
     */
    public void saveLogAsync(Context context, String text, String prefix) {
        executor.execute(() -> saveLog(context, text, prefix));
    }

    /**
     * Drops any earlier sheet first, then adds a new one only when the first child of the content
     * view is a CoordinatorLayout; other layouts get no sheet.
     */
    public void showSheet(Activity activity) {
        if (activity == null) {
            return;
        }
        removeSheet(activity);
        try {
            ViewGroup activityContent = activity.findViewById(android.R.id.content);
            View rootView = activityContent.getChildAt(0);
            if (rootView instanceof CoordinatorLayout) {
                FragmentContainerView logSheetContainer = new FragmentContainerView(activity);
                // 101 dp of translation Z raises the container above its sibling views.
                logSheetContainer.setTranslationZ(logFileSaver.dpToPx(activity, 101));
                // Stored so removeSheet can find this container later.
                sheetContainerId = View.generateViewId();
                logSheetContainer.setId(sheetContainerId);
                ((CoordinatorLayout) rootView).addView(logSheetContainer);
                ((CoordinatorLayout.LayoutParams) logSheetContainer.getLayoutParams()).setBehavior(new BottomSheetBehavior<>());
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(logSheetContainer);
                int peekHeight = logFileSaver.getPeekHeight(activity);
                // Peek is 1.5 times the reported height using integer division, otherwise 200 px:
                // 120 gives 120 + 60 = 180, 7 gives 7 + 3 = 10, and 0 or less gives 200.
                peekHeight = peekHeight > 0 ? peekHeight + peekHeight / 2 : 200;
                bottomSheetBehavior.setPeekHeight(peekHeight);
                // Caps the sheet at 80% of display height; a 2000 px tall display gives 1600.
                bottomSheetBehavior.setMaxHeight((int) (logFileSaver.getDisplayMetrics(activity).heightPixels * 0.8f));
                bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View view, int state) {
                        // Only the collapsed and expanded states are reported; every other state
                        // leaves the last value in place.
                        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                            onSheetExpanded(false);
                        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                            onSheetExpanded(true);
                        }
                    }

                    @Override
                    public void onSlide(View view, float v) {
                    }
                });
                SheetFragment sheetFragment = new SheetFragment();
                if (activity instanceof FragmentActivity) {
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    // The tag matches the lookup in removeSheet; without a FragmentActivity the
                    // container is added but stays empty.
                    fragmentManager.beginTransaction().add(
                            logSheetContainer, sheetFragment, SheetBaseFragment.class.getCanonicalName()
                    ).commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
