package unnamed;

import com.google.firebase.messaging.RemoteMessage;

import ru.zendavex.app.FCMMessagingService;

/**
 * Work queued with its owner and one argument: 15 starts remote config with the analytics
 * tracker given; 12 hands a push to the messaging service's handler, 13 keeps its new token.
 */
public class ContextTask implements Runnable {
    private final Object owner;
    private final Object arg;
    private final byte index;

    public ContextTask(Object owner, Object arg, byte index) {
        this.owner = owner;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 15) {
            ((RemoteConfigHelper) owner).start();
        } else if (index == 12) {
            FCMMessagingService service = (FCMMessagingService) owner;
            service.messageHandler.handle(service, (RemoteMessage) arg);
        } else if (index == 13) {
            ((FCMMessagingService) owner).tokenRepository.setToken((String) arg);
        }
    }
}
