package app.viewmodel;

/**
 * Holds the same value as PaymentTagKeys.tag; the field is not final.
 */
public abstract class PaymentLookupKeys {

    // Class name of the view model a
    public static String tag = "v5.a";
}
