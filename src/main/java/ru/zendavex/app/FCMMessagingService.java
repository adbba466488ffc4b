package ru.zendavex.app;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.AnalyticsTracker;
import unnamed.AppComponentImpl;
import unnamed.AppExecutors;
import unnamed.AppSettings;
import unnamed.ComponentOwner;
import unnamed.ContextTask;
import unnamed.FcmServiceInjector;
import unnamed.MessageHandler;
import unnamed.MessageTask;
import unnamed.ServiceComponentHolder;
import unnamed.ServiceComponentImpl;
import unnamed.TokenRepository;
import unnamed.UserPreferences;

public class FCMMessagingService extends FirebaseMessagingService implements ComponentOwner {

   public static final int NOTIFICATION_FLAGS;
   public volatile ServiceComponentHolder component;
   public final Object lock;
   public boolean injected;
   public AppExecutors dispatcher;
   public TokenRepository tokenRepository;
   public MessageHandler messageHandler;
   public UserPreferences preferences;
   public AppSettings remoteConfig;
   public AnalyticsTracker analytics;

   public FCMMessagingService() {
      this.lock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked lazy creation. component is volatile, so a thread passing the outer check
      // sees a fully built holder.
      if (this.component == null) {
         synchronized(this.lock) {
            if (this.component == null) {
               this.component = new ServiceComponentHolder(this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   @Override
   public final void onCreate() {
      // Fields are injected once, before super.onCreate. The callbacks below depend on dispatcher
      // already being set.
      if (!this.injected) {
         this.injected = true;
         AppComponentImpl appComponent = ((ServiceComponentImpl)(FcmServiceInjector)this.generatedComponent()).appComponent;
         this.dispatcher = (AppExecutors)appComponent.executorsProvider.get();
         this.tokenRepository = (TokenRepository)appComponent.tokenRepositoryProvider.get();
         this.messageHandler = (MessageHandler)appComponent.messageHandlerProvider.get();
         this.preferences = (UserPreferences)appComponent.userPreferencesProvider.get();
         this.remoteConfig = (AppSettings)appComponent.settingsProvider.get();
         this.analytics = (AnalyticsTracker)appComponent.analyticsProvider.get();
      }

      super.onCreate();
   }

   @Override
   public final void onMessageReceived(RemoteMessage remoteMessage) {
      // Message handling is moved onto the dispatcher, so this callback only queues the work.
      this.dispatcher.submit(new MessageTask(this, remoteMessage, (byte)12));
   }

   @Override
   public final void onNewToken(String token) {
      this.dispatcher.submit(new ContextTask(this, token, (byte)13));
   }

   static {
      // Always 0.
      NOTIFICATION_FLAGS = 0;
   }
}
