package app.viewmodel;

/**
 * Holds the same value as PaymentLookupKeys.tag; the field is not final.
 */
public abstract class PaymentTagKeys {

    // Class name of the view model a
    public static String tag = "v5.a";
}
