/*
 * Starts the ViewUserFragment screen with its mode field set to 2, adding nothing else.
 */
package ru.zendavex.ui;

public class ViewUserAlbumsPhotoFragment  extends ViewUserFragment
{

    public static final String TAG = ViewUserAlbumsPhotoFragment.class.getSimpleName();

    public ViewUserAlbumsPhotoFragment()
    {
        super();
        super.mode = 2;
    }
}
