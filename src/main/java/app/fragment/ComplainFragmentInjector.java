package app.fragment;

import dagger.MembersInjector;

import app.net.ApiClient;

import app.attrs.BackgroundExecutor;

import app.block.BlockList;

import app.injection.ComplainCallbacks;

public abstract class ComplainFragmentInjector implements MembersInjector {

  public static void injectSession(ComplainFragment instance, ApiClient session) {
    instance.session = session;
  }

  public static void injectStorage(ComplainFragment instance, BackgroundExecutor storage) {
    instance.appStorage = storage;
  }

  public static void injectRepository(ComplainFragment instance, BlockList repository) {
    instance.complainRepository = repository;
  }

  public static void injectNavigator(ComplainFragment instance, ComplainCallbacks navigator) {
    instance.complainCallbacks = navigator;
  }
}
