package screens;

/**
 * The login of the fake user whose chat is open, if any.
 */
public class FakeChatRegistry {
    public static String activeLogin;
}
