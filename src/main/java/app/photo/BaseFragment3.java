package app.photo;

/**
 * The screens' base under a third name some screens use.
 */
public abstract class BaseFragment3 extends BaseFragment {
}
