package app.photo;

/**
 * The screens' base under the name the Hilt bases of the newer screens use.
 */
public abstract class BaseFragment2 extends BaseFragment {
}
