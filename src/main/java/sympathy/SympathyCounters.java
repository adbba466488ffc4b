package sympathy;

/**
 * The likes counters the dating game's menu badge shows: new likes, and all who liked the user.
 */
public class SympathyCounters {
    public final int newCount;
    public final int likesCount;

    public SympathyCounters(int newCount, int likesCount) {
        this.newCount = newCount;
        this.likesCount = likesCount;
    }
}
