/*
 * Builds bare PaymentController instances; member injection must fill their dependency fields
 * before use.
 */
package app.data;

import dagger.internal.Factory;

public abstract class PaymentControllerFactory implements Factory<PaymentController> {
  public static PaymentController create() {
    return new PaymentController();
  }
}
