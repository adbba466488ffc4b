/*
 * Bound service that returns the same SdkBinder, built with the service itself, to every bind
 * request. It asks not to be restarted after being killed. When destroyed, it builds two strings
 * from byte tables and passes them to CoreEvents.send with false as the third argument.
 */
package ru.fp.sdk.corext.manifest;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import ru.fp.sdk.corext.CoreEvents;
import ru.fp.sdk.corext.SdkBinder;

import unnamed.ByteLists;
import unnamed.ListUtils;
import unnamed.StateHolder;

public final class MobileSdkService extends Service {

    /**
     * Created once per service instance and returned from every onBind, whatever the intent.
     */
    public final SdkBinder binder;

    public MobileSdkService() {
        this.binder = new SdkBinder(this);
    }

    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    public final void onDestroy() {
        super.onDestroy();
        StateHolder state = CoreEvents.state;
        // Both arguments are decoded by picking bytes at stepped offsets
        byte[] bArr = {77, -13, -111, 109, 65, 111, 45, 85, -38, -36, 98, 39, -111, 105, 122, -103, -23, 77, 108, 107, 39, -69, -128, 101, 95, -46, 83, -5, -40, 109, 14, 100, 107, -55, -53, 94, 107, 25, 88, 16, 83, 99, -116, -30, 101, -39, 70, 82, 114, -102, 26, 118, 109, -33, 105, -82, 124, -115, 99, -124, -121, 101, -42, -92};
        Integer four = 4;
        Integer two = 2;
        Integer three = 3;
        List listI = ListUtils.listOf(new Integer[]{four, four, two, four, four, two, four, four, three, three, three, two, two, three, two, two});
        ArrayList arrayList = new ArrayList();
        int i = 0;
        int i2 = 0;
        // Each pass appends the byte at index i through appendAndAdvance and takes the index it
        // returns. It then adds the next step from listI while steps remain. After the 16 steps,
        // only the helper's advance moves the index. The loop ends once the index reaches 64, the
        // table's length.
        while (i < 64) {
            i = ByteLists.appendAndAdvance(bArr[i], arrayList, i, 1);
            if (i2 < listI.size()) {
                i += ((Number)listI.get(i2)).intValue();
                i2++;
            }
        }
        // The collected bytes are read as UTF-8.
        String str = new String(CollectionsKt.toByteArray(arrayList), Charsets.UTF_8);
        byte[] bArr2 = {111, 36, 120, 103, 62, 110, 116, 18, 52, 68, 112, -84, -5, -78, 101, 97, 75, 3, 41, 115, -122, 55, 24, 116, -118, -51, -12, 31, 114, 37, 88, -19, -120, 111, -35, 55, 41, 121, 21, -100, 119, 85};
        List listI2 = ListUtils.listOf(new Integer[]{four, three, four, four, three, four, four, three, four});
        ArrayList arrayList2 = new ArrayList();
        int i3 = 0;
        int i4 = 0;
        // The same walk runs over the 42-byte table, using the nine steps in listI2.
        while (i3 < 42) {
            i3 = ByteLists.appendAndAdvance(bArr2[i3], arrayList2, i3, 1);
            if (i4 < listI2.size()) {
                i3 += ((Number)listI2.get(i4)).intValue();
                i4++;
            }
        }
        CoreEvents.send(str, new String(CollectionsKt.toByteArray(arrayList2), Charsets.UTF_8), false);
    }

    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY: if the system kills the process while the service is started, it is
        // not recreated until something starts it again.
        return START_NOT_STICKY;
    }
}
