/*
 * Static setters, one per @Inject field of ComplainFragment, each assign their argument straight
 * to the public field. They keep no state, so call order is free, and any value passed in, null
 * included, is stored unchanged.
 */
package app.fragment;

import dagger.MembersInjector;

import app.net.ApiClient;

import app.attrs.BackgroundExecutor;

import app.block.BlockList;

import app.injection.ComplainCallbacks;

public abstract class ComplainFragmentInjector implements MembersInjector {

  public static void injectApiClient(ComplainFragment instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectExecutor(ComplainFragment instance, BackgroundExecutor executor) {
    instance.executor = executor;
  }

  public static void injectRepository(ComplainFragment instance, BlockList repository) {
    instance.complainRepository = repository;
  }

  public static void injectNavigator(ComplainFragment instance, ComplainCallbacks navigator) {
    instance.complainCallbacks = navigator;
  }
}
