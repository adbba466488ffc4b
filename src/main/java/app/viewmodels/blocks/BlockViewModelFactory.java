/*
 * Builds a BlockViewModel from a Context through its constructor.
 */
package app.viewmodels.blocks;

import android.content.Context;

import dagger.internal.Factory;

public abstract class BlockViewModelFactory implements Factory {
  public static BlockViewModel newInstance(Context context) {
    return new BlockViewModel(context);
  }
}
