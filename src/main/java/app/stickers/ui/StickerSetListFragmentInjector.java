/*
 * Hilt entry point in the fragment component, used by the base class's inject() to fill the fields
 * of a StickerSetListFragment.
 */
package app.stickers.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = StickerSetListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StickerSetListFragmentInjector {
    void injectStickerSetListFragment(StickerSetListFragment stickerSetListFragment);
}
