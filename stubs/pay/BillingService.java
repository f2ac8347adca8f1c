/*
 * Stand-in for the payment service the app hands an order to (the Alipay / WeChat Pay apps): no
 * payment can be made from this build, so every payment comes back unpaid (6001, cancelled) unless
 * a test has said the payer pays.
 */
package pay;

public class BillingService {

    /** Set by a test: the payer completes the payment. */
    public static boolean payerPays;

    /** Pays an amount (yuan); answers the pay result code, 9000 when paid. */
    public static int pay(String amount) {
        return payerPays ? 9000 : 6001;
    }
}
