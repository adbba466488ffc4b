/*
 * Static setters through which Dagger member injection writes a BillingHelper and a
 * PaymentController straight into an UploadPhotoTipsFragment's fields.
 */
package app.photoeditor;

import app.data.BillingHelper;
import app.data.PaymentController;

import dagger.MembersInjector;

public abstract class EditorFragmentMembersInjector implements MembersInjector<UploadPhotoTipsFragment> {
  public static void setTracker(UploadPhotoTipsFragment instance, BillingHelper tipsRepository) {
    instance.tipsRepository = tipsRepository;
  }

  public static void setSession(UploadPhotoTipsFragment instance, PaymentController tipsTracker) {
    instance.tipsTracker = tipsTracker;
  }
}
