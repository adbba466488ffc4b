/*
 * Firebase messaging service that gets its fields from a lazily created component on onCreate.
 * Each incoming message and each new token is wrapped in a ContextTask, with the service and a
 * distinct tag byte. That task is submitted to the dispatcher instead of being handled in the
 * callback. The component manager is built once under lock and reused by later calls.
 */
package ru.zendavex.app;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.attrs.FcmServiceInjector;
import app.catalog.AppPreferences;
import app.navigation.FcmTokenManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.AnalyticsTracker;
import unnamed.AppExecutors;
import unnamed.AppSettings;
import unnamed.ContextTask;
import unnamed.MessageHandler;

public class FCMMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {

   public static final int NOTIFICATION_FLAGS;
   public volatile ServiceComponentManager component;
   public final Object lock;
   public boolean injected;
   public AppExecutors dispatcher;
   public FcmTokenManager tokenRepository;
   public MessageHandler messageHandler;
   public AppPreferences preferences;
   public AppSettings remoteConfig;
   public AnalyticsTracker analytics;

   public FCMMessagingService() {
      this.lock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The volatile field lets the unlocked first check see a fully built
      // manager. The second check, under lock, keeps two threads from each creating one.
      if (this.component == null) {
         synchronized(this.lock) {
            if (this.component == null) {
               this.component = new ServiceComponentManager(this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   @Override
   public final void onCreate() {
      // Injection runs before super.onCreate. The callbacks below use dispatcher, so it has to be
      // in place before they run. The flag makes a repeated onCreate skip injection.
      if (!this.injected) {
         this.injected = true;
         ((FcmServiceInjector) this.generatedComponent()).inject(this);
      }

      super.onCreate();
   }

   @Override
   public final void onMessageReceived(RemoteMessage remoteMessage) {
      this.dispatcher.submit(new ContextTask(this, remoteMessage, (byte)12));
   }

   @Override
   public final void onNewToken(String token) {
      this.dispatcher.submit(new ContextTask(this, token, (byte)13));
   }

   static {
      NOTIFICATION_FLAGS = 0;
   }
}
