package livestream;

import app.photo.BaseFragment2;

/**
 * A screen that enters a live stream: leaving it before the stream started exits the stream.
 */
public abstract class StreamEntryFragment extends BaseFragment2 {
    public boolean streamStarted;
    public boolean streamEnded;

    public abstract void exitStream();
}
