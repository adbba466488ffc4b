package a3;

import ru.zendavex.backend.AccountService;

/** Keeps the install referrer that the registration reports. */
public final class ReferrerStore {
    private ReferrerStore() {
    }

    public static void saveReferrer(String referrer) {
        AccountService.REFERRER = referrer;
    }
}
