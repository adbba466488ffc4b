package v1;

/**
 * The activities' base under the name the login and registration screens use.
 */
public abstract class BaseActivity extends ru.zendavex.ui.BaseActivity {
}
