/*
 * Static setters that write the injected adapter and repository directly into LanraVoFragment's
 * public fields.
 */
package app.lanravo.ui;

import adapter.ScreenTarget;

import dagger.MembersInjector;

import repository.ChatRepository;

public abstract class LanraVoFragment_MembersInjector implements MembersInjector<LanraVoFragment> {
  public static void setMessageAdapter(LanraVoFragment instance, ScreenTarget messageAdapter) {
    instance.messageAdapter = messageAdapter;
  }

  public static void setChatRepository(LanraVoFragment instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }
}
